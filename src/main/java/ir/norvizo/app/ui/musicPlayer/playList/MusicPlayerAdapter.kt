/*
 * Backs a reorderable list of strings for a drag-and-drop RecyclerView. The drag library asks this
 * adapter whether a drag may start and where it may drop, then calls onMoveItem so the adapter
 * reorders its own list. Every row can be dragged to any position, and each drag start and finish
 * triggers a full rebind.
 */
package ir.norvizo.app.ui.musicPlayer.playList

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.NonNull
import androidx.recyclerview.widget.RecyclerView
import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter
import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemState
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableItemViewHolder
import ir.norvizo.R

class MusicPlayerAdapter :
    RecyclerView.Adapter<MusicPlayerAdapter.SoundListViewHolder>(),
    DraggableItemAdapter<MusicPlayerAdapter.SoundListViewHolder> {

    /**
     * Public and mutable. Drags reorder it in place, so its order is always the order shown on
     * screen.
     */
    var items = ArrayList<String>()


    @NonNull
    override fun onCreateViewHolder(@NonNull parent: ViewGroup, viewType: Int): SoundListViewHolder {
        val root = LayoutInflater.from(parent.context).inflate(R.layout.item_music_player, parent, false)
        return SoundListViewHolder(root)
    }

    override fun onBindViewHolder(@NonNull holder: SoundListViewHolder, position: Int) {
        // Throws if position is outside items, so items must match what the RecyclerView was last
        // notified of.
        val item = items[position]

        val dragState: DraggableItemState = holder.getDragState()

        if (dragState.isUpdated()) {
            when {
                dragState.isActive() -> {}
                dragState.isDragging() -> {}
            }
        }

    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        // The id follows the String object itself, so a row keeps its id when onMoveItem shifts it
        // to another index.
        return System.identityHashCode(items[position]).toLong()
    }


    /**
     * Returning true lets a touch anywhere in any row start a drag.
     */
    override fun onCheckCanStartDrag(holder: SoundListViewHolder, position: Int, x: Int, y: Int): Boolean {
        // x, y --- relative from the itemView's top-left
        return true
    }

    override fun onGetItemDraggableRange(
        holder: SoundListViewHolder,
        position: Int
    ): ItemDraggableRange? {
        // This method is used only when using the draggable-range feature.
        // If you don't want to limit the draggable range, simply return null (i.e. `return null;`)
        return null
    }

    override fun onMoveItem(fromPosition: Int, toPosition: Int) {
        // Removing then inserting shifts the elements in between. With [A, B, C, D], moving 0 to 2
        // removes A to leave [B, C, D], then inserts it at 2, giving [B, C, A, D].
        items.add(toPosition, items.removeAt(fromPosition))
    }

    /**
     * Any drop position is accepted.
     */
    override fun onCheckCanDrop(draggingPosition: Int, dropPosition: Int): Boolean {
        return true
    }

    override fun onItemDragStarted(position: Int) {
        // Rebinds every row so each holder's drag state is refreshed when a drag begins;
        // onItemDragFinished does the same when it ends.
        notifyDataSetChanged()
    }

    override fun onItemDragFinished(fromPosition: Int, toPosition: Int, result: Boolean) {
        notifyDataSetChanged()
    }


    class SoundListViewHolder(@NonNull itemView: View) : AbstractDraggableItemViewHolder(itemView) {

    }
}
