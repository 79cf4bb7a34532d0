/*
 * Pager adapter that builds one page per image string. Each page is inflated on demand, sized from
 * the display metrics and filled through loadImage. Its download button reports that page's image
 * through clickCallback, and a tap on its main layout calls dismissCallback. instantiateItem adds
 * the inflated view to the container and returns that same view as the page key, so
 * isViewFromObject can match pages by equality and destroyItem can remove the key as the view.
 */
package ir.norvizo.app.ui.feature.bigPicture

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter
import ir.norvizo.R
import ir.norvizo.app.utils.extentions.loadImage

class ImageViewPager(
    private val context: Context,
    private val imageIds: Array<String?>,
    // called with the image of the page whose download button was clicked
    val clickCallback: (String?) -> Unit,
    // called when the page layout itself is clicked
    val dismissCallback: () -> Unit) : PagerAdapter() {

    override fun getCount(): Int {
        return imageIds.size
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val mLayoutInflater = LayoutInflater.from(context)
        val itemView = mLayoutInflater.inflate(R.layout.big_image_view_item, container, false)

        val imageView = itemView.findViewById<AppCompatImageView>(R.id.bigImageView)
        val imageViewParams = imageView.layoutParams
        // Width comes from the whole display, not the container, less 50 pixels; a 1080-pixel-wide
        // display gives a 1030-pixel image.
        imageViewParams.width = (Resources.getSystem().displayMetrics.widthPixels - 50)


        val layoutMain = itemView.findViewById<ConstraintLayout>(R.id.layoutMain)
        val layoutMainParams = layoutMain.layoutParams
        // Height likewise uses the full display less 100 pixels, so 2000 pixels tall gives 1900.
        layoutMainParams.height = (Resources.getSystem().displayMetrics.heightPixels - 100)

        val image = imageIds[position]

        imageView.requestFocus()
        imageView.loadImage(image, 600,
            context.resources.getDimension(R.dimen.img_corner_radius_glide).toInt()
        )

        val downloadBtn = itemView.findViewById<View>(R.id.btnDownload)
        // The listener captures this position's image, so each page reports its own entry, which
        // may be null.
        downloadBtn.setOnClickListener {
            clickCallback(image)
        }
        layoutMain.setOnClickListener {
            dismissCallback()
        }

        // The view is added here because the pager expects instantiateItem to attach the page
        // itself.
        container.addView(itemView)
        return itemView
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

}
