/*
 * One-shot layout listener: after the sliding panel's next layout, it unregisters itself and sets
 * the task colour from the bottom sheet state. Expanded uses invalidIndex and applies the window
 * background colour. Collapsed uses transparent. Any other state changes nothing.
 */
package ir.norvizo.app.ui.main

import android.graphics.Color
import android.view.ViewTreeObserver

import com.google.android.material.bottomsheet.BottomSheetBehavior

import ir.norvizo.playerImplementation.util.ATHUtil
import ir.norvizo.playerImplementation.util.ColorUtil

class SlidingPanelLayoutListener(private val activity: MainActivity) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        activity.getBinding().slidingPanel.viewTreeObserver.removeOnGlobalLayoutListener(this)
        when (activity.getSheetState()) {
            BottomSheetBehavior.STATE_EXPANDED -> {
                if (activity.getSheetState() == BottomSheetBehavior.STATE_EXPANDED) {
                    activity.setTaskColor(activity.invalidIndex)
                    // Resolves windowBackground from the current theme, falling back to 0 if the
                    // attribute cannot be resolved.
                    val backgroundColor = ATHUtil.resolveColor(activity, android.R.attr.windowBackground, 0)
                    ColorUtil.applyColor(backgroundColor)
                }
            }
            BottomSheetBehavior.STATE_COLLAPSED -> {
                activity.setTaskColor(Color.TRANSPARENT)
            }
        }
    }
}
