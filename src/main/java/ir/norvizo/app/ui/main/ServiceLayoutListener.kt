/*
 * One-shot layout listener: after the sliding panel's next layout, it unregisters itself and calls
 * updateBottomSheetState(false).
 */
package ir.norvizo.app.ui.main

import android.view.ViewTreeObserver

class ServiceLayoutListener(private val activity: MainActivity) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        activity.getBinding().slidingPanel.viewTreeObserver.removeOnGlobalLayoutListener(this)
        activity.updateBottomSheetState(false)
    }
}
