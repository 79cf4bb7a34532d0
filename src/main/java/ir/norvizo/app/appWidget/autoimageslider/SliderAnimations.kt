package ir.norvizo.app.appWidget.autoimageslider

import androidx.viewpager.widget.ViewPager
import kotlin.math.abs

/** Page-turn animations of SliderView. */
enum class SliderAnimations(val transformer: ViewPager.PageTransformer) {
    /** The page that leaves shrinks and fades while the next one grows in. */
    ZOOMOUTTRANSFORMATION(ViewPager.PageTransformer { page, position ->
        val scale = (1 - abs(position)).coerceAtLeast(0.85f)
        page.scaleX = scale
        page.scaleY = scale
        page.alpha = if (abs(position) >= 1) 0f else 0.5f + (scale - 0.85f) / 0.15f * 0.5f
    })
}
