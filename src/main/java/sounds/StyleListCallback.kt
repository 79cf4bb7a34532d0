/*
 * Reacts to StyleListFragment observations, and kind picks the handler. Kind 0 consumes a search
 * request event, resets the paging data when the request is for page 1, and asks the view model to
 * load items. Kind 1, on Success, either replaces the adapter's list for page 1 or appends the
 * paginated items, then publishes the total count. Any other kind refreshes the playing state
 * after a Success.
 */
package sounds

import ir.norvizo.app.base.Success
import ir.norvizo.app.base.ViewState
import ir.norvizo.app.ui.poem_style.style.styleList.StyleListFragment
import ir.norvizo.app.utils.Event
import ir.norvizo.data.networking.requestModel.SearchModelRequest
import ir.norvizo.domain.model.NavaItem
import ir.norvizo.domain.model.PaginationSearchModel

class StyleListCallback(
    val fragment: StyleListFragment,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val event = p1 as Event<*>
                // A null response skips loading entirely.
                val response = event.getContentIfNotHandled()
                if (response != null) {
                    response as SearchModelRequest
                    // A first-page request starts from an empty PaginationSearchModel so new
                    // results do not join the previous pages.
                    if (response.page == "1"){
                        fragment.viewModel.paginationData.value =
                            PaginationSearchModel()
                    }
                    fragment.viewModel.loadFilterItems(
                        response
                    )
                }
            }

            1 -> {
                val state = p1 as ViewState<*>

                if (state is Success<*>){
                    fragment.apply {
                        // Page 1 is detected from the last search request in the shared view
                        // model; for example, pageNumbers ["1", ...] clears the list first.
                        val lastRequest = (sharedViewModel.searchRequest.value as Event<*>?)?.content as SearchModelRequest
                        if (lastRequest.pageNumbers[0] == "1"){
                            // The size is read before clearing so notifyItemRangeRemoved reports
                            // how many rows were removed; a missing adapter or list gives 0.
                            val removedCount = adapter?.items?.size ?: 0
                            (adapter?.items as ArrayList<NavaItem>).clear()
                            adapter?.notifyItemRangeRemoved(
                                0,
                                removedCount
                            )
                            adapter?.appendItems((viewModel.paginationData.value as? PaginationSearchModel)?.itemList)
                            // A fresh first page also scrolls the list back to the top.
                            binding.recyclerView.smoothScrollToPosition(0)
                        }
                        else{
                            adapter?.appendItems((viewModel.paginationData.value as? PaginationSearchModel)?.itemList)
                        }
                        sharedViewModel.totalCount.set((state.data as PaginationSearchModel?)?.totalItems)
                    }
                }
            }

            else -> {
                val state = p1 as ViewState<*>

                if (state is Success<*>){ fragment.refreshPlayingState() }
            }
        }
    }
}
