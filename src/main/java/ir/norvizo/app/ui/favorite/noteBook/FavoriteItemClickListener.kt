/*
 * Passes a tap on a notebook row to the adapter's itemAction, with that row's item id.
 */
package ir.norvizo.app.ui.favorite.noteBook

import android.view.View
import ir.norvizo.domain.model.UserFavoriteModel

class FavoriteItemClickListener(val adapter: FavoriteNoteBookAdapter, val item: UserFavoriteModel) : View.OnClickListener {
    override fun onClick(view: View?) {
        // If the adapter has no itemAction set, the tap does nothing.
        adapter.itemAction?.addToFavorite(item.id)
    }
}
