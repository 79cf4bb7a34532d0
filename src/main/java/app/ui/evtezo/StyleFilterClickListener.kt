/*
 * Applies one choice from the style filter dialog, picked by the index fixed at construction: 0
 * only closes the dialog, and every other value rewrites the shared view model's search request
 * for one sort order. Each sort branch sets page to "1", sets the label shown in searchQuery, sets
 * one of sortSeen, like and sortCreatedAt to "desc" and clears the other two, then re-assigns
 * searchRequest.value and dismisses. The edits go through peekContent() into the wrapped request
 * itself, so if value or sort is null they are skipped, yet the re-assignment and dismiss still
 * run.
 */
package app.ui.evtezo

import android.view.View
import ir.norvizo.R
import ir.norvizo.app.ui.poem_style.style.StyleFilterDialog

// index selects the action: 0 = close, 1 = most visited, 2 = favorites by likes, else = favorites by creation date
class StyleFilterClickListener(val dialog: StyleFilterDialog, val index: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (index) {
            0 -> dialog.dismiss()
            1 -> {
                // Page goes back to "1" so the newly sorted results start from the first page.
                dialog.sharedViewModel.searchRequest.value?.peekContent()?.page = "1"
                dialog.sharedViewModel.searchQuery.set(
                    dialog.getString(R.string.most_visited))
                dialog.sharedViewModel.searchRequest.value?.peekContent()?.sort?.sortCreatedAt =
                    null
                dialog.sharedViewModel.searchRequest.value?.peekContent()?.sort?.sortSeen =
                    "desc"
                dialog.sharedViewModel.searchRequest.value?.peekContent()?.sort?.like = null
                // Assigning the same object back re-posts the request, so observers see the edits
                // made in place above.
                dialog.sharedViewModel.searchRequest.value = dialog.sharedViewModel.searchRequest.value
                dialog.dismiss()
            }
            // Index 2 sorts by like count under the favorites label.
            2 -> {
                dialog.sharedViewModel.searchQuery.set(
                    dialog.getString(R.string.favorites))
                dialog.sharedViewModel.searchRequest.value?.peekContent()?.page = "1"
                dialog.sharedViewModel.searchRequest.value?.peekContent()?.sort?.sortSeen =
                    null
                dialog.sharedViewModel.searchRequest.value?.peekContent()?.sort?.like =
                    "desc"
                dialog.sharedViewModel.searchRequest.value?.peekContent()?.sort?.sortCreatedAt =
                    null
                dialog.sharedViewModel.searchRequest.value = dialog.sharedViewModel.searchRequest.value
                dialog.dismiss()
            }
            else -> {
                // Any index other than 0, 1 or 2, for example 3 or -1, sorts by creation date, yet
                // reuses the favorites label.
                dialog.sharedViewModel.searchQuery.set(
                    dialog.getString(R.string.favorites))
                dialog.sharedViewModel.searchRequest.value?.peekContent()?.page = "1"
                dialog.sharedViewModel.searchRequest.value?.peekContent()?.sort?.sortSeen =
                    null
                dialog.sharedViewModel.searchRequest.value?.peekContent()?.sort?.like =
                    null
                dialog.sharedViewModel.searchRequest.value?.peekContent()?.sort?.sortCreatedAt =
                    "desc"
                dialog.sharedViewModel.searchRequest.value = dialog.sharedViewModel.searchRequest.value
                dialog.dismiss()
            }
        }
    }

}
