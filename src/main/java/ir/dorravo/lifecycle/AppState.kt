package ir.dorravo.lifecycle

/**
 * Whether an activity of the app is resumed, and which one was last.
 */
internal class AppState {
    @Volatile
    var isInForeground = false
        private set

    @Volatile
    var currentActivity: String? = null
        private set

    fun activityResumed(activityName: String) {
        currentActivity = activityName
        isInForeground = true
    }

    fun activityPaused() {
        isInForeground = false
    }
}
