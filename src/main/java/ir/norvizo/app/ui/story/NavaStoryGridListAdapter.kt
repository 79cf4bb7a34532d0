/*
 * Binds a fixed list of VideoStoryInnerModel items to grid cells in a RecyclerView. Each cell is
 * inflated through data binding and shows its image with rounded corners. Each cell is also
 * resized from the screen width so that two fit side by side. A click is routed through an
 * AdapterItemClickListener built from the adapter, the holder, the model and kind 2.
 */
package ir.norvizo.app.ui.story

import android.content.res.Resources
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.clicks.AdapterItemClickListener
import ir.norvizo.R
import ir.norvizo.app.base.BaseViewHolder
import ir.norvizo.app.utils.extentions.loadImage
import ir.norvizo.databinding.NavaStoryGridItemsBinding
import ir.norvizo.domain.model.VideoStoryInnerModel

class NavaStoryGridListAdapter(
    private val modelList: List<VideoStoryInnerModel>,
    private val itemClickListener: StoryItemClickListener
) :
    RecyclerView.Adapter<NavaStoryGridListAdapter.GridNavaStoryViewHolder>() {

    /**
     * These are the system display metrics rather than those of the parent's context, so cell
     * sizes follow the full screen width.
     */
    private val displayMetrics: DisplayMetrics = Resources.getSystem().displayMetrics

    override fun getItemCount() = modelList.size

    override fun onBindViewHolder(holder: GridNavaStoryViewHolder, position: Int) {
        val viewHolder = holder
        val model = modelList[position]

        with(viewHolder) {
            val binding = binding
            // This passes the model's image, the literal 400, and the corner radius dimension
            // truncated to whole pixels.
            binding.imgStory.loadImage(
                model.item.image,
                400,
                itemView.resources.getDimension(R.dimen.img_corner_radius_glide).toInt()
            )

            with(binding.layoutItem) {
                // On a screen 1080 pixels wide, a cell becomes 270 pixels tall and 540 - 60 = 480
                // pixels wide.
                val displayWidth = displayMetrics.widthPixels
                layoutParams.also {
                    it.height = (displayWidth / 4)
                    it.width = (displayWidth / 2) - (displayWidth / 18)
                    // Assigning layoutParams back makes the view request a new layout; changing
                    // the fields alone would not trigger a new layout.
                    layoutParams = it
                }
            }

            // A new listener is set on every bind, so a recycled view always carries the model for
            // its current position.
            itemView.setOnClickListener(AdapterItemClickListener(this@NavaStoryGridListAdapter, viewHolder, model, 2))
        }
    }

    /**
     * The view is inflated without attaching it to the parent, because RecyclerView attaches it
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GridNavaStoryViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        val binding: NavaStoryGridItemsBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.nava_story_grid_items,
            parent,
            false
        )
        return GridNavaStoryViewHolder(binding.root)
    }

    companion object

    /**
     * View Holder
     */
    class GridNavaStoryViewHolder(view: View) :
        BaseViewHolder<NavaStoryGridItemsBinding>(view)
}
