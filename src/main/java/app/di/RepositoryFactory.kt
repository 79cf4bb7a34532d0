/*
 * Builds one data-layer object per call for a Koin definition, choosing the concrete class by an
 * integer index fixed at construction. The invoke method matches that index, resolves each
 * constructor dependency from the given Koin scope with get, and returns the new instance typed as
 * Any, so the caller must cast it to the type it asked for. Indices 0 to 28 each map to one class,
 * and any other value falls through to a default branch. Nothing is cached here, and the scope
 * must already hold definitions for every API, DAO, preferences and repository type a branch
 * requests.
 */
package app.di

import ir.norvizo.data.common.utils.Connectivity
import ir.norvizo.data.database.DatabaseDao
import ir.norvizo.data.networking.FileApi
import ir.norvizo.data.networking.LogApi
import ir.norvizo.data.networking.WebApi
import ir.norvizo.data.networking.WebApiSearch
import ir.norvizo.data.repository.AddLogRepositoryImple
import ir.norvizo.data.repository.AddOrDeletePersonNotifRepositoryImple
import ir.norvizo.data.repository.AddUserFirebaseIdRepositoryImple
import ir.norvizo.data.repository.ContentItemRepositoryImple
import ir.norvizo.data.repository.CourseRepositoryImple
import ir.norvizo.data.repository.DeleteDownloadedSoundRepoImple
import ir.norvizo.data.repository.GetAlbumsPersonRepoImple
import ir.norvizo.data.repository.GetDownloadedSoundRepoImple
import ir.norvizo.data.repository.GetFollowedEulogistRepositoryImple
import ir.norvizo.data.repository.GetRowsPersonRepoImple
import ir.norvizo.data.repository.GetTicketChildRepoImple
import ir.norvizo.data.repository.GetTicketParentsRepoImple
import ir.norvizo.data.repository.GetVideosPersonRepoImple
import ir.norvizo.data.repository.LikeOrDisLikeCommentRepositoryImple
import ir.norvizo.data.repository.MasterDetailRepositoryImple
import ir.norvizo.data.repository.QuranTypeItemRepositoryImple
import ir.norvizo.data.repository.RowNavaRepositoryImple
import ir.norvizo.data.repository.SaveDownloadedSoundRepoImple
import ir.norvizo.data.repository.SaveSoundSuggestionRepositoryImple
import ir.norvizo.data.repository.SaveTicketRepoImple
import ir.norvizo.data.repository.SearchVideoStoryRepositoryImple
import ir.norvizo.data.repository.SendLogsRepoImple
import ir.norvizo.data.repository.SubjectCoursesImple
import ir.norvizo.data.repository.SubjectPersonsRepositoryImple
import ir.norvizo.data.repository.SurahItemRepositoryImple
import ir.norvizo.data.repository.TripleSearchRepositoryImple
import ir.norvizo.data.repository.UpdateApplicationInfoRepositoryImple
import ir.norvizo.data.repository.UploadFileRepositoryImple
import ir.norvizo.data.sharedPreferences.SharedPreferences
import ir.norvizo.domain.interaction.AddFirebaseUserIdUseCaseImple
import ir.norvizo.domain.interaction.LikeOrDislikeUseCaseImple
import ir.norvizo.domain.repository.AddUserFirebaseIdRepository
import ir.norvizo.domain.repository.LikeAndDislikeCommentRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin factory definition; factoryIndex selects which repository or use case is built.
class RepositoryFactory(
    val factoryIndex: Int
) : Function2<Scope, ParametersHolder, Any> {

    /**
     * Implements Function2 so an instance can stand in for a Koin definition lambda of (Scope,
     * ParametersHolder) -> Any. The parameters argument is never read, so values passed at
     * injection time through parametersOf have no effect on what is built.
     */
    override operator fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): Any {

        // Each index maps to exactly one branch. A wrong index builds a different class, and the
        // mismatch only surfaces when the caller casts the Any result.
        return when (factoryIndex) {

            0 -> {
                // Each branch calls a constructor directly, so every invocation returns a fresh
                // object. The dependencies come from scope.get and keep whatever lifetime their
                // own definitions give them.
                GetFollowedEulogistRepositoryImple(
                    scope.get<WebApi>()
                )
            }

            1->{
                AddOrDeletePersonNotifRepositoryImple(
                    scope.get<WebApi>()
                )
            }

            2 -> {
                GetRowsPersonRepoImple(
                    scope.get<WebApi>()
                )
            }

            3 -> {
                GetAlbumsPersonRepoImple(
                    scope.get<WebApi>()
                )
            }

            4 -> {
                GetVideosPersonRepoImple(
                    scope.get<WebApi>()
                )
            }

            5 -> {
                // This is the only branch that needs FileApi instead of WebApi, so requesting
                // index 5 fails unless the scope can supply a FileApi.
                UploadFileRepositoryImple(
                    scope.get<FileApi>()
                )
            }

            6 -> {
                // The arguments are passed as (search API, preferences, DAO). Branch 18 passes the
                // same three types in the same order.
                SearchVideoStoryRepositoryImple(
                    scope.get<WebApiSearch>(),
                    scope.get<SharedPreferences>(),
                    scope.get<DatabaseDao>()
                )
            }

            7 -> {
                SaveSoundSuggestionRepositoryImple(
                    scope.get<WebApi>()
                )
            }

            8->{
                // Builds a use case rather than a repository and asks for its repository by
                // interface. Koin therefore needs a binding for LikeAndDislikeCommentRepository,
                // and resolving it may run another definition first.
                LikeOrDislikeUseCaseImple(
                    scope.get<LikeAndDislikeCommentRepository>()
                )
            }

            9->{
                // Dependencies are resolved in this order, then passed as (dao, api, preferences).
                val webApi = scope.get<WebApi>()
                val databaseDao = scope.get<DatabaseDao>()
                val sharedPreferences = scope.get<SharedPreferences>()
                // Locals separate resolution from argument position. If one get call throws, the
                // gets after it never run and no repository is built.
                RowNavaRepositoryImple(
                    databaseDao,
                    webApi,
                    sharedPreferences
                )
            }

            10->{
                // Like index 8, this resolves its repository through an interface,
                // AddUserFirebaseIdRepository, which needs its own binding in the scope.
                AddFirebaseUserIdUseCaseImple(
                    scope.get<AddUserFirebaseIdRepository>()
                )
            }

            11->{
                LikeOrDisLikeCommentRepositoryImple(
                    scope.get<WebApi>()
                )
            }

            12->{
                // This branch needs four dependencies, more than any other. It is also the only
                // one that requests Connectivity, so index 12 fails if Connectivity is not
                // defined.
                GetDownloadedSoundRepoImple(
                    scope.get<WebApi>(),
                    scope.get<DatabaseDao>(),
                    scope.get<Connectivity>(),
                    scope.get<SharedPreferences>()
                )
            }

            13 -> {
                // Branches 13 and 14 take the same (WebApi, DatabaseDao) pair in the same order.
                SaveDownloadedSoundRepoImple(
                    scope.get<WebApi>(),
                    scope.get<DatabaseDao>()
                )
            }

            14 -> {
                DeleteDownloadedSoundRepoImple(
                    scope.get<WebApi>(),
                    scope.get<DatabaseDao>()
                )
            }

            15 -> {
                UpdateApplicationInfoRepositoryImple(
                    scope.get<WebApi>()
                )
            }

            16->{
                AddUserFirebaseIdRepositoryImple(
                    scope.get<WebApi>()
                )
            }

            17->{
                // Branches 17, 19 and 20 share the (WebApi, SharedPreferences) constructor
                // arguments.
                SurahItemRepositoryImple(
                    scope.get<WebApi>(),
                    scope.get<SharedPreferences>()
                )
            }

            18->{
                TripleSearchRepositoryImple(
                    scope.get<WebApiSearch>(),
                    scope.get<SharedPreferences>(),
                    scope.get<DatabaseDao>()
                )
            }

            19->{
                QuranTypeItemRepositoryImple(
                    scope.get<WebApi>(),
                    scope.get<SharedPreferences>()
                )
            }

            20->{
                ContentItemRepositoryImple(
                    scope.get<WebApi>(),
                    scope.get<SharedPreferences>()
                )
            }

            21->{
                // Like branches 13 and 14, this pairs WebApi with DatabaseDao, in that order.
                GetTicketParentsRepoImple(
                    scope.get<WebApi>(),
                    scope.get<DatabaseDao>()
                )
            }

            22->{
                SaveTicketRepoImple(
                    scope.get<WebApi>()
                )
            }

            23->{
                GetTicketChildRepoImple(
                    scope.get<WebApi>()
                )
            }

            24->{
                SendLogsRepoImple(
                    scope.get<LogApi>(),
                    scope.get<DatabaseDao>(),
                    scope.get<SharedPreferences>()
                )
            }

            25->{
                AddLogRepositoryImple(
                    scope.get<LogApi>(),
                    scope.get<DatabaseDao>(),
                    scope.get<SharedPreferences>()
                )
            }

            26 -> {
                SubjectPersonsRepositoryImple(
                    scope.get<WebApi>()
                )
            }

            27 -> {
                MasterDetailRepositoryImple(
                    scope.get<WebApi>()
                )
            }

            28 -> {
                CourseRepositoryImple(
                    scope.get<WebApi>()
                )
            }

            else -> {
                // Reached for 29 and for every value outside 0 to 28, including negatives. An
                // unknown index therefore never throws here and always builds this class.
                SubjectCoursesImple(
                    scope.get<WebApi>()
                )
            }
        }
    }

}
