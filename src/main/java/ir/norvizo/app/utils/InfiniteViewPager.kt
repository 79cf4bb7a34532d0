/*
 * Maps requested indices to getOffsetAmount() + item % count and reports current indices modulo
 * getRealCount(), using InfinitePagerAdapter's values when it is the adapter. Each index method
 * dereferences adapter with !!, so one must be set first.
 */
package ir.norvizo.app.utils

import android.content.Context
import android.util.AttributeSet

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager


class InfiniteViewPager(context: Context?, attrs: AttributeSet?) : ViewPager(context!!, attrs) {
    private val pageTransformer = CoverFlowTransformer()
    private fun getOffsetAmount(): Int {
        return if (adapter!!.count == 0) 0 else if (adapter is InfinitePagerAdapter) (adapter as InfinitePagerAdapter).getOffsetAmount() else 0
    }

    override fun setCurrentItem(item: Int) {
        setCurrentItem(item, false)
    }

    override fun setAdapter(adapter: PagerAdapter?) {
        super.setAdapter(adapter)
        // Goes through the overridden setter, so a new adapter starts at its offset page without
        // animation.
        if (adapter != null) currentItem = 0
    }

    override fun getCurrentItem(): Int {
        return if (adapter!!.count == 0) super.getCurrentItem() else if (adapter is InfinitePagerAdapter)
            super.getCurrentItem() % (adapter as InfinitePagerAdapter).getRealCount() else super.getCurrentItem()
    }

    override fun setCurrentItem(item: Int, smoothScroll: Boolean) {
        // With count 5 and no InfinitePagerAdapter, item 7 lands on page 2.
        if (adapter!!.count == 0) super.setCurrentItem(item, smoothScroll) else super.setCurrentItem(
                getOffsetAmount() + item % adapter!!.count,
                smoothScroll)
    }

    init {
        setPageTransformer(false, pageTransformer)
    }
}
