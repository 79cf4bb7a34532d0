/*
 * Scales and fades ViewPager pages by their distance from a point 0.08 of a page right of center.
 */
package ir.norvizo.app.utils

import android.view.View

import androidx.viewpager.widget.ViewPager

class CoverFlowTransformer : ViewPager.PageTransformer {
    var centerOffset = (0.5 - 0.42).toFloat()
    override fun transformPage(page: View, position: Float) {
        val offsetPosition = position - centerOffset
        val scalePosition = Math.abs(0.15f * offsetPosition)
        // A page at position 1 has offset 0.92, so its scale is 1 - 0.138 = 0.862; the scale never
        // drops below 0.5.
        val scale = Math.min(1f, Math.max(0.5f, 1 - scalePosition))
        page.scaleX = scale
        page.scaleY = scale
        // Alpha falls from 1.0 at offset 0 to 0.8 at |offset| 0.5 and stays 0.8 beyond; at exactly
        // 0 the old alpha is kept.
        if (offsetPosition != 0f) {
            val alphaPosition = Math.abs(offsetPosition)
            val alpha = (0.8f + (Math.max(.5f, 1 - alphaPosition) - .5f) / .5f * 0.19999999f)
            page.alpha = alpha
        }
    }
}
