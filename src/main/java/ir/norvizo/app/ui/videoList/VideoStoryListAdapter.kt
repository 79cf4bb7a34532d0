/*
 * Lists story subjects. Each row has a title, a header that navigates through
 * NavigationClickListener, and a nested RecyclerView of that subject's videos built with
 * VideoStoryItemsListAdapter. The click listener from the view model is passed down unchanged, so
 * taps on any nested item reach it.
 */
package ir.norvizo.app.ui.videoList

import android.content.res.Resources
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.navigation.listeners.NavigationClickListener
import ir.norvizo.R
import ir.norvizo.app.base.BaseViewHolder
import ir.norvizo.databinding.VideoStoryListItemBinding
import ir.norvizo.domain.model.VideoListStoryModel
import android.view.View

class VideoStoryListAdapter(
    val modelList: List<VideoListStoryModel.SubjectItem>,
    val onItemClickListener: VideoStoryListItemClickListener
) : RecyclerView.Adapter<VideoStoryListAdapter.VideoStoryListViewHolder>() {
    /**
     * These are system-wide display metrics, read once per adapter. Every nested item size below
     * is a fraction of widthPixels.
     */
    val displayMetrics: DisplayMetrics = Resources.getSystem().displayMetrics

    override fun getItemCount(): Int = modelList.size

    override fun onBindViewHolder(holder: VideoStoryListViewHolder, position: Int) {
        val item = modelList[position]
        holder.binding.run {
            textView.text = item.title
            // opens the paginated list of the subject's videos
            layout.setOnClickListener(NavigationClickListener(3, item))
            item.items?.let {
                // Integer division sizes the cards. On a 1080-pixel-wide screen ss is 270, so
                // itemWidth is 810 and itemHeight is 216 + 216 = 432.
                val ss = displayMetrics.widthPixels / 4
                val itemWidth = ss + ss + ss
                val itemHeight = displayMetrics.widthPixels / 5 + displayMetrics.widthPixels / 5
                // A new nested adapter is built on every bind. A subject whose items is null
                // leaves the nested list as it was.
                val adapter =
                    VideoStoryItemsListAdapter(
                        it,
                        this@VideoStoryListAdapter.onItemClickListener,
                        position, itemWidth, itemHeight
                    )
                recyclerView.adapter = adapter

            }
        }

    }

    class VideoStoryListViewHolder(view: View) :
        BaseViewHolder<VideoStoryListItemBinding>(view)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): VideoStoryListViewHolder {
        val view =
            DataBindingUtil.inflate<VideoStoryListItemBinding>(
                LayoutInflater.from(parent.context),
                R.layout.video_story_list_item,
                parent,
                false
            )
        return VideoStoryListViewHolder(view.root)
    }
}
