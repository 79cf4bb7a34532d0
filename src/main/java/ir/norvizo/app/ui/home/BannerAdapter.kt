/*
 * Feeds a ViewPager with one inflated image page per SliderModel, loading each banner's image into
 * the page's image view. The pager calls instantiateItem to build and attach a page and
 * destroyItem to detach it, and the inflated view itself is returned as the page key, so
 * isViewFromObject matches pages by identity.
 */
package ir.norvizo.app.ui.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewpager.widget.PagerAdapter
import ir.norvizo.R
import ir.norvizo.app.utils.extentions.loadImage
import ir.norvizo.domain.model.SliderModel

class BannerAdapter(
    private var context: Context,
    private var banners: List<SliderModel>,
    private val isCompact: Boolean = false,
    private var listType: String = "nava"
) : PagerAdapter() {

    var layoutInflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun getCount(): Int {
        return banners.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val banner = banners[position]
        val itemView = layoutInflater.inflate(R.layout.item_header_slider_image, container, false)
        // requireViewById throws instead of returning null when the inflated layout has no
        // image_items view.
        val imageView = itemView.requireViewById<AppCompatImageView>(R.id.image_items)

        if (isCompact) {
            imageView.loadImage(banner.image, 400, 20)
        } else {
            imageView.loadImage(banner.image, 400, 20)
        }
        container.addView(itemView)
        itemView.setOnClickListener { }
        return itemView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The cast assumes the item layout's root is a LinearLayout; any other root type throws
        // ClassCastException here.
        container.removeView(`object` as LinearLayout)
    }
}
