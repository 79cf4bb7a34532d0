package app.di

import ir.norvizo.data.database.DatabaseDao
import ir.norvizo.data.networking.WebApi
import ir.norvizo.data.networking.WebApiSearch
import ir.norvizo.data.networking.WebServerApi
import ir.norvizo.data.repository.AddUserToWhiteListRepositoryImple
import ir.norvizo.data.repository.ConfirmCodeRepositoryImple
import ir.norvizo.data.repository.CourseMainPageRepositoryImple
import ir.norvizo.data.repository.GetWebServerRepoImple
import ir.norvizo.data.repository.MeetingSeriesRepositoryImple
import ir.norvizo.data.repository.MultipleSearchRepositoryImple
import ir.norvizo.data.repository.PoetryFormatRepositoryImple
import ir.norvizo.data.repository.SendMobileRepositoryImple
import ir.norvizo.data.repository.StyleItemRepositoryImple
import ir.norvizo.data.sharedPreferences.SharedPreferences
import ir.norvizo.domain.interaction.NavaStudioUseCaseImple
import ir.norvizo.domain.interaction.VideoStoryChildesUseCaseImple
import ir.norvizo.domain.interaction.VideoStoryRowChildesUseCaseImple
import ir.norvizo.domain.interaction.adminEditNave.EditNavaUseCaseImple
import ir.norvizo.domain.interaction.adminLogin.AdminLoginUseCaseImple
import ir.norvizo.domain.interaction.eulogist.EulogistUseCaseImple
import ir.norvizo.domain.interaction.favorite.FavoriteUseCaseImple
import ir.norvizo.domain.interaction.favorite.GetUserFavoriteItemUseCaseImple
import ir.norvizo.domain.interaction.like.LikeCaseImple
import ir.norvizo.domain.interaction.garteRen.GarteRenUseCaseImple
import ir.norvizo.domain.interaction.notebook.addNotBookOrPlayList.AddNoteBookUseCaseImple
import ir.norvizo.domain.interaction.notebook.deleteNoteBookOrPlaylist.DeleteNoteBookOrPlayListUseCaseImple
import ir.norvizo.domain.interaction.notebook.getNoteBookList.GetNoteBookListUseCaseImple
import ir.norvizo.domain.interaction.playList.GetPlayListUseCaseImple
import ir.norvizo.domain.interaction.playListItem.GetPlayListItemUseCaseImple
import ir.norvizo.domain.interaction.rowStory.RowVideoStoryUseCaseImple
import ir.norvizo.domain.interaction.seachHistory.AddSearchHistoryUseCaseImple
import ir.norvizo.domain.interaction.seachHistory.SearchHistoryUseCaseImple
import ir.norvizo.domain.interaction.subject.SubjectItemUseCaseImple
import ir.norvizo.domain.interaction.updateApplication.UpdateApplicationUseCaseImple
import ir.norvizo.domain.interaction.versionSetting.VersionSettingUseCaseImple
import ir.norvizo.domain.repository.AdminLoginRepository
import ir.norvizo.domain.repository.EditNavaRepository
import ir.norvizo.domain.repository.FavoriteRepository
import ir.norvizo.domain.repository.GetUserFavoriteNavaRepository
import ir.norvizo.domain.repository.LikeRepository
import ir.norvizo.domain.repository.GarteRenRepository
import ir.norvizo.domain.repository.RowStoryRepository
import ir.norvizo.domain.repository.SettingVersionRepository
import ir.norvizo.domain.repository.StudioSoundRepository
import ir.norvizo.domain.repository.UpdateApplicationRepository
import ir.norvizo.domain.repository.VideoStoryChildesRepository
import ir.norvizo.domain.repository.VideoStoryRowChildesRepository
import ir.norvizo.domain.repository.category.EulogistItemRepository
import ir.norvizo.domain.repository.category.SubjectItemRepository
import ir.norvizo.domain.repository.notebook.AddNoteBookRepository
import ir.norvizo.domain.repository.notebook.DeleteNoteBookOrPlayListRepository
import ir.norvizo.domain.repository.notebook.GetNoteBookListRepository
import ir.norvizo.domain.repository.playList.GetPlayListItemRepository
import ir.norvizo.domain.repository.playList.GetPlayListRepository
import ir.norvizo.domain.repository.searchHistory.AddSearchHistoryRepository
import ir.norvizo.domain.repository.searchHistory.GetSearchHistoryRepository
import org.koin.dsl.ModuleDeclaration

