/*
 * Handles a click in ElroVelDialog, with the action fixed by kind. Kinds 0 and 2 only close the
 * dialog; kind 1 and every other value set the search label, keep exactly one sort field set to
 * descending, post the current searchRequest again and then close.
 */
package app.poem

import android.view.View
import ir.norvizo.R
import ir.norvizo.app.ui.poem_style.poem.ElroVelDialog

class ElroVelClickListener(val dialog: ElroVelDialog, val kind: Int): View.OnClickListener {

    override fun onClick(view: View?) {
        // Only 0, 1 and 2 are matched, so any other kind, not just 3, takes the else branch and
        // sorts by newest.
        when(kind) {
            0 -> {
                dialog.dismiss()
            }
            1 -> {
                // Sorts by seen descending. sortCreatedAt is cleared so only one sort field is set.
                dialog.sharedViewModel.searchQuery.set(dialog.getString(R.string.most_visited))
                // The sort object is changed in place; if value, its content or sort is null, the
                // ?. chain skips the assignment without error.
                dialog.sharedViewModel.searchRequest.value?.peekContent()?.sort?.sortCreatedAt =
                    ""
                dialog.sharedViewModel.searchRequest.value?.peekContent()?.sort?.sortSeen =
                    "desc"
                // Posts the same, now changed, object back so its observers run again with the new
                // sort; if value was null, null is posted.
                dialog.sharedViewModel.searchRequest.postValue(dialog.sharedViewModel.searchRequest.value)
                dialog.dismiss()
            }
            2 -> {
                dialog.dismiss()
            }
            else -> {
                // This mirrors kind 1: sortSeen is cleared and sortCreatedAt is set descending.
                dialog.sharedViewModel.searchQuery.set(dialog.getString(R.string.newest))
                dialog.sharedViewModel.searchRequest.value?.peekContent()?.sort?.sortSeen = ""
                dialog.sharedViewModel.searchRequest.value?.peekContent()?.sort?.sortCreatedAt =
                    "desc"
                dialog.sharedViewModel.searchRequest.postValue(dialog.sharedViewModel.searchRequest.value)
                dialog.dismiss()
            }
        }
    }
}
