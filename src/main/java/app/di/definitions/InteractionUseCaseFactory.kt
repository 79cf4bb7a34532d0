/*
 * Builds domain use-case objects for a Koin container, with one factory class covering many
 * bindings through an integer selector. Koin calls `invoke` with the active `Scope`. The `kind`
 * fixed at construction picks one use-case implementation. That implementation's repository is
 * resolved from the same scope with `get<T>()` and passed to its constructor. The
 * `ParametersHolder` argument is never read, so every use case depends only on what the scope
 * already provides. The result is typed `Any`, so whoever registers an instance must pair each
 * `kind` with the type it expects.
 */
package app.di.definitions

import ir.norvizo.domain.di.interactionModule
import ir.norvizo.domain.interaction.AddCommentUseCaseImple
import ir.norvizo.domain.interaction.AddNavaReportUseCaseImple
import ir.norvizo.domain.interaction.DeleteChildItemPlayListUserUseCaseImple
import ir.norvizo.domain.interaction.DeleteDownloadedSoundUseCaseImple
import ir.norvizo.domain.interaction.FollowUseCaseImple
import ir.norvizo.domain.interaction.GetAlbumsPersonUseCaseImple
import ir.norvizo.domain.interaction.GetDownloadedUseCaseImple
import ir.norvizo.domain.interaction.GetFiltersUseCaseImple
import ir.norvizo.domain.interaction.GetFollowedEulogistUseCaseImple
import ir.norvizo.domain.interaction.GetPersonEulogistUseCaseImple
import ir.norvizo.domain.interaction.GetProvincesUseCaseImple
import ir.norvizo.domain.interaction.GetReportTypesUseCaseImple
import ir.norvizo.domain.interaction.GetRowsPersonUseCaseImple
import ir.norvizo.domain.interaction.GetSoundCommentUseCaseImple
import ir.norvizo.domain.interaction.GetVideosPersonUseCaseImple
import ir.norvizo.domain.interaction.LoadBalancerUseCaseImple
import ir.norvizo.domain.interaction.PlayListUseCaseImple
import ir.norvizo.domain.interaction.RandomNavaUseCaseImple
import ir.norvizo.domain.interaction.SaveSoundSuggestionUseCaseImple
import ir.norvizo.domain.interaction.SaveSoundUseCaseImple
import ir.norvizo.domain.interaction.SuggestionUseCaseImple
import ir.norvizo.domain.interaction.UpdateUserUseCaseImple
import ir.norvizo.domain.interaction.UploadFileUseCaseImple
import ir.norvizo.domain.interaction.UserInfoUseCaseImple
import ir.norvizo.domain.interaction.content.ContentUseCaseImple
import ir.norvizo.domain.interaction.navaRow.RowGridNavaUseCaseImple
import ir.norvizo.domain.interaction.navaRow.RowNavaUseCaseImple
import ir.norvizo.domain.interaction.search.MultipleSearchUseCaseImple
import ir.norvizo.domain.interaction.search.SearchUseCaseImple
import ir.norvizo.domain.interaction.search.SearchVideoStoryUseCaseImple
import ir.norvizo.domain.repository.AddCommentRepository
import ir.norvizo.domain.repository.AddNavaReportRepository
import ir.norvizo.domain.repository.DeleteChildItemPlayListUserRepository
import ir.norvizo.domain.repository.DeleteDownloadedSoundRepository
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
import ir.norvizo.domain.repository.GetVideoPersonRepository
import ir.norvizo.domain.repository.LoadBalancerRepository
import ir.norvizo.domain.repository.MultipleSearchRepository
import ir.norvizo.domain.repository.PlayListItemsRepository
import ir.norvizo.domain.repository.RandomSoundRepository
import ir.norvizo.domain.repository.RowGridNavaRepository
import ir.norvizo.domain.repository.RowNavaRepository
import ir.norvizo.domain.repository.SaveSoundRepository
import ir.norvizo.domain.repository.SaveSoundSuggestionRepository
import ir.norvizo.domain.repository.SearchRepository
import ir.norvizo.domain.repository.SearchVideoStoryRepository
import ir.norvizo.domain.repository.SuggestionRepository
import ir.norvizo.domain.repository.UpdateUserRepository
import ir.norvizo.domain.repository.UploadFileRepository
import ir.norvizo.domain.repository.UserInfoRepository
import ir.norvizo.domain.repository.category.ContentItemRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Implements Koin's definition function type `(Scope, ParametersHolder) -> Any`, so an instance
 * can stand where a `factory { }` or `single { }` lambda would go. `kind` is fixed per instance
 * and is the only state; the class shares nothing between calls.
 */
