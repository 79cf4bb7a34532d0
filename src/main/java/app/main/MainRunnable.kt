/*
 * Runs one main-activity action chosen by kind. Kind 0 resets the shared currentPosition to -1 and
 * expands the player panel. Kind 1 shows the player page guide at most once. Any other value
 * recreates the activity.
 */
package app.main

import androidx.core.content.edit
import com.google.android.material.bottomsheet.BottomSheetBehavior
import ir.norvizo.app.ui.main.MainActivity
import ir.norvizo.app.ui.musicPlayer.normal.PlayerFragment
import ir.norvizo.app.utils.currentPosition

class MainRunnable(
    private val activity: MainActivity,
    private val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                currentPosition = -1
                activity.expandPlayerPanel()
            }
            1 -> {
                // Returns early when the guide has already been shown or the bottom sheet is not
                // fully expanded.
                if (activity.appPreferences.prefs.getBoolean(
                        "playerPageGuide",
                        false
                    ) || activity.bottomSheetBehavior.state != BottomSheetBehavior.STATE_EXPANDED
                ) return
                val playerFragment =
                    activity.supportFragmentManager.findFragmentByTag("PlayerFragment") as? PlayerFragment
                        ?: return
                if (!activity.canShowPlayerGuide(playerFragment)) return
                // The flag is written before the first step is shown, so a later run returns early
                // even if the guide is left midway.
                activity.appPreferences.prefs.edit {
                    putBoolean("playerPageGuide", true)
                }
                activity.showPlayerGuideStep(playerFragment, 0)
            }
            2 -> activity.recreate()
            else -> activity.recreate()
        }
    }
}
