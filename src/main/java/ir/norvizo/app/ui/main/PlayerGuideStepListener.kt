/*
 * On each tap of a guide target, clears the activity's tapTargetView if it is this view, then
 * shows the next player guide step while step is below 2. Starting at 0, steps 1 and 2 follow, and
 * the chain stops after 2.
 */
package ir.norvizo.app.ui.main

import ir.norvizo.app.appWidget.taptargetview.TapTargetView
import ir.norvizo.app.ui.musicPlayer.normal.PlayerFragment

class PlayerGuideStepListener(
        private val activity: MainActivity,
        private val step: Int,
        private val fragment: PlayerFragment
) : TapTargetView.Listener() {
    override fun onTargetClick(view: TapTargetView) {
        if (activity.tapTargetView == view) {
            activity.tapTargetView = null
        }
        if (step < 2 && activity.canShowPlayerGuide(fragment)) {
            activity.showPlayerGuideStep(fragment, step + 1)
        }
    }
}
