/*
 * Holds a single AppTracker whose usage-tracking state the lifecycle callbacks read and change
 * directly, and writes session nodes under "app_usage_logs" in Firebase Realtime Database.
 * startSession must run first, logResume acts only on an active, paused session, and
 * logOpenedApplication stores a local log entry holding the total foreground time.
 */
package ir.norvizo.app.ui.main

import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import ir.norvizo.data.database.model.LogEntity
import ir.norvizo.data.networking.requestModel.LogChildModel
import ir.norvizo.data.sharedPreferences.SharedPreferences
import ir.norvizo.domain.interaction.AddLogUseCase
import ir.norvizo.domain.interaction.AddLogUseCaseImple
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AppTracker private constructor() : KoinComponent {
    companion object {
        private var instance: AppTracker? = null
        fun getInstance(): AppTracker {
            return instance ?: AppTracker().also { instance = it }
        }
    }

    /**
     * Start of the current foreground stretch, moved forward on each resume so that a pause
     * measures only visible time.
     */
    var sessionStartTime: Long = 0L
    var totalForegroundTime: Long = 0L // total visible time
    var sessionActive: Boolean = false
    /**
     * True between a recorded pause and the next resume, which keeps the same stretch from being
     * counted twice.
     */
    var paused: Boolean = false
    /**
     * Set when each session starts, so every start, event and end node of that session sits under
     * this key.
     */
    var sessionId: String = "session_${System.currentTimeMillis()}"
        private set
    val logRef: DatabaseReference = FirebaseDatabase.getInstance().getReference("app_usage_logs")
    val preferences: SharedPreferences by inject()

    fun logResume() {
        // Because paused is cleared here, the second of the started and resumed calls for the same
        // return to the foreground finds nothing to do.
        if (!sessionActive || !paused) return
        val resumeTime = System.currentTimeMillis()
        sessionStartTime = resumeTime
        paused = false
        logRef.child(sessionId)
            .child("events")
            .push()
            .setValue(
                mapOf(
                    "action" to "resume",
                    "timestamp" to resumeTime,
                    "totalTimeSoFar" to totalForegroundTime
                )
            )
    }

    // Inject AddLogUseCase via Koin
    private val addLogUseCase: AddLogUseCase by inject()

    fun startSession() {
        // An active session is kept as it is, so later activity starts do not reset its id or its
        // totals.
        if (sessionActive) return
        val startTime = System.currentTimeMillis()
        sessionId = "session_$startTime"
        sessionStartTime = startTime
        sessionActive = true
        paused = false
        totalForegroundTime = 0
        logRef.child(sessionId).child("start").setValue(
            mapOf(
                "action" to "start",
                "timestamp" to startTime,
                "sessionId" to sessionId,
            )
        )
    }

    /**
     * The cast requires the injected AddLogUseCase to be an AddLogUseCaseImple, otherwise a
     * ClassCastException is thrown, and the time is stored as text under "long_time".
     */
    suspend fun logOpenedApplication(totalTimeSoFar: Long) {
        // Build LogEntity and insert it via the use case's repository
        val logEntity = LogEntity(
            recordType = "opened-application",
            id = 0,
            metas = listOf(
                LogChildModel("long_time", totalTimeSoFar.toString())
            )
        )
        (addLogUseCase as AddLogUseCaseImple).repository.addLog(logEntity)
    }
}
