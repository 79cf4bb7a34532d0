/*
 * Adapter that shows a fixed list of ContentModel items in a RecyclerView. Each row is inflated
 * from item_content_list through data binding. On bind, the row loads the item's image with
 * rounded corners. Tapping a row navigates to the poem index destination, passing that item's
 * image and name. The list is supplied once to the constructor, and getItemCount reports its size.
 */
package ir.norvizo.app.ui.poem_style.content

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import ir.norvizo.R
import ir.norvizo.app.base.BaseViewHolder
import ir.norvizo.app.utils.extentions.loadImage
import ir.norvizo.databinding.ItemContentListBinding
import ir.norvizo.domain.model.ContentModel

class ContentListAdapter(private val modelItems: List<ContentModel>) : RecyclerView.Adapter<ContentListAdapter.SoundListViewHolder>() {
    private val displayMetrics = Resources.getSystem().displayMetrics

    /**
     * Passing false for attachToParent leaves it to RecyclerView to add the row view. Only the
     * root view reaches the holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SoundListViewHolder {
        return SoundListViewHolder(
            DataBindingUtil.inflate<ItemContentListBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_content_list,
                parent,
                false
            ).root
        )
    }

    override fun onBindViewHolder(holder: SoundListViewHolder, position: Int) {
        val item = modelItems[position]
        holder.itemView.apply {
            // The binding does not declare setOnClickListener, so inside both apply blocks that
            // call resolves to itemView. findNavController resolves to itemView too, which makes
            // the whole row the click target.
            holder.binding.apply {
                // The corner radius is a float pixel dimension cut down to Int. For example, 12.6
                // px becomes 12.
                contentImage.loadImage(
                    item.image,
                    400,
                    resources.getDimension(R.dimen.img_corner_radius_glide).toInt()
                )
                // Each bind replaces the listener. This means a recycled row navigates with the
                // item it currently shows, because the lambda captures that item.
                setOnClickListener {
                    findNavController().navigate(
                        ContentFragmentDirections.actionContentFragmentToPoemIndexFragmets(
                            item.image!!,
                            item.name
                        )
                    )
                }
            }

        }
    }

    override fun getItemCount() = modelItems.size

    class SoundListViewHolder(itemView: View) :
        BaseViewHolder<ItemContentListBinding>(itemView) {}


}
