/*
 * Turns a list of Slide items into pager pages: setSlides installs a new SliderAdapter with a
 * light-gray placeholder drawable and a click forwarder built around this view.
 */
package ir.norvizo.app.appWidget.slider.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.widget.AdapterView
import androidx.viewpager.widget.ViewPager
import ir.norvizo.app.appWidget.slider.model.Slide
import ir.norvizo.app.appWidget.slider.ui.adapter.SliderAdapter
import slider.SliderItemClickForwarder

/** The picture pager of the home rows: one SliderAdapter page per Slide; taps go to itemClickListener. */
class Slider @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {

    @JvmField
    var itemClickListener: AdapterView.OnItemClickListener? = null

    fun setItemClickListener(listener: AdapterView.OnItemClickListener) {
        itemClickListener = listener
    }

    fun setSlides(slides: ArrayList<Slide>) {
        // Every call swaps in a new adapter, replacing all pages, and the pager starts again from
        // its first page.
        adapter = SliderAdapter(context, slides, ColorDrawable(Color.LTGRAY), SliderItemClickForwarder(this))
    }
}
