package app.main

import androidx.core.os.bundleOf
import ir.norvizo.app.ui.main.MainActivity

/** Opens a row destination (rowGridNavaFragment or soundCatFragment) with its slug; dropped while no controller is set. */
class DestinationRunnable(
    val activity: MainActivity,
    val destinationId: Int,
    val kind: Int,
    val argument: String
) : Runnable {
    override fun run() {
        activity.navControllerLiveData?.value?.navigate(destinationId, bundleOf("slug" to argument), null)
    }
}
