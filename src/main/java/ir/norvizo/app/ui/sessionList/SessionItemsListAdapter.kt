/*
 * Shows a list of SliderModel images as cards whose size comes from the screen width. Each bind
 * loads the model's image into the card and sets a click listener that gets the bound position and
 * this adapter. items must be set before the adapter is attached.
 */
package ir.norvizo.app.ui.sessionList

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import ir.norvizo.R
import ir.norvizo.app.base.BaseViewHolder
import app.koin.setup.AdapterClickListener
import ir.norvizo.app.utils.extentions.loadImage
import ir.norvizo.databinding.ItemImageSliderBinding
import ir.norvizo.domain.model.SliderModel
import kotlin.jvm.internal.Ref

class SessionItemsListAdapter : RecyclerView.Adapter<SessionItemsListAdapter.ViewHolderVideo>() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Must be assigned before the RecyclerView asks for getItemCount, or reading this lateinit
     * throws UninitializedPropertyAccessException.
     */
    lateinit var items: List<SliderModel>

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolderVideo, position: Int) {
        val model = items[position]
        var itemView = holder.itemView
        holder.binding.apply {
            rootLayout.layoutParams.apply {
                // Uses the whole display width, not the RecyclerView's: on a 1080 px screen, width
                // is 1080 / 2.1 = 514 px (truncated) and height is 514.28 × 1.77 = 910 px, so two
                // cards fit side by side.
                width = (Resources.getSystem().displayMetrics.widthPixels / 2.1).toInt()
                height =
                    (Resources.getSystem().displayMetrics.widthPixels / 2.1 * 1.77).toInt()
            }

            imageView.requestFocus()
            imageView.loadImage(model.image, 500, 50)
            // Reports the position from this bind call, not the holder's current adapter
            // position; the click opens all images of the list at that position.
            itemView.setOnClickListener(
                AdapterClickListener(Ref.ObjectRef<View>().apply { element = itemView }, position, 8, this@SessionItemsListAdapter)
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderVideo {
        return ViewHolderVideo(
            DataBindingUtil.inflate<ItemImageSliderBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_image_slider,
                parent,
                false
            ).root
        )
    }

    inner class ViewHolderVideo(view: View) : BaseViewHolder<ItemImageSliderBinding>(view)

}
