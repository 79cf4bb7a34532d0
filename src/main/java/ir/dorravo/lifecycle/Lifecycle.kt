/*
 * Forwards each activity's resume and pause first to AppState and then to SessionProvider, naming
 * the activity by mName. Every other callback does nothing.
 */
package ir.dorravo.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import ir.dorravo.session.SessionProvider
import ir.dorravo.utils.common.mName

/**
 * Follows the app's activities for the [AppState] and the sessions; registered with the
 * Application when the SDK starts.
 */
internal class Lifecycle(
    private val appState: AppState,
    private val sessionProvider: SessionProvider,
) : Application.ActivityLifecycleCallbacks {

    /**
     * When one activity opens another, Android pauses the old one before resuming the new one, so
     * isInForeground is briefly false between the two.
     */
    override fun onActivityResumed(activity: Activity) {
        appState.activityResumed(activity.mName())
        sessionProvider.activityResumed(activity.mName())
    }

    override fun onActivityPaused(activity: Activity) {
        appState.activityPaused()
        sessionProvider.activityPaused()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
