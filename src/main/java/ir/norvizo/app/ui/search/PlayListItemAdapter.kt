/*
 * Binds PlayListModel entries into image tiles sized from the screen width, and forwards each tap,
 * tagged with Constants.PLAY_LIST, to the OnPlayListItemClicked listener. onCreateViewHolder
 * inflates item_play_list, and onBindViewHolder fills the row for each position.
 */
package ir.norvizo.app.ui.search

import android.content.res.Resources
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ir.norvizo.R
import ir.norvizo.app.utils.extentions.loadImage
import ir.norvizo.domain.model.PlayListModel
import kotlinx.android.synthetic.main.item_play_list.view.*

class PlayListItemAdapter(
    var playLists: List<PlayListModel>,
    var onPlayListItemClicked: OnPlayListItemClicked
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // متغیری برای ذخیره مشخصات صفحه
    var screenMetrics: DisplayMetrics = Resources.getSystem().displayMetrics

    // The row count follows playLists, so after playLists is reassigned the adapter must be
    // notified before RecyclerView shows the change.
    override fun getItemCount() = playLists.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder only ever returns PlayListViewHolder.
        holder as PlayListViewHolder
        holder.itemView.run {
            imgPLayList.loadImage(playLists[position].image, 400, 40)

            val model = playLists[position]

            val widthPixels = screenMetrics.widthPixels
            // The layout params are assigned back rather than only edited in place, so the view
            // lays itself out again at the new size.
            layoutParent.layoutParams = layoutParent.layoutParams.also {
                it.height = widthPixels / 4
                // Uses integer division. For example, a 1080 px wide screen gives a height of 270
                // and a width of 540 - 60 = 480.
                it.width = widthPixels / 2 - (widthPixels / 18)
            }

            this.onPlayClick(position, model, Constants.PLAY_LIST) { itemPosition, view, model, type, playListName ->
                onPlayListItemClicked.onPlayListItemSelected(itemPosition, view, model, type, playListName)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return PlayListViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_play_list, parent, false
            )
        )
    }

    class PlayListViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
