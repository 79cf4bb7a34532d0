/*
 * Shows each UserFavoriteModel's name in a RecyclerView row and wires that row's edit button,
 * delete button and whole-row tap to listener objects built around the item. Row count and content
 * are read straight from noteBookItems, so it must hold the list to show before rows are bound.
 */
package ir.norvizo.app.ui.noteBooks

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ir.norvizo.app.base.BaseViewHolder
import ir.norvizo.databinding.ItemNoteBooksBinding
import ir.norvizo.domain.model.UserFavoriteModel
import notebook.NoteBookItemClickListener
import notebook.UserFavoriteClickListener

class NoteBookAdapter :
    RecyclerView.Adapter<NoteBookAdapter.NoteBookViewHolder>() {

    /**
     * Replacing or changing this list does not redraw rows by itself, because getItemCount and
     * onBindViewHolder only read it.
     */
    var noteBookItems = ArrayList<UserFavoriteModel>()
    var itemAction: NoteBookItemAction? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NoteBookViewHolder {
        val binding: ItemNoteBooksBinding =
            ItemNoteBooksBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return NoteBookViewHolder(binding.root)
    }

    override fun getItemCount(): Int = noteBookItems.size

    override fun onBindViewHolder(holder: NoteBookAdapter.NoteBookViewHolder, position: Int) {
        val item = noteBookItems[position]
        val noteBookItemBinding: ItemNoteBooksBinding = holder.binding
        noteBookItemBinding.titleText.text = item.name

        // Both buttons use one listener type, built from this adapter, the item and a different
        // code, and each bind replaces any listeners left on a recycled holder.
        noteBookItemBinding.editButton.setOnClickListener(NoteBookItemClickListener(this, item, 0))
        noteBookItemBinding.deleteButton.setOnClickListener(NoteBookItemClickListener(this, item, 1))
        holder.itemView.setOnClickListener(UserFavoriteClickListener(item, 0))
    }

    class NoteBookViewHolder(itemView: View) : BaseViewHolder<ItemNoteBooksBinding>(itemView)
}
