package ir.norvizo.app.appWidget.autoimageslider

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

/**
 * The home banner: a pager with a page indicator at its bottom that turns its pages by itself.
 * The view is its own auto-cycle Runnable: callers post it on sliderHandler, and each run turns
 * one page and posts the next run after autoCycleDelay.
 */
class SliderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), Runnable {

    val sliderHandler = Handler(Looper.getMainLooper())
    var autoCycleDelay = 2500L
    val pagerIndicator = TextView(context)
    private val pager = ViewPager(context)
    private var autoCycle = false
    private var autoCycleDirection = AUTO_CYCLE_DIRECTION_RIGHT
    private var infinite = false
    private var forward = true

    init {
        pager.id = generateViewId()
        addView(pager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(pagerIndicator, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL))
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = showPage()
        })
    }

    fun setSliderAdapter(adapter: PagerAdapter) {
        pager.adapter = adapter
        showPage()
    }

    fun setSliderTransformAnimation(animation: SliderAnimations) = pager.setPageTransformer(false, animation.transformer)

    fun setAutoCycle(autoCycle: Boolean) {
        this.autoCycle = autoCycle
    }

    /** 0 turns to the right, 1 to the left, 2 back and forth between the ends. */
    fun setAutoCycleDirection(direction: Int) {
        autoCycleDirection = direction
    }

    /** With it, turning past the last page (or before the first) goes round to the other end. */
    fun setInfiniteAdapterEnabled(enabled: Boolean) {
        infinite = enabled
    }

    override fun run() {
        val count = pager.adapter?.count ?: 0
        if (!autoCycle || count < 2) return
        val step = when (autoCycleDirection) {
            AUTO_CYCLE_DIRECTION_RIGHT -> 1
            AUTO_CYCLE_DIRECTION_LEFT -> -1
            else -> if (forward) 1 else -1
        }
        var next = pager.currentItem + step
        if (next !in 0 until count) {
            if (autoCycleDirection == AUTO_CYCLE_DIRECTION_BACK_AND_FORTH) {
                forward = !forward
                next = pager.currentItem - step
            } else {
                next = if (infinite) (next + count) % count else pager.currentItem
            }
        }
        pager.currentItem = next
        sliderHandler.postDelayed(this, autoCycleDelay)
    }

    override fun onDetachedFromWindow() {
        sliderHandler.removeCallbacks(this)
        super.onDetachedFromWindow()
    }

    private fun showPage() {
        val count = pager.adapter?.count ?: 0
        pagerIndicator.text = if (count > 1) "${pager.currentItem + 1} / $count" else ""
    }

    private companion object {
        const val AUTO_CYCLE_DIRECTION_RIGHT = 0
        const val AUTO_CYCLE_DIRECTION_LEFT = 1
        const val AUTO_CYCLE_DIRECTION_BACK_AND_FORTH = 2
    }
}
