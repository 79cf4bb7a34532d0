package ir.dorravo.session

import ir.dorravo.internal.MetrixConfig
import ir.dorravo.internal.task.TaskScheduler
import ir.dorravo.session.tasks.SessionEndDetectorTask
import ir.dorravo.utils.common.Time
import ir.dorravo.utils.common.millis
import ir.dorravo.utils.common.now
import ir.dorravo.utils.common.seconds

/**
 * Starts a session when an activity is resumed while none is running, and stops it once the app
 * has stayed in the background for the session end threshold (config "sessionEndThreshold",
 * 30 seconds by default). A session's duration counts only the time activities were resumed.
 */
internal class SessionProvider(
    private val sessionIdProvider: SessionIdProvider,
    private val metrixConfig: MetrixConfig,
    private val taskScheduler: TaskScheduler,
) {
    val onSessionStarted = ir.dorravo.utils.common.rx.PublishRelay<SessionStart>()
    val onSessionStopped = ir.dorravo.utils.common.rx.PublishRelay<SessionStop>()

    private var sessionActive = false
    private val activityFlow = mutableListOf<String>()
    private var resumedAt: Time? = null
    private var pausedAt: Time? = null
    private var foregroundTime = millis(0)

    val sessionEndThreshold: Time
        get() = metrixConfig.getTime("sessionEndThreshold", seconds(30))

    @Synchronized
    fun activityResumed(activityName: String, time: Time = now()) {
        if (!sessionActive) {
            sessionActive = true
            activityFlow.clear()
            foregroundTime = millis(0)
            sessionIdProvider.generateNewSessionId()
            onSessionStarted.accept(SessionStart(sessionIdProvider.sessionId, sessionIdProvider.getSessionNumber()))
        }
        activityFlow += activityName
        resumedAt = time
        pausedAt = null
    }

    @Synchronized
    fun activityPaused(time: Time = now()) {
        resumedAt?.let { foregroundTime += time - it }
        resumedAt = null
        pausedAt = time
        if (sessionActive) {
            taskScheduler.scheduleTask(SessionEndDetectorTask.Options, initialDelay = sessionEndThreshold)
        }
    }

    /**
     * Stops the session if no activity has been resumed for the threshold; true if it stopped.
     */
    @Synchronized
    fun endSessionIfIdle(time: Time = now()): Boolean {
        val paused = pausedAt ?: return false
        if (!sessionActive || time - paused < sessionEndThreshold) return false
        sessionActive = false
        sessionIdProvider.sessionEnded()
        onSessionStopped.accept(
            SessionStop(
                sessionIdProvider.sessionId,
                sessionIdProvider.getSessionNumber(),
                activityFlow.toList(),
                foregroundTime.toMillis()
            )
        )
        return true
    }
}
