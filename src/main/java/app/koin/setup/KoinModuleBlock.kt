/*
 * Implements a one-argument callback whose behaviour is fixed by the index given to the
 * constructor. Cases 21, 22 and 23 fill a Koin Module with definitions, case 27 turns a URL path
 * segment into a normalised name, and every other case casts its argument and returns Unit, a
 * Throwable's cause or a class name. The three module cases depend on each other only through Koin
 * lookups: case 21 declares storage, case 22 declares OkHttp clients, Retrofit instances and API
 * interfaces, and case 23 declares repositories and use cases, whose last factory looks up WebApi
 * from case 22. Every definition uses the root scope qualifier, and Kind alone separates
 * singletons from factories. The file-level suppression lets this code refer to declarations
 * marked internal or otherwise hidden.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.koin.setup


import com.google.gson.GsonBuilder

import app.di.FactoryDefinitions as ExtraRepositoryDefinitions
import app.di.RepositoryFactory as MoreRepositoryDefinitions
import app.di.RepositoryDefinition as RepositoryDefinitions
import app.di.RetrofitDefinition as RetrofitDefinitions
import app.di.ModuleDefinition as SharedDefinitions
import app.errors.declareSingle
import app.util.registerFactory

import ir.norvizo.data.common.utils.Connectivity
import ir.norvizo.data.database.DatabaseDao
import ir.norvizo.data.database.NavaDatabase
import ir.norvizo.domain.model.HomeModel
import ir.norvizo.data.di.modelDeserializer.HomeModelDeserializer
import ir.norvizo.data.networking.AdminWebApi
import ir.norvizo.data.networking.FileApi
import ir.norvizo.data.networking.LoadBalancerWebApi
import ir.norvizo.data.networking.LogApi
import ir.norvizo.data.networking.RefreshApi
import ir.norvizo.data.networking.WebApi
import ir.norvizo.data.repository.IncreaseVideoViewCountRepositoryImple
import ir.norvizo.data.networking.WebApiSearch
import ir.norvizo.data.networking.WebServerApi
import ir.norvizo.data.sharedPreferences.SharedPreferences
import ir.norvizo.domain.base.HttpError
import ir.norvizo.domain.base.SuccessModel
import ir.norvizo.domain.interaction.AddFirebaseUserIdUseCase
import ir.norvizo.domain.interaction.LikeOrDislikeUseCase
import ir.norvizo.domain.repository.AddCommentRepository
import ir.norvizo.domain.repository.AddLogRepository
import ir.norvizo.domain.repository.AddNavaReportRepository
import ir.norvizo.domain.repository.AddOrDeletePersonNotifRepository
import ir.norvizo.domain.repository.AddUserFirebaseIdRepository
import ir.norvizo.domain.repository.AddUserToWhiteListRepository
import ir.norvizo.domain.repository.AdminLoginRepository
import ir.norvizo.domain.repository.ConfirmCodeRepository
import ir.norvizo.domain.repository.CourseMainPageRepository
import ir.norvizo.domain.repository.CourseRepository
import ir.norvizo.domain.repository.DeleteChildItemPlayListUserRepository
import ir.norvizo.domain.repository.DeleteDownloadedSoundRepository
import ir.norvizo.domain.repository.EditNavaRepository
import ir.norvizo.domain.repository.FavoriteRepository
import ir.norvizo.domain.repository.FollowRepository
import ir.norvizo.domain.repository.GetAlbumPersonRepository
import ir.norvizo.domain.repository.GetDownloadedSoundRepository
import ir.norvizo.domain.repository.GetFilterRepository
import ir.norvizo.domain.repository.GetFollowedEulogistRepository
import ir.norvizo.domain.repository.GetPersonEulogistRepository
import ir.norvizo.domain.repository.GetProvincesRepository
import ir.norvizo.domain.repository.GetReportTypesRepository
import ir.norvizo.domain.repository.GetRowsPersonRepository
import ir.norvizo.domain.repository.GetSoundCommentsRepository
import ir.norvizo.domain.repository.GetUserFavoriteNavaRepository
import ir.norvizo.domain.repository.GetVideoPersonRepository
import ir.norvizo.domain.repository.GetWebServerRepository
import ir.norvizo.domain.repository.IncreaseVideoViewCount
import ir.norvizo.domain.repository.HomePageRepository
import ir.norvizo.domain.repository.LikeAndDislikeCommentRepository
import ir.norvizo.domain.repository.LikeRepository
import ir.norvizo.domain.repository.LoadBalancerRepository
import ir.norvizo.domain.repository.LoginUserRepository
import ir.norvizo.domain.repository.LoginWithGoogleUserRepository
import ir.norvizo.domain.repository.MasterDetailRepository
import ir.norvizo.domain.repository.MultipleSearchRepository
import ir.norvizo.domain.repository.GarteRenRepository
import ir.norvizo.domain.repository.PlayListItemsRepository
import ir.norvizo.domain.repository.QuranTypeItemsRepository
import ir.norvizo.domain.repository.RandomSoundRepository
import ir.norvizo.domain.repository.RowGridNavaRepository
import ir.norvizo.domain.repository.RowNavaRepository
import ir.norvizo.domain.repository.RowStoryRepository
import ir.norvizo.domain.repository.SaveSoundRepository
import ir.norvizo.domain.repository.SaveSoundSuggestionRepository
import ir.norvizo.domain.repository.SaveTicketRepository
import ir.norvizo.domain.repository.SearchRepository
import ir.norvizo.domain.repository.SearchVideoStoryRepository
import ir.norvizo.domain.repository.SendLogsRepository
import ir.norvizo.domain.repository.SendMobileRepository
import ir.norvizo.domain.repository.SessionListRepository
import ir.norvizo.domain.repository.SettingVersionRepository
import ir.norvizo.domain.repository.StudioSoundRepository
import ir.norvizo.domain.repository.SubjectCoursesRepository
import ir.norvizo.domain.repository.SubjectPersonsRepository
import ir.norvizo.domain.repository.SuggestionRepository
import ir.norvizo.domain.repository.SurahItemsRepository
import ir.norvizo.domain.repository.TicketChildRepository
import ir.norvizo.domain.repository.TicketParentRepository
import ir.norvizo.domain.repository.TripleSearchRepository
import ir.norvizo.domain.repository.UpdateApplicationInfoRepo
import ir.norvizo.domain.repository.UpdateApplicationRepository
import ir.norvizo.domain.repository.UpdateUserRepository
import ir.norvizo.domain.repository.UploadFileRepository
import ir.norvizo.domain.repository.UserInfoRepository
import ir.norvizo.domain.repository.VideoStoryChildesRepository
import ir.norvizo.domain.repository.VideoStoryRowChildesRepository
import ir.norvizo.domain.repository.category.ContentItemRepository
import ir.norvizo.domain.repository.category.EulogistItemRepository
import ir.norvizo.domain.repository.category.MeetingSeriesListRepository
import ir.norvizo.domain.repository.category.PoetryFormatItemRepository
import ir.norvizo.domain.repository.category.StyleItemRepository
import ir.norvizo.domain.repository.category.SubjectItemRepository
import ir.norvizo.domain.repository.category.YearItemRepository
import ir.norvizo.domain.repository.notebook.AddNoteBookRepository
import ir.norvizo.domain.repository.notebook.DeleteNoteBookOrPlayListRepository
import ir.norvizo.domain.repository.notebook.GetNoteBookListRepository
import ir.norvizo.domain.repository.playList.GetPlayListItemRepository
import ir.norvizo.domain.repository.playList.GetPlayListRepository
import ir.norvizo.domain.repository.searchHistory.AddSearchHistoryRepository
import ir.norvizo.domain.repository.searchHistory.GetSearchHistoryRepository

import kotlin.reflect.KClass

import okhttp3.OkHttpClient

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import org.koin.core.registry.ScopeRegistry
import org.koin.ext.getFullName

import retrofit2.Retrofit

/**
 * Several single-argument callbacks in one class; [index] selects which one [invoke] runs.
 */
