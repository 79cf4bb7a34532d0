/*
 * Drives AppTracker from activity lifecycle events: the first started activity opens a session,
 * each pause adds the elapsed foreground stretch to the running total, each resume restarts the
 * stretch, and destroying any activity outside a configuration change closes the session. Closing
 * writes the same summary map to the session's end and summary nodes, saves it as text in
 * preferences, and launches a background write of the total time through the tracker.
 */
package ir.norvizo.app.ui.main

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.Locale
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AppTrackerLifecycleCallbacks(private val tracker: AppTracker) :
    Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // No-op. Do NOT start session here.
    }

    override fun onActivityStarted(activity: Activity) {
        // Start session ONLY if not active
        if (!tracker.sessionActive) {
            tracker.startSession()
        } else if (tracker.paused) {
            // App returning from background
            tracker.logResume()
        }
    }

    override fun onActivityPaused(activity: Activity) {
        // Skipped when no session is open or a pause was already recorded, so each stretch is
        // added only once.
        if (!tracker.sessionActive || tracker.paused) return
        val pauseTime = System.currentTimeMillis()
        tracker.paused = true
        // Example: a stretch that started at 10,000 ms and pauses at 25,000 ms adds 15,000 ms.
        val sessionDuration = pauseTime - tracker.sessionStartTime
        tracker.totalForegroundTime += sessionDuration
        tracker.logRef.child(tracker.sessionId)
            .child("events")
            .push()
            .setValue(
                mapOf(
                    "action" to "pause",
                    "timestamp" to pauseTime,
                    "currentDuration" to sessionDuration,
                )
            )
    }

    override fun onActivityResumed(activity: Activity) {
        if (tracker.sessionActive && tracker.paused) {
            tracker.logResume()
        }
    }

    override fun onActivityStopped(activity: Activity) {
        // The session is not ended here
    }

    override fun onActivityDestroyed(activity: Activity) {
        // End the session when an activity is destroyed other than for a configuration change
        if (activity.isChangingConfigurations) return
        // Captured before the tracker state is reset below, so the end writes go to the session
        // being closed.
        val thisSessionId = tracker.sessionId
        val logRef = tracker.logRef
        if (tracker.sessionActive) {
            val endTime = System.currentTimeMillis()
            val sessionDuration =
                if (!tracker.paused) endTime - tracker.sessionStartTime else 0L
            tracker.totalForegroundTime += sessionDuration

            tracker.sessionActive = false
            tracker.paused = false

            // Format totalForegroundTime to HH:mm:ss
            val totalSeconds = tracker.totalForegroundTime / 1000
            // Example: 3,725,000 ms gives 3725 s, which is 62 minutes and 5 seconds, then 1 hour
            // and 2 minutes, formatted as 01:02:05.
            val minutes = totalSeconds / 60
            val seconds = totalSeconds % 60
            val hours = minutes / 60
            val minsLeft = minutes % 60
            val formattedTime =
                String.format(Locale.US, "%02d:%02d:%02d", hours, minsLeft, seconds)

            val map: Map<String, Any> = mapOf(
                "action" to "end",
                "endTime" to endTime,
                "totalDuration" to tracker.totalForegroundTime,
                "totalDurationFormatted" to formattedTime
            )

            // here to call add api
            val totalTime = tracker.totalForegroundTime
            try {
                // safe coroutine launch
                val crashHandler = CoroutineExceptionHandler { _, throwable ->
                    // ignore
                }
                // The job runs on the IO dispatcher with a handler that drops its exceptions, and
                // it is not awaited, so the Firebase writes below go ahead without it.
                CoroutineScope(Dispatchers.IO + crashHandler).launch {
                    tracker.logOpenedApplication(totalTime)
                }
            } catch (e: Exception) {
                // suppress
            }
            // Save the session summary to preferences
            tracker.preferences.setString("sessionTime", map.toString())
            // Both nodes receive the identical map.
            logRef.child(thisSessionId).child("end").setValue(map)
            logRef.child(thisSessionId).child("summary").setValue(map)
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