/**
 * This is a module body lambda, applied when passed to Koin's module { } builder. Every entry is a
 * factory, so each get() builds a fresh instance and nothing is cached or shared between callers.
 * The same applies to the repositories injected into the use cases. Each get<T>() is resolved by
 * type only when the factory runs, not when the module loads. A type with no binding in the loaded
 * graph therefore fails at that first request.
 */
val FactoryDefinitions: ModuleDeclaration = {

    factory { MultipleSearchRepositoryImple(get<WebApiSearch>(), get<SharedPreferences>(), get<DatabaseDao>()) }

    factory { PoetryFormatRepositoryImple(get<WebApi>(), get<SharedPreferences>()) }

    factory { CourseMainPageRepositoryImple(get<WebApi>()) }

    factory { AddUserToWhiteListRepositoryImple(get<WebApi>()) }


    factory { GetWebServerRepoImple(get<WebServerApi>()) }


    factory { StyleItemRepositoryImple(get<WebApi>(), get<SharedPreferences>()) }
    factory { MeetingSeriesRepositoryImple(get<WebApi>(), get<SharedPreferences>()) }
    factory { ConfirmCodeRepositoryImple(get<WebApi>(), get<SharedPreferences>()) }
    factory { SendMobileRepositoryImple(get<WebApi>()) }


    factory { AddNoteBookUseCaseImple(get<AddNoteBookRepository>()) }
    factory {
        // the repository is resolved but the use case is built without it
        get<GetNoteBookListRepository>()
        GetNoteBookListUseCaseImple()
    }

    factory { GarteRenUseCaseImple(get<GarteRenRepository>()) }
    factory { GetPlayListUseCaseImple(get<GetPlayListRepository>()) }
    factory { DeleteNoteBookOrPlayListUseCaseImple(get<DeleteNoteBookOrPlayListRepository>()) }
    factory { FavoriteUseCaseImple(get<FavoriteRepository>()) }

    factory { GetPlayListItemUseCaseImple(get<GetPlayListItemRepository>()) }

    factory { LikeCaseImple(get<LikeRepository>()) }


    factory { AddSearchHistoryUseCaseImple(get<AddSearchHistoryRepository>()) }
    factory {
        // the repository is resolved but the use case is built without it
        get<GetSearchHistoryRepository>()
        SearchHistoryUseCaseImple()
    }

    factory { SubjectItemUseCaseImple(get<SubjectItemRepository>()) }
    factory { VersionSettingUseCaseImple(get<SettingVersionRepository>()) }
    factory { AdminLoginUseCaseImple(get<AdminLoginRepository>()) }
    factory { EditNavaUseCaseImple(get<EditNavaRepository>()) }
    factory { EulogistUseCaseImple(get<EulogistItemRepository>()) }

    factory { GetUserFavoriteItemUseCaseImple(get<GetUserFavoriteNavaRepository>()) }
    factory {
        // The repository is resolved before the use case is built. A failed lookup then throws
        // before any partial instance exists.
        val repository = get<UpdateApplicationRepository>()
        val imple = UpdateApplicationUseCaseImple()
        // The use case takes its repository through a property, not its constructor. It must be
        // assigned here, before the instance is returned, because Koin hands the object to the
        // caller as-is. A caller would otherwise receive a use case with no repository set.
        imple.repository = repository
        // The lambda's last expression is the instance Koin returns, so this line must remain
        // last.
        imple
    }

    factory { RowVideoStoryUseCaseImple(get<RowStoryRepository>()) }
    factory { VideoStoryChildesUseCaseImple(get<VideoStoryChildesRepository>()) }
    factory { VideoStoryRowChildesUseCaseImple(get<VideoStoryRowChildesRepository>()) }

    factory { NavaStudioUseCaseImple(get<StudioSoundRepository>()) }
}