class KoinModuleBlock(val index: Int) : Function1<Any?, Any?> {

    /**
     * Declares 84 factory definitions in the given Module, all in the root scope with no name
     * qualifier. Every bound type appears once, which matters because Koin keys a definition by
     * type, qualifier and scope, so a second unnamed entry for the same type would clash with the
     * first. Across this method each index from 0 to 29 of RepositoryDefinitions and
     * MoreRepositoryDefinitions and each index from 0 to 8 of ExtraRepositoryDefinitions is used
     * exactly once, along with SharedDefinitions 16 to 29.
     */
    private fun registerRepositories(o: Any?): Any {
        // The cast throws if anything other than a Module is passed, so index 23 only works as a
        // module-declaration block.
        val module = o as Module
        // Captured once for the first block of entries; the later entries read
        // ScopeRegistry.rootScopeQualifier directly, which gives the same value, so every entry in
        // this method ends up in the root scope.
        val qualifier = ScopeRegistry.rootScopeQualifier
        // With the factory kind, Koin runs the builder on every resolution, so each caller of
        // these types gets a fresh instance instead of a shared one.
        val kind = Kind.Factory
        // Every entry below repeats this shape: a BeanDefinition built from the scope qualifier,
        // the bound type, a name qualifier, a builder, the kind and an empty list of secondary
        // types is handed with the module to registerFactory, and the result is wrapped in a
        // KoinDefinition. The builders for different types differ only in the definition class and
        // the integer passed to it, so the integer must be checked whenever an entry is copied.
        KoinDefinition(module, registerFactory(
            BeanDefinition(qualifier, Connectivity::class, null, RepositoryDefinitions(6), kind, emptyList()), module))
        // SharedDefinitions indices are spread over three places in this class: 0 to 2 in case 21,
        // 3 to 15 in case 22 and 16 to 29 in this method, with each number used exactly once.
        KoinDefinition(module, registerFactory(
            BeanDefinition(qualifier, GarteRenRepository::class, null, SharedDefinitions(19), kind, emptyList()), module))
        KoinDefinition(module, registerFactory(
            BeanDefinition(qualifier, SubjectItemRepository::class, null, RepositoryDefinitions(0), kind, emptyList()), module))
        KoinDefinition(module, registerFactory(
            BeanDefinition(qualifier, EulogistItemRepository::class, null, RepositoryDefinitions(12), kind, emptyList()), module))
        KoinDefinition(module, registerFactory(
            BeanDefinition(qualifier, SearchRepository::class, null, RepositoryDefinitions(24), kind, emptyList()), module))
        // Entries are not grouped by definition class. RepositoryDefinitions,
        // MoreRepositoryDefinitions and ExtraRepositoryDefinitions are interleaved throughout the
        // list, so find an entry by its bound type, not by its position.
        KoinDefinition(module, registerFactory(
            BeanDefinition(qualifier, SearchVideoStoryRepository::class, null, MoreRepositoryDefinitions(6), kind, emptyList()), module))
        KoinDefinition(module, registerFactory(
            BeanDefinition(qualifier, TripleSearchRepository::class, null, MoreRepositoryDefinitions(18), kind, emptyList()), module))
        KoinDefinition(module, registerFactory(
            BeanDefinition(qualifier, MultipleSearchRepository::class, null, ExtraRepositoryDefinitions(0), kind, emptyList()), module))
        KoinDefinition(module, registerFactory(
            BeanDefinition(qualifier, StyleItemRepository::class, null, ExtraRepositoryDefinitions(5), kind, emptyList()), module))
        KoinDefinition(module, registerFactory(
            BeanDefinition(qualifier, MeetingSeriesListRepository::class, null, ExtraRepositoryDefinitions(6), kind, emptyList()), module))
        KoinDefinition(module, registerFactory(
            BeanDefinition(qualifier, YearItemRepository::class, null, RepositoryDefinitions(17), kind, emptyList()), module))
        // Because there is no secondary type list, HomePageRepository resolves only by this exact
        // class and not by any supertype.
        KoinDefinition(module, registerFactory(
            BeanDefinition(qualifier, HomePageRepository::class, null, RepositoryDefinitions(28), kind, emptyList()), module))
        KoinDefinition(module, registerFactory(
            BeanDefinition(qualifier, RowNavaRepository::class, null, MoreRepositoryDefinitions(9), kind, emptyList()), module))
        KoinDefinition(module, registerFactory(
            BeanDefinition(qualifier, ContentItemRepository::class, null, MoreRepositoryDefinitions(20), kind, emptyList()), module))
        KoinDefinition(module, registerFactory(
            BeanDefinition(qualifier, PoetryFormatItemRepository::class, null, ExtraRepositoryDefinitions(1), kind, emptyList()), module))
        KoinDefinition(module, registerFactory(
            BeanDefinition(qualifier, ConfirmCodeRepository::class, null, ExtraRepositoryDefinitions(7), kind, emptyList()), module))
        KoinDefinition(module, registerFactory(
            BeanDefinition(qualifier, SendMobileRepository::class, null, ExtraRepositoryDefinitions(8), kind, emptyList()), module))
        // The login, notebook, playlist, favourite, search-history, version and admin entries run
        // through SharedDefinitions 16 to 29 in order, with 19 used earlier for
        // GarteRenRepository.
        KoinDefinition(module, registerFactory(
            BeanDefinition(qualifier, LoginUserRepository::class, null, SharedDefinitions(16), kind, emptyList()), module))
        KoinDefinition(module, registerFactory(
            BeanDefinition(qualifier, LoginWithGoogleUserRepository::class, null, SharedDefinitions(17), kind, emptyList()), module))
        KoinDefinition(module, registerFactory(
            BeanDefinition(qualifier, AddNoteBookRepository::class, null, SharedDefinitions(18), kind, emptyList()), module))
        KoinDefinition(module, registerFactory(
            BeanDefinition(qualifier, GetNoteBookListRepository::class, null, SharedDefinitions(20), kind, emptyList()), module))
        KoinDefinition(module, registerFactory(
            BeanDefinition(qualifier, GetPlayListRepository::class, null, SharedDefinitions(21), kind, emptyList()), module))
        KoinDefinition(module, registerFactory(
            BeanDefinition(qualifier, DeleteNoteBookOrPlayListRepository::class, null, SharedDefinitions(22), kind, emptyList()), module))
        KoinDefinition(module, registerFactory(
            BeanDefinition(qualifier, FavoriteRepository::class, null, SharedDefinitions(23), kind, emptyList()), module))
        KoinDefinition(module, registerFactory(
            BeanDefinition(qualifier, GetPlayListItemRepository::class, null, SharedDefinitions(24), kind, emptyList()), module))
        KoinDefinition(module, registerFactory(
            BeanDefinition(qualifier, LikeRepository::class, null, SharedDefinitions(25), kind, emptyList()), module))
        KoinDefinition(module, registerFactory(
            BeanDefinition(qualifier, AddSearchHistoryRepository::class, null, SharedDefinitions(26), kind, emptyList()), module))
        KoinDefinition(module, registerFactory(
            BeanDefinition(qualifier, GetSearchHistoryRepository::class, null, SharedDefinitions(27), kind, emptyList()), module))
        KoinDefinition(module, registerFactory(
            BeanDefinition(qualifier, SettingVersionRepository::class, null, SharedDefinitions(28), kind, emptyList()), module))
        KoinDefinition(module, registerFactory(
            BeanDefinition(qualifier, AdminLoginRepository::class, null, SharedDefinitions(29), kind, emptyList()), module))
        // RepositoryDefinitions entries resume here in ascending order. Indices 0, 6, 12, 17, 24
        // and 28 were already used above, so those numbers are skipped in this run.
        KoinDefinition(module, registerFactory(
            BeanDefinition(qualifier, EditNavaRepository::class, null, RepositoryDefinitions(1), kind, emptyList()), module))
        KoinDefinition(module, registerFactory(
            BeanDefinition(qualifier, GetUserFavoriteNavaRepository::class, null, RepositoryDefinitions(2), kind, emptyList()), module))
        KoinDefinition(module, registerFactory(
            BeanDefinition(qualifier, RowStoryRepository::class, null, RepositoryDefinitions(3), kind, emptyList()), module))
        KoinDefinition(module, registerFactory(
            BeanDefinition(qualifier, UpdateApplicationRepository::class, null, RepositoryDefinitions(4), kind, emptyList()), module))
        KoinDefinition(module, registerFactory(
            BeanDefinition(qualifier, VideoStoryChildesRepository::class, null, RepositoryDefinitions(5), kind, emptyList()), module))
        KoinDefinition(module, registerFactory(
            BeanDefinition(qualifier, SessionListRepository::class, null, RepositoryDefinitions(7), kind, emptyList()), module))
        KoinDefinition(module, registerFactory(
            BeanDefinition(qualifier, VideoStoryRowChildesRepository::class, null, RepositoryDefinitions(8), kind, emptyList()), module))
        KoinDefinition(module, registerFactory(
            BeanDefinition(qualifier, StudioSoundRepository::class, null, RepositoryDefinitions(9), kind, emptyList()), module))
        KoinDefinition(module, registerFactory(
            BeanDefinition(qualifier, PlayListItemsRepository::class, null, RepositoryDefinitions(10), kind, emptyList()), module))
        KoinDefinition(module, registerFactory(
            BeanDefinition(qualifier, DeleteChildItemPlayListUserRepository::class, null, RepositoryDefinitions(11), kind, emptyList()), module))
        KoinDefinition(module, registerFactory(
            BeanDefinition(qualifier, RowGridNavaRepository::class, null, RepositoryDefinitions(13), kind, emptyList()), module))
        // Same root scope as the local qualifier above, only written out in full.
        KoinDefinition(module, registerFactory(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, LoadBalancerRepository::class, null, RepositoryDefinitions(14), kind, emptyList()), module))
        KoinDefinition(module, registerFactory(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, SuggestionRepository::class, null, RepositoryDefinitions(15), kind, emptyList()), module))
        KoinDefinition(module, registerFactory(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, GetFilterRepository::class, null, RepositoryDefinitions(16), kind, emptyList()), module))
        KoinDefinition(module, registerFactory(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, AddNavaReportRepository::class, null, RepositoryDefinitions(18), kind, emptyList()), module))
        KoinDefinition(module, registerFactory(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, GetPersonEulogistRepository::class, null, RepositoryDefinitions(19), kind, emptyList()), module))
        KoinDefinition(module, registerFactory(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, FollowRepository::class, null, RepositoryDefinitions(20), kind, emptyList()), module))
        KoinDefinition(module, registerFactory(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, AddCommentRepository::class, null, RepositoryDefinitions(21), kind, emptyList()), module))
        KoinDefinition(module, registerFactory(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, RandomSoundRepository::class, null, RepositoryDefinitions(22), kind, emptyList()), module))
        KoinDefinition(module, registerFactory(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, GetSoundCommentsRepository::class, null, RepositoryDefinitions(23), kind, emptyList()), module))
        KoinDefinition(module, registerFactory(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, UpdateUserRepository::class, null, RepositoryDefinitions(25), kind, emptyList()), module))
        KoinDefinition(module, registerFactory(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, UserInfoRepository::class, null, RepositoryDefinitions(26), kind, emptyList()), module))
        KoinDefinition(module, registerFactory(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, GetProvincesRepository::class, null, RepositoryDefinitions(27), kind, emptyList()), module))
        KoinDefinition(module, registerFactory(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, GetReportTypesRepository::class, null, RepositoryDefinitions(29), kind, emptyList()), module))
        // MoreRepositoryDefinitions entries run from 0 upward in this block, skipping 6, 9, 18 and
        // 20, which were used near the top of the method.
        KoinDefinition(module, registerFactory(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, GetFollowedEulogistRepository::class, null, MoreRepositoryDefinitions(0), kind, emptyList()), module))
        KoinDefinition(module, registerFactory(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, AddOrDeletePersonNotifRepository::class, null, MoreRepositoryDefinitions(1), kind, emptyList()), module))
        KoinDefinition(module, registerFactory(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, GetRowsPersonRepository::class, null, MoreRepositoryDefinitions(2), kind, emptyList()), module))
        KoinDefinition(module, registerFactory(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, GetAlbumPersonRepository::class, null, MoreRepositoryDefinitions(3), kind, emptyList()), module))
        KoinDefinition(module, registerFactory(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, GetVideoPersonRepository::class, null, MoreRepositoryDefinitions(4), kind, emptyList()), module))
        KoinDefinition(module, registerFactory(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, UploadFileRepository::class, null, MoreRepositoryDefinitions(5), kind, emptyList()), module))
        KoinDefinition(module, registerFactory(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, SaveSoundSuggestionRepository::class, null, MoreRepositoryDefinitions(7), kind, emptyList()), module))
        // Use-case classes go into the same list and the same factory kind as the repositories,
        // each bound under its own concrete class.
        KoinDefinition(module, registerFactory(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, LikeOrDislikeUseCase::class, null, MoreRepositoryDefinitions(8), kind, emptyList()), module))
        KoinDefinition(module, registerFactory(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, AddFirebaseUserIdUseCase::class, null, MoreRepositoryDefinitions(10), kind, emptyList()), module))
        KoinDefinition(module, registerFactory(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, LikeAndDislikeCommentRepository::class, null, MoreRepositoryDefinitions(11), kind, emptyList()), module))
        KoinDefinition(module, registerFactory(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, GetDownloadedSoundRepository::class, null, MoreRepositoryDefinitions(12), kind, emptyList()), module))
        KoinDefinition(module, registerFactory(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, SaveSoundRepository::class, null, MoreRepositoryDefinitions(13), kind, emptyList()), module))
        KoinDefinition(module, registerFactory(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, DeleteDownloadedSoundRepository::class, null, MoreRepositoryDefinitions(14), kind, emptyList()), module))
        KoinDefinition(module, registerFactory(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, UpdateApplicationInfoRepo::class, null, MoreRepositoryDefinitions(15), kind, emptyList()), module))
        KoinDefinition(module, registerFactory(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, AddUserFirebaseIdRepository::class, null, MoreRepositoryDefinitions(16), kind, emptyList()), module))
        KoinDefinition(module, registerFactory(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, SurahItemsRepository::class, null, MoreRepositoryDefinitions(17), kind, emptyList()), module))
        KoinDefinition(module, registerFactory(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, QuranTypeItemsRepository::class, null, MoreRepositoryDefinitions(19), kind, emptyList()), module))
        KoinDefinition(module, registerFactory(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, TicketParentRepository::class, null, MoreRepositoryDefinitions(21), kind, emptyList()), module))
        KoinDefinition(module, registerFactory(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, SaveTicketRepository::class, null, MoreRepositoryDefinitions(22), kind, emptyList()), module))
        KoinDefinition(module, registerFactory(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, TicketChildRepository::class, null, MoreRepositoryDefinitions(23), kind, emptyList()), module))
        KoinDefinition(module, registerFactory(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, SendLogsRepository::class, null, MoreRepositoryDefinitions(24), kind, emptyList()), module))
        KoinDefinition(module, registerFactory(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, AddLogRepository::class, null, MoreRepositoryDefinitions(25), kind, emptyList()), module))
        KoinDefinition(module, registerFactory(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, SubjectPersonsRepository::class, null, MoreRepositoryDefinitions(26), kind, emptyList()), module))
        KoinDefinition(module, registerFactory(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, MasterDetailRepository::class, null, MoreRepositoryDefinitions(27), kind, emptyList()), module))
        KoinDefinition(module, registerFactory(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, CourseRepository::class, null, MoreRepositoryDefinitions(28), kind, emptyList()), module))
        KoinDefinition(module, registerFactory(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, SubjectCoursesRepository::class, null, MoreRepositoryDefinitions(29), kind, emptyList()), module))
        // ExtraRepositoryDefinitions 2, 3 and 4 fill the gaps left by the entries near the top
        // that use 0, 1 and 5 to 8.
        KoinDefinition(module, registerFactory(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, CourseMainPageRepository::class, null, ExtraRepositoryDefinitions(2), kind, emptyList()), module))
        KoinDefinition(module, registerFactory(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, AddUserToWhiteListRepository::class, null, ExtraRepositoryDefinitions(3), kind, emptyList()), module))
        KoinDefinition(module, registerFactory(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, GetWebServerRepository::class, null, ExtraRepositoryDefinitions(4), kind, emptyList()), module))
        // The only builder written inline. The lambda's receiver is the resolving Koin Scope, so
        // get<WebApi>() looks up the unqualified WebApi singleton declared by case 22. If that
        // module is not loaded, the lookup fails when IncreaseVideoViewCount is resolved, not when
        // this module is declared. The ignored parameter is the parameter holder Koin passes to
        // every definition. The implementation is bound under the IncreaseVideoViewCount type.
        KoinDefinition(module, registerFactory(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, IncreaseVideoViewCount::class, null,
                { _ -> IncreaseVideoViewCountRepositoryImple(get<WebApi>()) }, kind, emptyList()), module))
        // Unit is returned so the method fits the Any? result expected by invoke.
        return Unit
    }

    /**
     * Dispatches on the index fixed at construction. Indices 7 to 18, 29 and above, and negative
     * values have no branch of their own and reach else. Branches that only cast return Unit, so
     * their one observable effect is an exception when the argument is null or of another type.
     */
    override fun invoke(o: Any?): Any? {
        return when (index) {
            0 -> {
                // Only the type of the argument is checked here. The value itself is then dropped.
                o as HttpError
                Unit
            }
            1 -> {
                // The cast is to Exception, not Throwable, so an Error subclass makes this cast
                // throw, whereas case 2 accepts any Throwable.
                o as Exception
                Unit
            }
            // Returns the wrapped cause. This is null when the throwable was built without one, so
            // callers must accept a null result.
            2 -> (o as Throwable).cause
            3 -> {
                // The star projection is needed because the generic argument is erased at runtime,
                // so only the raw SuccessModel class can be checked.
                o as SuccessModel<*>
                Unit
            }
            4 -> {
                o as HttpError
                Unit
            }
            5 -> {
                o as Exception
                Unit
            }
            // Uses Koin's getFullName extension to return the class's name as a String. The
            // argument must be a Kotlin KClass; a java.lang.Class fails the cast.
            6 -> (o as KClass<*>).getFullName()
            // Numbering jumps from 6 to 19. Indices 7 to 18 fall through to else, where the
            // argument is cast to HttpError.
            19 -> {
                o as Exception
                Unit
            }
            20 -> {
                o as HttpError
                Unit
            }
            21 -> {
                // Declares the storage layer: NavaDatabase and SharedPreferences as singletons
                // shared by every lookup, and DatabaseDao as a factory.
                val module = o as Module
                val qualifier = ScopeRegistry.rootScopeQualifier
                // This block mixes two kinds, so the singleton kind is held in kind and the
                // factory kind in factoryKind. Swapping them would make the DAO shared or rebuild
                // the database on each lookup.
                val kind = Kind.Singleton
                KoinDefinition(module, declareSingle(
                    BeanDefinition(qualifier, NavaDatabase::class, null, SharedDefinitions(0), kind, emptyList()), module))
                val factoryKind = Kind.Factory
                // Both DatabaseDao and NavaDatabase come from SharedDefinitions builders (1 and
                // 0). Since the DAO is a factory, each resolution of DatabaseDao calls its builder
                // again against the one database singleton.
                KoinDefinition(module, registerFactory(
                    BeanDefinition(qualifier, DatabaseDao::class, null, SharedDefinitions(1), factoryKind, emptyList()), module))
                // The bound type is the imported ir.norvizo SharedPreferences class, so a lookup
                // for Android's SharedPreferences does not match this entry.
                KoinDefinition(module, declareSingle(
                    BeanDefinition(qualifier, SharedPreferences::class, null, SharedDefinitions(2), kind, emptyList()), module))
                Unit
            }
            22 -> {
                // Declares the network layer. It contains five OkHttpClient singletons, eight
                // named Retrofit singletons and eight unnamed API interface singletons.
                val module = o as Module
                // A single Gson is built per call and passed to all eight Retrofit builders, so
                // every Retrofit instance declared here shares the same parsing rules. Lenient
                // mode accepts JSON that strict parsing rejects, such as unquoted names.
                // registerTypeHierarchyAdapter makes HomeModelDeserializer handle HomeModel and
                // every subtype of it, whereas registerTypeAdapter would match only the exact
                // type.
                val gson = GsonBuilder()
                    .setLenient()
                    .registerTypeHierarchyAdapter(HomeModel::class.java, HomeModelDeserializer<HomeModel>())
                    .create()
                val qualifier = ScopeRegistry.rootScopeQualifier
                // Every definition in this block is a singleton, so each client, Retrofit instance
                // and API object is built at most once per Koin container.
                val kind = Kind.Singleton
                // The five OkHttpClient entries share one type and differ only by qualifier: this
                // unnamed one, then AdminOkHttp, logOkHttp, webServerOkHttp and, at the end,
                // clientRefreshToken. get<OkHttpClient>() without a qualifier finds only this
                // entry. The others must be requested by their exact, case-sensitive string name.
                KoinDefinition(module, declareSingle(
                    BeanDefinition(qualifier, OkHttpClient::class, null, SharedDefinitions(9), kind, emptyList()), module))
                KoinDefinition(module, declareSingle(
                    BeanDefinition(qualifier, OkHttpClient::class, StringQualifier("AdminOkHttp"), SharedDefinitions(5), kind, emptyList()), module))
                KoinDefinition(module, declareSingle(
                    BeanDefinition(qualifier, OkHttpClient::class, StringQualifier("logOkHttp"), SharedDefinitions(7), kind, emptyList()), module))
                KoinDefinition(module, declareSingle(
                    BeanDefinition(qualifier, OkHttpClient::class, StringQualifier("webServerOkHttp"), SharedDefinitions(8), kind, emptyList()), module))
                // Eight Retrofit entries, RetrofitDefinitions(gson, 0) through (gson, 7), each sit
                // under their own string qualifier. None of them is unnamed, so resolving Retrofit
                // without a qualifier finds nothing from this block.
                KoinDefinition(module, declareSingle(
                    BeanDefinition(qualifier, Retrofit::class, StringQualifier("RetrofitRealApi"), RetrofitDefinitions(gson, 0), kind, emptyList()), module))
                KoinDefinition(module, declareSingle(
                    BeanDefinition(qualifier, Retrofit::class, StringQualifier("RetrofitSearchApi"), RetrofitDefinitions(gson, 1), kind, emptyList()), module))
                KoinDefinition(module, declareSingle(
                    BeanDefinition(qualifier, Retrofit::class, StringQualifier("FileApi"), RetrofitDefinitions(gson, 2), kind, emptyList()), module))
                // The qualifiers do not follow one casing style: refreshApi and loadBalancer start
                // lowercase while the rest start uppercase. Lookups must copy each name exactly.
                KoinDefinition(module, declareSingle(
                    BeanDefinition(qualifier, Retrofit::class, StringQualifier("refreshApi"), RetrofitDefinitions(gson, 3), kind, emptyList()), module))
                KoinDefinition(module, declareSingle(
                    BeanDefinition(qualifier, Retrofit::class, StringQualifier("loadBalancer"), RetrofitDefinitions(gson, 4), kind, emptyList()), module))
                KoinDefinition(module, declareSingle(
                    BeanDefinition(qualifier, Retrofit::class, StringQualifier("AdminApi"), RetrofitDefinitions(gson, 5), kind, emptyList()), module))
                KoinDefinition(module, declareSingle(
                    BeanDefinition(qualifier, Retrofit::class, StringQualifier("LogApi"), RetrofitDefinitions(gson, 6), kind, emptyList()), module))
                KoinDefinition(module, declareSingle(
                    BeanDefinition(qualifier, Retrofit::class, StringQualifier("WebServerApi"), RetrofitDefinitions(gson, 7), kind, emptyList()), module))
                // Each API interface is an unqualified singleton and the only one of its type, so
                // it resolves by type alone; registerRepositories does this with get<WebApi>().
                // They use SharedDefinitions 10 to 15, then 3 and 4.
                KoinDefinition(module, declareSingle(
                    BeanDefinition(qualifier, LoadBalancerWebApi::class, null, SharedDefinitions(10), kind, emptyList()), module))
                KoinDefinition(module, declareSingle(
                    BeanDefinition(qualifier, WebApi::class, null, SharedDefinitions(11), kind, emptyList()), module))
                KoinDefinition(module, declareSingle(
                    BeanDefinition(qualifier, WebApiSearch::class, null, SharedDefinitions(12), kind, emptyList()), module))
                KoinDefinition(module, declareSingle(
                    BeanDefinition(qualifier, RefreshApi::class, null, SharedDefinitions(13), kind, emptyList()), module))
                KoinDefinition(module, declareSingle(
                    BeanDefinition(qualifier, AdminWebApi::class, null, SharedDefinitions(14), kind, emptyList()), module))
                KoinDefinition(module, declareSingle(
                    BeanDefinition(qualifier, FileApi::class, null, SharedDefinitions(15), kind, emptyList()), module))
                // LogApi and WebServerApi take SharedDefinitions 3 and 4, the lowest numbers in
                // this block, even though they are declared last among the APIs.
                KoinDefinition(module, declareSingle(
                    BeanDefinition(qualifier, LogApi::class, null, SharedDefinitions(3), kind, emptyList()), module))
                KoinDefinition(module, declareSingle(
                    BeanDefinition(qualifier, WebServerApi::class, null, SharedDefinitions(4), kind, emptyList()), module))
                // This entry comes after the API interfaces, but Koin matches on type and
                // qualifier, so its position in the block does not change how the
                // clientRefreshToken client is found.
                KoinDefinition(module, declareSingle(
                    BeanDefinition(qualifier, OkHttpClient::class, StringQualifier("clientRefreshToken"), SharedDefinitions(6), kind, emptyList()), module))
                Unit
            }
            // Hands off to registerRepositories, which expects the same Module argument as cases
            // 21 and 22.
            23 -> registerRepositories(o)
            // Indices 24, 25 and 26 repeat the checks of 3, 4 and 5 in the same order:
            // SuccessModel, HttpError, Exception.
            24 -> {
                o as SuccessModel<*>
                Unit
            }
            25 -> {
                o as HttpError
                Unit
            }
            26 -> {
                o as Exception
                Unit
            }
            // Unlike every other branch, this one builds a new String from its argument instead of
            // returning Unit or a field.
            27 -> {
                // Turns a path segment into a lowercase name or a placeholder such as {id}, {number} or {slug}
                val segment = o as String
                // Checks run top to bottom and the first match wins. For example, "v2" stays "v2"
                // and "42" becomes "{number}". "550e8400-e29b-41d4-a716-446655440000", which is 36
                // characters of hex and hyphens, becomes "{id}". A 16-digit string such as
                // "1234567890123456" also counts as hex, so it becomes "{id}", not "{number}".
                // Short hex such as "deadbeef" is under 16 characters, so it ends up lowercased.
                // Any character above 0x7F, as in "café", gives "{slug}".
                if (Regex("^v\\d+$").matches(segment)) {
                    // The v-prefix test is case-sensitive, so "V3" skips this branch, yet it still
                    // comes out as "v3" through the length branch below.
                    segment.lowercase()
                } else if (Regex("^[a-fA-F0-9]{16,}$").matches(segment) || Regex("^[a-fA-F0-9-]{36}$").matches(segment)) {
                    "{id}"
                } else if (Regex("^\\d+$").matches(segment)) {
                    "{number}"
                } else if (segment.any { it > '\u007f' }) {
                    "{slug}"
                } else if (segment.length <= 48) {
                    // Only ASCII segments that matched none of the patterns above reach this
                    // point. Up to 48 characters they are kept and lowercased, so "Users" becomes
                    // "users". A 49-character segment falls through to "{slug}".
                    segment.lowercase()
                } else {
                    "{slug}"
                }
            }
            // Same SuccessModel check as cases 3 and 24.
            28 -> {
                o as SuccessModel<*>
                Unit
            }
            else -> {
                // Catches every index without its own branch, which is 7 to 18, 29 and above, and
                // negatives. Like the other HttpError branches, it only checks the type and
                // returns Unit.
                o as HttpError
                Unit
            }
        }
    }
}
