/*
 * One Observer shared by several screens. The type code picks which BaseViewModel subclass the
 * view model is cast to, and which of its LiveData fields receives a Success payload. Most
 * branches ignore other states, and a few also reset pagination flags. asT casts without a check,
 * so the payload type is taken from the assignment target.
 */
package app.viewmodels.bindings

import androidx.lifecycle.Observer
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.app.base.Error
import ir.norvizo.app.base.Success
import ir.norvizo.app.ui.meetingSessionItems.MeetingSessionItemsViewModel
import ir.norvizo.app.ui.poem_style.content.ContentViewModel
import ir.norvizo.app.ui.poem_style.content.content.SubjectListViewModel
import ir.norvizo.app.ui.profile.favorite.favorites.FavoriteViewModel
import ir.norvizo.app.ui.training.training.TrainingViewModel
import ir.norvizo.app.ui.videoList.VideoListViewModel
import ir.norvizo.app.ui.videoListStoryRowWithPaginate.QuameTecPaginateViewModel
import ir.norvizo.app.utils.favoritesLoading
import ir.norvizo.domain.model.VideoStoryPagination

/**
 * The generic cast is unchecked, so a wrong payload type fails later where the value is read, not
 * here.
 */
@Suppress("UNCHECKED_CAST")
private fun <R> Any?.asT(): R = this as R

class ViewModelStateObserver(private val viewModel: BaseViewModel, private val type: Int) :
    Observer<Any> {
    override fun onChanged(viewState: Any) {
        when (type) {
            0 -> {
                // A bare cast works as a smart cast for the rest of the branch; a different
                // subclass throws ClassCastException.
                viewModel as MeetingSessionItemsViewModel
                // hasMore ends up false for Success, Error and any other state.
                if (viewState is Success<*>) {
                    viewModel.items.value = viewState.data.asT()
                    viewModel.hasMore = false

                } else if (viewState is Error<*>) {
                    viewModel.hasMore = false
                } else {
                    viewModel.hasMore = false
                }

            }
            1 -> {
                viewModel as TrainingViewModel
                if (viewState is Success<*>) {
                    viewModel.courses.value = viewState.data.asT()
                }
            }
            2 -> {
                viewModel as ContentViewModel
                if (viewState is Success<*>) {
                    viewModel.contentItems.value = viewState.data.asT()
                }
            }
            3 -> {
                viewModel as FavoriteViewModel
                if (viewState is Success<*>) {
                    // On success both canLoadMore and the shared favoritesLoading flag are reset
                    // before the page is published.
                    viewModel.canLoadMore = true
                    favoritesLoading = false
                    viewModel.paginationData.value =
                        viewState.data!!.asT()
                } else if (viewState is Error<*>)
                    viewState.error.stackTrace
            }
            4 -> {
                viewModel as VideoListViewModel
                if (viewState is Success<*>) {
                    viewModel.stories.value = viewState.data.asT()
                }
            }
            5 -> {
                viewModel as SubjectListViewModel
                if (viewState is Success<*>) {
                    viewModel.subjects.value = viewState.data.asT()
                }
            }
            else -> {
                // Every type outside 0–5 is treated as the paginated story view model.
                viewModel as QuameTecPaginateViewModel
                if (viewState is Success<*>) {
                    viewModel.stories.value =
                        (viewState.data as VideoStoryPagination?)?.data
                    // loadingMore is cleared only for a non-empty page; a null or empty list, e.g.
                    // data = [], leaves it unchanged.
                    if (!(viewState.data as VideoStoryPagination?)?.data.isNullOrEmpty())
                        viewModel.loadingMore = false
                }
            }
        }
    }
}
