/*
 * Builds one dependency object per call for Koin, choosing the type by the integer index fixed at
 * construction. invoke takes the requesting scope, resolves each constructor argument from it with
 * get, and returns the finished instance as Any. Indexes 0-8 wire data-layer repositories from the
 * web APIs, shared preferences and database. The later indexes wire use cases, each around a
 * single domain repository. Because the index never changes after construction, a given instance
 * always yields the same type.
 */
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
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition selected by index: 0-8 build repositories, 9-29 use cases. Every entry is
 * registered as a factory, so each get() builds a fresh instance and nothing is cached or shared between callers.
 * The same applies to the repositories injected into the use cases. Each get<T>() is resolved by
 * type only when the factory runs, not when the module loads. A type with no binding in the loaded
 * graph therefore fails at that first request.
 */
class FactoryDefinitions(val index: Int) : Function2<Scope, ParametersHolder, Any> {
    /**
     * Matches the shape of a Koin definition lambda, taking a scope and a parameters holder.
     * parameters is never read, so values supplied at the injection site reach no constructor.
     * with(scope) makes every bare get<T>() below resolve against the requesting scope. The
     * declared result is Any, so the registering side has to cast it, and the index must match the
     * type it is cast to.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = with(scope) {
        when (index) {
            // Kotlin evaluates arguments left to right. If DatabaseDao is unbound, WebApiSearch
            // and SharedPreferences are still resolved before the third get throws. This is the
            // only entry that needs WebApiSearch or DatabaseDao.
            0 -> MultipleSearchRepositoryImple(get<WebApiSearch>(), get<SharedPreferences>(), get<DatabaseDao>())
            // Indexes 1, 5, 6 and 7 pair WebApi with SharedPreferences, while 2, 3 and 8 need
            // WebApi alone.
            1 -> PoetryFormatRepositoryImple(get<WebApi>(), get<SharedPreferences>())
            2 -> CourseMainPageRepositoryImple(get<WebApi>())
            3 -> AddUserToWhiteListRepositoryImple(get<WebApi>())
            // The only entry resolving WebServerApi, so that binding matters for this index alone.
            4 -> GetWebServerRepoImple(get<WebServerApi>())
            5 -> StyleItemRepositoryImple(get<WebApi>(), get<SharedPreferences>())
            6 -> MeetingSeriesRepositoryImple(get<WebApi>(), get<SharedPreferences>())
            7 -> ConfirmCodeRepositoryImple(get<WebApi>(), get<SharedPreferences>())
            8 -> SendMobileRepositoryImple(get<WebApi>())
            // From here on, each use case receives a repository typed by a domain interface. Which
            // implementation arrives depends on the bindings elsewhere in the graph.
            9 -> AddNoteBookUseCaseImple(get<AddNoteBookRepository>())
            10 -> {
                // the repository is resolved but the use case is built without it
                get<GetNoteBookListRepository>()
                GetNoteBookListUseCaseImple()
            }
            11 -> GarteRenUseCaseImple(get<GarteRenRepository>())
            12 -> GetPlayListUseCaseImple(get<GetPlayListRepository>())
            13 -> DeleteNoteBookOrPlayListUseCaseImple(get<DeleteNoteBookOrPlayListRepository>())
            14 -> FavoriteUseCaseImple(get<FavoriteRepository>())
            15 -> GetPlayListItemUseCaseImple(get<GetPlayListItemRepository>())
            16 -> LikeCaseImple(get<LikeRepository>())
            17 -> AddSearchHistoryUseCaseImple(get<AddSearchHistoryRepository>())
            18 -> {
                // the repository is resolved but the use case is built without it
                get<GetSearchHistoryRepository>()
                SearchHistoryUseCaseImple()
            }
            19 -> SubjectItemUseCaseImple(get<SubjectItemRepository>())
            20 -> VersionSettingUseCaseImple(get<SettingVersionRepository>())
            21 -> AdminLoginUseCaseImple(get<AdminLoginRepository>())
            22 -> EditNavaUseCaseImple(get<EditNavaRepository>())
            23 -> EulogistUseCaseImple(get<EulogistItemRepository>())
            24 -> GetUserFavoriteItemUseCaseImple(get<GetUserFavoriteNavaRepository>())
            25 -> {
                // The repository is resolved before the use case exists, so a missing binding
                // fails before anything is constructed.
                val repository = get<UpdateApplicationRepository>()
                val imple = UpdateApplicationUseCaseImple()
                // This use case gets its repository through property assignment rather than its
                // constructor. The assignment runs before the instance is returned, so callers
                // never receive it without a repository.
                imple.updateApplicationRepository = repository
                imple
            }
            26 -> RowVideoStoryUseCaseImple(get<RowStoryRepository>())
            27 -> VideoStoryChildesUseCaseImple(get<VideoStoryChildesRepository>())
            // Index 28 is the last explicit case. Index 29 and every other unlisted value,
            // negatives included, fall to else and build NavaStudioUseCaseImple. For example,
            // index 100 returns that use case instead of failing.
            28 -> VideoStoryRowChildesUseCaseImple(get<VideoStoryRowChildesRepository>())
            else -> NavaStudioUseCaseImple(get<StudioSoundRepository>())
        }
    }
}
