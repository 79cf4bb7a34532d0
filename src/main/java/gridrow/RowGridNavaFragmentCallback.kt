/*
 * Reacts to values observed by `RowGridNavaFragment`, choosing behaviour by a fixed `kind`. Kind 0
 * receives a share `Event` and, when its content is `true`, opens a plain-text share chooser built
 * from the view model's current row. Any other kind receives a `ViewState` and, on `Success`,
 * either creates the grid adapter for page 1 or appends a later page to the existing adapter's
 * list. It reads and writes the fragment's `adapter`, `binding` and `viewModel`.
 */
package gridrow

import android.content.Intent
import ir.norvizo.app.base.Success
import ir.norvizo.app.base.ViewState
import ir.norvizo.app.ui.rows.gridRow.RowGridNavaAdapter
import ir.norvizo.app.ui.rows.gridRow.RowGridNavaFragment
import ir.norvizo.app.utils.Event
import ir.norvizo.domain.model.NavaItemSliderRow
import ir.norvizo.domain.model.SliderModel

class RowGridNavaFragmentCallback(
    val fragment: RowGridNavaFragment, val kind: Int,
) : (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        when (kind) {
            0 -> {
                val shareEvent = value as Event<*>
                // Content is cast straight to `Boolean`, so a non-Boolean payload throws here,
                // outside the try block.
                if (shareEvent.content as Boolean) {
                    try {
                        val sendIntent = Intent()
                        sendIntent.action = Intent.ACTION_SEND
                        sendIntent.type = "text/plain"
                        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Nava")
                        // When the row or its name is null, `title` stays null and the text below
                        // falls back to a fixed label.
                        val title = (fragment.viewModel.resultLiveData.value as NavaItemSliderRow?)?.name?.let { " پلی لیست $it" }
                        // The link ends with the row slug; a null row or slug leaves the path
                        // ending in an empty segment.
                        sendIntent.putExtra(
                            Intent.EXTRA_TEXT,
                            "${title ?: "بدون نام"} \n https://share.example/row/video/${(fragment.viewModel.resultLiveData.value as NavaItemSliderRow?)?.slug.orEmpty()}"
                        )
                        // Any exception from building or starting the chooser is caught below, so
                        // the fragment stays on screen without feedback.
                        fragment.startActivity(
                            Intent.createChooser(
                                sendIntent,
                                "انتخاب کنید"
                            )
                        )
                    } catch (exception: Exception) {
                        // a failed share is silently ignored
                    }
                }
            }

            else -> {
                val con = value as ViewState<*>
                when (con) {
                    is Success<*> -> {
                        val lists = (con.data as NavaItemSliderRow?)?.items
                        // On page 1 the adapter is built only if none exists, so a repeated page-1
                        // success does not replace items already shown.
                        if (lists != null && fragment.viewModel.pageNumber == 1) {
                            fragment.binding.recyclerRowNavaItems.setHasFixedSize(true)
                            if (fragment.adapter == null) {
                                val oldList = arrayListOf<SliderModel>()
                                oldList.addAll(lists)

                                fragment.adapter =
                                    RowGridNavaAdapter(oldList, fragment)
                                fragment.binding.recyclerRowNavaItems.adapter = fragment.adapter
                            }
                        } else if (fragment.viewModel.pageNumber > 1) {
                            val interactionBaseAdapter = fragment.adapter
                            if (interactionBaseAdapter != null) {
                                interactionBaseAdapter.showLoading = false
                                // Position `items.size` is the slot after the last item, where the
                                // loading footer sits while `showLoading` is true.
                                interactionBaseAdapter.notifyItemRemoved(interactionBaseAdapter.items.size)
                            }
                            val oldList = fragment.adapter?.items
                            if (oldList != null && !lists.isNullOrEmpty()) {
                                val list: ArrayList<SliderModel> = java.util.ArrayList()
                                list.addAll(oldList)
                                list.addAll(lists)
                                // The adapter's own list is cleared and refilled rather than
                                // replaced, so the adapter keeps the same list reference. Example:
                                // with 20 old and 10 new items, the list ends at 30 and the insert
                                // starts at 20 with count 10.
                                oldList.clear()
                                oldList.addAll(list)
                                fragment.adapter?.notifyItemRangeInserted(
                                    oldList.size - lists.size,
                                    lists.size,
                                )
                                list.clear()
                            }
                        }
                    }

                    else -> {}
                }
            }
        }
        // Returns `Unit` to satisfy the `(Any?) -> Any` signature.
        return Unit
    }
}
