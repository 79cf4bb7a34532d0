/*
 * Builds the banner pages from sliderItems: instantiateItem inflates one image page per position,
 * adds it to the container and returns its holder as the page key. isViewFromObject matches a view
 * to its page by comparing it with that holder's itemView, and destroyItem removes the same view
 * again.
 */
package ir.norvizo.app.ui.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewpager.widget.PagerAdapter
import app.ui.clicks.AdapterItemClickListener
import ir.norvizo.R
import ir.norvizo.app.utils.extentions.loadImage

/** Pages of the home banner (SliderView): one picture per SliderItem; a tap goes to homeClickListener. */
class SliderHeaderAdapter(val homeClickListener: HomeItemClickListener) : PagerAdapter() {

    /**
     * The owner fills this list; after any change it must call notifyDataSetChanged, because
     * PagerAdapter requires getCount to match what the pager last saw.
     */
    val sliderItems = ArrayList<SliderItem>()

    override fun getCount() = sliderItems.size

    override fun isViewFromObject(view: View, `object`: Any) = (`object` as SliderAdapterVH).itemView === view

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val holder = SliderAdapterVH(LayoutInflater.from(container.context).inflate(R.layout.item_header_slider_image, container, false))
        val item = sliderItems[position]
        holder.itemView.findViewById<AppCompatImageView>(R.id.image_items).loadImage(item.imageUrl, 400, 20)
        holder.itemView.setOnClickListener(AdapterItemClickListener(this, item, holder, 3))
        container.addView(holder.itemView)
        return holder
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView((`object` as SliderAdapterVH).itemView)
    }

    class SliderAdapterVH(val itemView: View)
}