class InteractionUseCaseFactory(val kind: Int) :
    (Scope, ParametersHolder) -> Any {
    /**
     * Each call constructs a new use-case object and resolves its repository again from `scope`.
     * Whether the same instance is reused therefore depends on how this factory is registered, not
     * on this method.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // The selector maps 0 to 28 to specific use cases. Any other value, including negatives or
        // 29 and above, falls to the `else` branch, so an out-of-range `kind` quietly yields a
        // multiple-search use case instead of failing.
        return when (kind) {
            0 -> {
                // `with(scope)` makes the scope the receiver, so the bare `get<...>()` below
                // resolves against this scope. Koin's `get` throws if the scope has no definition
                // for the requested repository type.
                with(scope) {
                    interactionModule
                    // Kind 0 wraps the row repository. Kind 11 further down is the grid variant of
                    // the same row feature, with its own repository type.
                    RowNavaUseCaseImple(get<RowNavaRepository>())
                }
            }

            1 -> {
                with(scope) {
                    interactionModule
                    // The use-case and repository names do not always match. Here
                    // `PlayListUseCaseImple` takes a `PlayListItemsRepository`, so look up the
                    // repository type in the `get<>` call rather than inferring it from the
                    // use-case name.
                    PlayListUseCaseImple(get<PlayListItemsRepository>())
                }
            }

            2 -> {
                with(scope) {
                    interactionModule
                    DeleteChildItemPlayListUserUseCaseImple(get<DeleteChildItemPlayListUserRepository>())
                }
            }

            3 -> {
                with(scope) {
                    interactionModule
                    LoadBalancerUseCaseImple(get<LoadBalancerRepository>())
                }
            }

            4 -> {
                with(scope) {
                    interactionModule
                    SuggestionUseCaseImple(get<SuggestionRepository>())
                }
            }

            5 -> {
                with(scope) {
                    interactionModule
                    // Three search-related use cases are selected by different kinds: 5 is plain
                    // search, 17 is video-story search, and the `else` branch is multiple search.
                    // Each resolves a distinct repository type.
                    SearchUseCaseImple(get<SearchRepository>())
                }
            }

            6 -> {
                with(scope) {
                    interactionModule
                    // The repository interface is singular (`GetFilterRepository`) while the use
                    // case is plural. The type argument must stay exactly as the registered
                    // repository type or resolution fails at runtime.
                    GetFiltersUseCaseImple(get<GetFilterRepository>())
                }
            }

            7 -> {
                with(scope) {
                    interactionModule
                    AddNavaReportUseCaseImple(get<AddNavaReportRepository>())
                }
            }

            8 -> {
                with(scope) {
                    interactionModule
                    GetPersonEulogistUseCaseImple(get<GetPersonEulogistRepository>())
                }
            }

            9 -> {
                with(scope) {
                    interactionModule
                    FollowUseCaseImple(get<FollowRepository>())
                }
            }

            10 -> {
                with(scope) {
                    interactionModule
                    AddCommentUseCaseImple(get<AddCommentRepository>())
                }
            }

            11 -> {
                with(scope) {
                    interactionModule
                    RowGridNavaUseCaseImple(get<RowGridNavaRepository>())
                }
            }

            12 -> {
                with(scope) {
                    interactionModule
                    UpdateUserUseCaseImple(get<UpdateUserRepository>())
                }
            }

            13 -> {
                with(scope) {
                    interactionModule
                    UserInfoUseCaseImple(get<UserInfoRepository>())
                }
            }

            14 -> {
                with(scope) {
                    interactionModule
                    GetProvincesUseCaseImple(get<GetProvincesRepository>())
                }
            }

            15 -> {
                with(scope) {
                    interactionModule
                    GetReportTypesUseCaseImple(get<GetReportTypesRepository>())
                }
            }

            16 -> {
                with(scope) {
                    interactionModule
                    GetFollowedEulogistUseCaseImple(get<GetFollowedEulogistRepository>())
                }
            }

            17 -> {
                with(scope) {
                    interactionModule
                    SearchVideoStoryUseCaseImple(get<SearchVideoStoryRepository>())
                }
            }

            18 -> {
                with(scope) {
                    interactionModule
                    GetSoundCommentUseCaseImple(get<GetSoundCommentsRepository>())
                }
            }

            19 -> {
                with(scope) {
                    interactionModule
                    GetRowsPersonUseCaseImple(get<GetRowsPersonRepository>())
                }
            }

            20 -> {
                with(scope) {
                    interactionModule
                    GetAlbumsPersonUseCaseImple(get<GetAlbumPersonRepository>())
                }
            }

            21 -> {
                with(scope) {
                    interactionModule
                    GetVideosPersonUseCaseImple(get<GetVideoPersonRepository>())
                }
            }

            22 -> {
                with(scope) {
                    interactionModule
                    // Kind 22 is the only branch whose repository lives in the `category`
                    // sub-package (`ContentItemRepository`). Moving or renaming that interface
                    // means updating this import as well as the binding.
                    ContentUseCaseImple(get<ContentItemRepository>())
                }
            }

            23 -> {
                with(scope) {
                    interactionModule
                    UploadFileUseCaseImple(get<UploadFileRepository>())
                }
            }

            24 -> {
                with(scope) {
                    interactionModule
                    SaveSoundSuggestionUseCaseImple(get<SaveSoundSuggestionRepository>())
                }
            }

            25 -> {
                with(scope) {
                    interactionModule
                    // Kind 25 pairs `RandomNavaUseCaseImple` with `RandomSoundRepository`. For
                    // example, `InteractionUseCaseFactory(25)` invoked on a scope holding a
                    // `RandomSoundRepository` returns a `RandomNavaUseCaseImple` wrapping it.
                    RandomNavaUseCaseImple(get<RandomSoundRepository>())
                }
            }

            26 -> {
                with(scope) {
                    interactionModule
                    SaveSoundUseCaseImple(get<SaveSoundRepository>())
                }
            }

            27 -> {
                with(scope) {
                    interactionModule
                    // Kinds 26, 27 and 28 cover saving, listing and deleting downloaded sounds.
                    // Each has a separate repository type, so each must be registered in the scope
                    // on its own.
                    GetDownloadedUseCaseImple(get<GetDownloadedSoundRepository>())
                }
            }

            28 -> {
                with(scope) {
                    interactionModule
                    DeleteDownloadedSoundUseCaseImple(get<DeleteDownloadedSoundRepository>())
                }
            }

            else -> {
                // Catch-all branch. For example, `InteractionUseCaseFactory(29)` or
                // `InteractionUseCaseFactory(-1)` both produce a `MultipleSearchUseCaseImple`.
                // Adding a new use case therefore needs a new explicit number; extending the
                // `else` would change what existing out-of-range kinds return.
                with(scope) {
                    interactionModule
                    MultipleSearchUseCaseImple(get<MultipleSearchRepository>())
                }
            }
        }
    }
}
