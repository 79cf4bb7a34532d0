/*
 * Lists playlists by name and forwards a tapped row's model to itemAction.
 */
package ir.norvizo.app.ui.favorite.playlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ir.norvizo.app.base.BaseViewHolder
import ir.norvizo.databinding.FavoriteItemPersonalPlayListBinding
import ir.norvizo.domain.model.UserFavoriteModel

class FavoritePlayListAdapter(
    val items: ArrayList<UserFavoriteModel>,
    val itemAction: FavoritePlayListCallback
) :
    RecyclerView.Adapter<FavoritePlayListAdapter.PlayListViewHolder>() {

    override fun getItemCount(): Int {
        // The list is held by reference and never changed here, so a caller that edits it must
        // notify the adapter.
        return items.size
    }

    override fun onBindViewHolder(holder: PlayListViewHolder, position: Int) {

        val playList = items[position]
        holder.binding.nameText.text = playList.name

        // Each bind replaces the listener, so a recycled holder reports the model at its current
        // position.
        holder.itemView.setOnClickListener {
            itemAction.onItemClick(playList)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlayListViewHolder {

        // attachToParent is false because RecyclerView adds the row itself.
        val binding = FavoriteItemPersonalPlayListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PlayListViewHolder(binding.root)
    }


    class PlayListViewHolder(itemView: View) :
        BaseViewHolder<FavoriteItemPersonalPlayListBinding>(itemView)

}
