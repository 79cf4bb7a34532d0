/*
 * Shows each saved play list as a row with its name, three image buttons and a row click. Every
 * bind gives the row fresh listeners that carry that row's item. The second image fetches the
 * list's items, and the other clicks go to PlayListClickListener or UserFavoriteClickListener.
 */
package ir.norvizo.app.ui.playLists

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ir.norvizo.app.base.BaseViewHolder
import ir.norvizo.databinding.ItemPersonalPlayListBinding
import ir.norvizo.domain.model.UserFavoriteModel
import notebook.UserFavoriteClickListener
import app.playlists.ui.PlayListClickListener
import org.koin.core.component.KoinComponent

class PlayListAdapter(
                      val items : ArrayList<UserFavoriteModel>,
                      val itemAction : PlayListItemAction?)
    : RecyclerView.Adapter<PlayListAdapter.PlayListViewHolder>(), KoinComponent {

    override fun getItemCount(): Int {
        return items.size
    }
    /**
     * Listeners are replaced on every bind because holders are recycled; without this, a reused
     * row would act on the item it showed before.
     */
    override fun onBindViewHolder(holder: PlayListViewHolder, position: Int) {
        val safeHolder = holder
        val safeItem = items[position]
        safeHolder.let{
            safeHolder.binding.apply {
                nameText.text = safeItem.name
                imageSecond.setOnClickListener(PlayListItemClickListener(this@PlayListAdapter,safeItem))

                imageThird.setOnClickListener(PlayListClickListener(this@PlayListAdapter, safeItem, 0))
                // Asks for confirmation first; the item is removed only from the dialog's action.
                imageFirst.setOnClickListener(PlayListClickListener(this@PlayListAdapter, safeItem, 1))

                holder.itemView.setOnClickListener(UserFavoriteClickListener(safeItem, 1))
            }
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlayListViewHolder {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is passed
        // only so the row gets the right layout params.
        val rowView = ItemPersonalPlayListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        ).root

        return PlayListViewHolder(rowView)
    }
    class PlayListViewHolder(view: View) : BaseViewHolder<ItemPersonalPlayListBinding>(view)
}
