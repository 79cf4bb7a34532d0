package app.main

import androidx.core.os.bundleOf
import ir.norvizo.R
import ir.norvizo.app.ui.main.MainActivity

/**
 * Deep-link navigation posted after the tabs are set up. first and second are Strings or
 * Ref.ObjectRef<String> holders. 5 and 7 open a person's page with its sound type; 6 opens a
 * session's items. Dropped while no controller is set.
 */
class DelayedNavigationTask(
    val activity: MainActivity,
    val first: Any,
    val second: Any,
    val kind: Int
) : Runnable {
    private fun text(value: Any): String =
        if (value is kotlin.jvm.internal.Ref.ObjectRef<*>) value.element as String else value as String

    override fun run() {
        val controller = activity.navControllerLiveData?.value ?: return
        if (kind == 6) {
            controller.navigate(R.id.meetingSessionItemsFragment,
                bundleOf("sessionId" to text(first), "title" to text(second)), null)
        } else {
            controller.navigate(R.id.eulogistInformationFragment,
                bundleOf("eulogistId" to text(first), "soundType" to text(second)), null)
        }
    }
}
