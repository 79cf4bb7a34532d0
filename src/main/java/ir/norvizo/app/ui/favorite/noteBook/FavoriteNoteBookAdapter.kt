/*
 * Lists notebook favorites by name in a RecyclerView, one row per entry of items. Each row's click
 * goes to a FavoriteItemClickListener built from this adapter and that row's model. itemAction is
 * a nullable field kept on the adapter that the listener receives.
 */
package ir.norvizo.app.ui.favorite.noteBook

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ir.norvizo.app.base.BaseViewHolder
import ir.norvizo.databinding.FavoriteItemNoteBooksBinding
import ir.norvizo.domain.model.UserFavoriteModel

class FavoriteNoteBookAdapter : RecyclerView.Adapter<FavoriteNoteBookAdapter.NoteBookViewHolder>() {
     class NoteBookViewHolder(itemView: View) : BaseViewHolder<FavoriteItemNoteBooksBinding>(itemView)

    /**
     * Replacing or changing this list does not refresh the view; the caller must notify the
     * adapter after each change.
     */
    var items = ArrayList<UserFavoriteModel>()
    var itemAction: FavoriteButtonClickListener? = null
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NoteBookViewHolder {
        // Inflated without attaching to parent, because RecyclerView adds the row itself; only the
        // root view goes to the holder.
        return NoteBookViewHolder(
            FavoriteItemNoteBooksBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).root
        )
    }

    override fun onBindViewHolder(holder: NoteBookViewHolder, position: Int) {
        val dialogModel = items[position]
        holder.binding.nameText.text = dialogModel.name
        // A new listener is set on each bind, so a recycled row never keeps the previous item's
        // model.
        holder.itemView.setOnClickListener(FavoriteItemClickListener(this, dialogModel))

    }
}
