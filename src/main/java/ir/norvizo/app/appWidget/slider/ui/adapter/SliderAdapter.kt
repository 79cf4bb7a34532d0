/*
 * Feeds a ViewPager with one page per Slide. Each page is inflated from row_slider, gets its image
 * from Picasso with rounded corners, and sends clicks on its parent view through a
 * DispatchClickListener that carries the page position. The inflated View itself is the page key,
 * so instantiateItem, isViewFromObject and destroyItem all work on that same object.
 */
package ir.norvizo.app.appWidget.slider.ui.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewpager.widget.PagerAdapter
import app.ui.callbacks2.DispatchClickListener
import com.squareup.picasso.Picasso
import ir.norvizo.R
import ir.norvizo.app.appWidget.slider.model.Slide
import ir.norvizo.app.utils.RoundedCornersTransformation
import ir.norvizo.data.utils.Constant
import slider.SliderItemClickForwarder

class SliderAdapter(context: Context, val slides: ArrayList<Slide>, imageDefault: Drawable, val listener: SliderItemClickForwarder) : PagerAdapter() {

    val inflater = LayoutInflater.from(context)

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // A failed removal is logged and swallowed, so a bad key never stops paging.
        try { container.removeView(`object` as View) } catch(ex: Exception ) { Log.w("SLIDER","destroyItem: failed to destroy item and clear it's used resources", ex) }
    }

    override fun getCount(): Int {
        return slides.size
    }

    /**
     * Inflates without attaching, then adds the view to the container itself and returns it as the
     * key the pager later hands back to isViewFromObject and destroyItem.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = inflater.inflate(R.layout.row_slider, container, false)

        // get the current slide
        val slide = slides[position]

        val image = view.findViewById<View>(R.id.sliderImage) as AppCompatImageView

        val imageName = slide.imageName
        // A null or empty name skips loading, so the image view keeps what the layout gives it.
        if (!TextUtils.isEmpty(imageName))
        {
            // For the name "abc" this is Constant.imagesUrl followed by "abc_700.webp".
            val url = Constant.imagesUrl +imageName+ "_700.webp"
            val roundedCornersTransformation=RoundedCornersTransformation()
            roundedCornersTransformation.cornerRadius=30
            roundedCornersTransformation.cornerMargin=60
            roundedCornersTransformation.cornerType=RoundedCornersTransformation.CornerType.ALL
            // fit and centerCrop scale the image to the view's measured bounds before the corner
            // transformation is applied.
            Picasso.get()
                .load(url)
                .centerCrop()
                .fit()
                .transform(roundedCornersTransformation)
                .into(image)
        }



        view.findViewById<View>(R.id.parent).setOnClickListener(DispatchClickListener(position,3,this))

        container.addView(view)

        return view
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }
}
