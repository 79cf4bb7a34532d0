/*
 * Drives a SessionProvider with explicit timestamps and checks when a session starts, when it
 * stops and what the stop reports. Events are collected from onSessionStarted and
 * onSessionStopped. The scenario is two activities with a short background gap, an idle check
 * within and then at the threshold, and a resume that starts the next session.
 */
package ir.dorravo.session

import androidx.work.Configuration
import androidx.work.WorkManager
import ir.dorravo.api.EntryServiceProvider
import ir.dorravo.internal.MetrixConfig
import ir.dorravo.internal.MetrixMoshi
import ir.dorravo.internal.MetrixStorage
import ir.dorravo.internal.task.TaskScheduler
import ir.dorravo.utils.common.seconds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SessionProviderTest {

    @Test
    fun sessionStopsAfterTheThresholdInBackgroundAndCountsOnlyForegroundTime() {
        val context = RuntimeEnvironment.getApplication()
        if (!WorkManager.isInitialized()) WorkManager.initialize(context, Configuration.Builder().build())
        val moshi = MetrixMoshi()
        val storage = MetrixStorage(context, moshi)
        val taskScheduler = TaskScheduler(context)
        val config = MetrixConfig(taskScheduler, EntryServiceProvider(moshi), moshi, storage)
        val provider = SessionProvider(SessionIdProvider(storage), config, taskScheduler)
        val starts = mutableListOf<SessionStart>()
        val stops = mutableListOf<SessionStop>()
        // The lists record events in arrival order, so the later assertions can index them.
        provider.onSessionStarted.subscribe { starts += it }
        provider.onSessionStopped.subscribe { stops += it }

        provider.activityResumed("MainActivity", seconds(0))
        provider.activityPaused(seconds(10))
        // The 2 s in background between pause and resume does not start a new session, so only one
        // start is expected.
        provider.activityResumed("PlayerActivity", seconds(12))
        provider.activityPaused(seconds(15))

        assertEquals(1, starts.size)
        assertEquals(0, starts[0].sessionNum)
        // 20 s after the last pause is still within the 30 s threshold.
        assertFalse(provider.endSessionIfIdle(seconds(35)))
        // 45 − 15 = 30 s after the last pause reaches the threshold, and the session ends.
        assertTrue(provider.endSessionIfIdle(seconds(45)))
        // 13 000 ms is the 10 s of MainActivity plus the 3 s of PlayerActivity. The 2 s gap is
        // left out, and the activity names keep their resume order.
        assertEquals(
            SessionStop(starts[0].sessionId, 0, listOf("MainActivity", "PlayerActivity"), 13_000L),
            stops.single()
        )

        provider.activityResumed("MainActivity", seconds(60))
        // The next resume after a stop starts session number 1 with a fresh id.
        assertEquals(1, starts[1].sessionNum)
        assertTrue(starts[1].sessionId != starts[0].sessionId)
    }
}
