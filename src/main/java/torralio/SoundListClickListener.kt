/*
 * Routes a sound row click to the adapter's clickListener by kind. 0 calls onItemLongClick and
 * then drops the item, 1 calls onItemClick and saveRowState, and any other kind calls
 * onItemAction.
 */
package torralio

import android.view.View
import ir.norvizo.app.ui.playListRow.SoundsListAdapterBase
import ir.norvizo.domain.model.NavaItem

class SoundListClickListener(
    private val adapter: SoundsListAdapterBase,
    private val position: Int,
    private val holder: SoundsListAdapterBase.SoundListViewHolder,
    private val item: NavaItem,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(p0: View) {
        when (kind) {
            0 -> {
                adapter.clickListener.onItemLongClick(
                    item.id,
                    holder.itemView,
                    position,
                    adapter
                )
                // The item is removed only after the callback, so the callback receives an adapter
                // that still holds it. The whole list is then redrawn.
                adapter.items.remove(item)
                adapter.notifyDataSetChanged()
            }
            1 -> {
                adapter.clickListener.apply {
                    onItemClick(position, holder.itemView, item.id, adapter.selectedPosition)
                    saveRowState()
                }
                // Stored after the callbacks, so onItemClick receives the previously selected
                // position.
                adapter.selectedPosition = position
            }
            else -> {
                adapter.clickListener.onItemAction(position, holder.itemView, item.id, adapter.selectedPosition)
            }
        }
    }

    /**
     * A shorter constructor with a different argument order that always builds a kind 0 listener.
     */
    constructor(
        adapter: SoundsListAdapterBase,
        item: NavaItem,
        holder: SoundsListAdapterBase.SoundListViewHolder,
        position: Int
    ) : this(adapter, position, holder, item, 0)
}
