/*
 * Navigates from a clicked favorite entry to the notebook-items screen for kind 0, or to the
 * playlist-items screen otherwise. Both destinations receive the model's id under playlist_id and
 * its name under title.
 */
package notebook

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import ir.norvizo.R
import ir.norvizo.domain.model.UserFavoriteModel

/** [kind] 0 opens the notebook items; anything else opens the playlist items. */
internal class UserFavoriteClickListener(
    private val model: UserFavoriteModel,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        when (kind) {
            // The clicked view must be non-null, because the nav controller is looked up from that
            // view and a null view throws at the !!.
            0 -> Navigation.findNavController(p0!!).navigate(
                R.id.userNoteBookItemFragment,
                bundleOf("playlist_id" to model.id, "title" to model.name),
                null
            )
            else -> Navigation.findNavController(p0!!).navigate(
                R.id.userPlayListItemsFragment,
                bundleOf("playlist_id" to model.id, "title" to model.name),
                null
            )
        }


    }
}
