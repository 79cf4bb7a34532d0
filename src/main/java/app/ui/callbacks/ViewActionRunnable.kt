/*
 * Runs one deferred action on a view, chosen by position. Positions 0 to 2, 4 and 5 call
 * showPlayerFragment(true) and then expandPlayerPanel() on the MainActivity found from the view's
 * context. Position 3 requests the soft keyboard for the view, and any other value animates the
 * view back to full size and opacity.
 */
package app.ui.callbacks

import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import ir.norvizo.app.ui.main.MainActivity
import ir.norvizo.app.utils.extentions.findActivity

class ViewActionRunnable(private val view: View, private val position: Int): Runnable {

    override fun run() {
        when(position){
            // The cast throws if the context does not lead to a MainActivity, and the lookup runs
            // once per call.
            0 -> {
                (view.context.findActivity() as MainActivity).showPlayerFragment(true)
                (view.context.findActivity() as MainActivity).expandPlayerPanel()
            }
            1 -> {
                (view.context.findActivity() as MainActivity).showPlayerFragment(true)
                (view.context.findActivity() as MainActivity).expandPlayerPanel()
            }
            2 -> {
                (view.context.findActivity() as MainActivity).showPlayerFragment(true)
                (view.context.findActivity() as MainActivity).expandPlayerPanel()
            }
            3 -> {
                val inputManager = ContextCompat.getSystemService(
                    view.context,
                    InputMethodManager::class.java
                )
                // The !! throws if the service lookup returns null, and SHOW_IMPLICIT only asks
                // the system to show the keyboard.
                inputManager!!.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
            }
            4 -> {
                (view.context.findActivity() as MainActivity).showPlayerFragment(true)
                (view.context.findActivity() as MainActivity).expandPlayerPanel()
            }
            5 -> {
                (view.context.findActivity() as MainActivity).showPlayerFragment(true)
                (view.context.findActivity() as MainActivity).expandPlayerPanel()
            }
            else -> {
                // Over 200 ms, speeding up toward the end, the view moves from its current values
                // to scale 1 and alpha 1.
                view.animate()
                    .setDuration(200L)
                    .setInterpolator(AccelerateInterpolator())
                    .scaleX(1f).scaleY(1f)
                    .alpha(1f)
                    .start()
            }
        }
    }
}
