/*
 * Lists VideoStoryHomeItems as image-and-name story cells. A tap starts the item view's property
 * animator with a StoryAnimatorListener attached, and that listener opens the video player when
 * the animation ends. items is lateinit and must be set before the list is measured or bound.
 */
package ir.norvizo.app.ui.dynamicAdapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import ir.norvizo.R
import ir.norvizo.app.base.BaseViewHolder
import ir.norvizo.app.utils.extentions.setImageWithGlide
import ir.norvizo.databinding.ItemStoryBinding
import ir.norvizo.domain.model.VideoStoryHomeItems

class StoryAdapter : RecyclerView.Adapter<StoryAdapter.MyViewHolder>() {
    lateinit var items: List<VideoStoryHomeItems>
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val mHolder: MyViewHolder = holder
        val item = items[position]

        mHolder.binding.apply {
            storyImage.setImageWithGlide(item.personImage, 300)
            titleText.text = item.name

            // play a short animation, then open the video player
            root.setOnClickListener {
                // setListener replaces any listener already on this view's animator, so repeated
                // taps leave one listener per view.
                mHolder.itemView.animate()
                    .setListener(StoryAnimatorListener(this@StoryAdapter, mHolder))
                    .start()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding: ItemStoryBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_story, parent, false
        )
        return MyViewHolder(binding.root)
    }

    class MyViewHolder(itemView: View) :
        BaseViewHolder<ItemStoryBinding>(itemView)
}
