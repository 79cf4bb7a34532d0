/*
 * Reacts to view states from a DraveNoFragment by appending sound items to its adapter.
 * Non-success states are ignored by both branches. Kind 0 takes the items from the view model's
 * filterResults rather than the state, while other kinds take them from the state's own data.
 */
package draveNo

import ir.norvizo.app.base.Success
import ir.norvizo.app.base.ViewState
import ir.norvizo.domain.model.PaginationSearchModel
import ir.norvizo.app.ui.studioItems.draveNo.DraveNoFragment

/**
 * [kind] 0 adds the filter results when the adapter does not hold them yet;
 * anything else adds the loaded page and refreshes the playing state.
 */
internal class DraveNoStateHandler(private val fragment: DraveNoFragment,
                                      private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val state = p1 as ViewState<*>
        when (kind) {
            0 -> if (state is Success<*>) {
                val items = fragment.soundsAdapter?.items
                // With no adapter yet, the filter results are dropped, not kept for later.
                if (items != null) {
                    // The containsAll check stops the same filter results being appended again
                    // when the state is re-emitted. filterResults must hold a list here, or the !!
                    // throws.
                    val alreadyContains = items.containsAll(
                            (fragment.viewModel.filterResults.value as PaginationSearchModel?)?.itemList!!.toList())
                    if (!alreadyContains)
                        fragment.soundsAdapter?.addItems(
                                (fragment.viewModel.filterResults.value as PaginationSearchModel?)?.itemList,
                                isMyMusic = false
                        )
                }
            }
            else -> if (state is Success<*>) {
                // A Success with null data adds nothing and skips the refresh.
                state.data?.let {
                    fragment.soundsAdapter?.addItems((it as PaginationSearchModel).itemList, isMyMusic = false)
                    // Runs only after the new items are in the adapter.
                    fragment.refreshPlayingState()
                }
            }
        }
    }
}
