package ir.dorravo.analytics

import ir.norvizo.AppRun
import android.content.ContentProvider
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.work.WorkInfo
import androidx.work.WorkManager
import ir.dorravo.attribution.component.CoreComponentHolder
import ir.dorravo.tasks.ParcelPosterTask
import ir.norvizo.app.ui.login.splash.StartActivity
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubserver.ContentServer
import java.net.URL
import java.time.Duration
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** The SDK as the app starts it (its providers in the manifest), against the stub server. */
@RunWith(RobolectricTestRunner::class)
// A sandbox of its own, so the SDK's singletons start with this class's app and server setting.
@Config(instrumentedPackages = ["ir.dorravo"])
class MetrixAppStartTest {

    companion object {
        private lateinit var server: ContentServer

        @BeforeClass
        @JvmStatic
        fun start() {
            server = ContentServer.start(AppRun.port)
            System.setProperty("norvizo.server", server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stop() {
            System.clearProperty("norvizo.server")
            server.stop()
        }
    }

    /** Creates the content providers of the manifest, as the system does when the app process starts. */
    @Before
    fun startProviders() {
        val app = RuntimeEnvironment.getApplication()
        // The app runs in its default process, named as the package (WorkManager runs work only
        // there; the platform sets the name, Robolectric leaves it empty).
        app.applicationInfo.processName = app.packageName
        // The device is online (WorkManager waits for a validated network).
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        // This device has no Play services to give an advertising id.
        shadowOf(app).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START")
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS or PackageManager.GET_META_DATA)
            .providers!!.forEach {
                @Suppress("UNCHECKED_CAST")
                Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
            }
    }

    /** The [key] of each message in the parcels the server received. */
    private fun sent(key: String = "slug"): List<String> {
        val parcels = JSONObject(URL(server.baseUrl() + "/stub/sdk").readText()).getJSONArray("parcels")
        return (0 until parcels.length()).flatMap { p ->
            val messages = parcels.getJSONObject(p).getJSONArray("messages")
            (0 until messages.length()).map { messages.getJSONObject(it).optString(key) }
        }
    }

    /** Lets the main looper and the SDK's threads run until [done], for up to [seconds]. */
    private fun runUntil(seconds: Long, done: () -> Boolean) {
        val end = System.nanoTime() + TimeUnit.SECONDS.toNanos(seconds)
        while (!done()) {
            assertTrue("timed out", System.nanoTime() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
        }
    }

    @Test
    fun appStartStartsTheSessionAndARecordedEventReachesTheServer() {
        Robolectric.buildActivity(StartActivity::class.java).setup()
        val sessionIds = LinkedBlockingQueue<String>()
        MetrixAnalytics.setSessionIdListener { sessionIds.add(it) }
        assertTrue(sessionIds.poll(5, TimeUnit.SECONDS)!!.isNotEmpty())

        MetrixAnalytics.newEvent("play_sound", mapOf("id" to "s1"))
        runUntil(30) { "play_sound" in sent() }
    }

    @Test
    fun aFailedSendIsKeptAndRetried() {
        val app = RuntimeEnvironment.getApplication()
        val port = server.port()
        server.stop()
        MetrixAnalytics.newEvent("retry_me")
        val workManager = WorkManager.getInstance(app)
        runUntil(30) {
            workManager.getWorkInfosForUniqueWork(ParcelPosterTask.Options.taskId).get()
                .any { it.state == WorkInfo.State.ENQUEUED && it.runAttemptCount > 0 }
        }
        val store = app.getSharedPreferences("metrix_message_store", Context.MODE_PRIVATE)
        runUntil(5) { store.all.values.any { "retry_me" in it.toString() } }

        server = ContentServer.start(port)
        runUntil(60) { "retry_me" in sent() }
        runUntil(5) { store.all.values.none { "retry_me" in it.toString() } }
        assertEquals(WorkInfo.State.SUCCEEDED,
            workManager.getWorkInfosForUniqueWork(ParcelPosterTask.Options.taskId).get().single().state)
    }

    @Test
    fun aSessionsStopAndTheNextSessionsStartReachTheServer() {
        CoreComponentHolder.coreComponent.metrixConfig().getAllConfig()["sessionEndThreshold"] = "1000"
        Robolectric.buildActivity(StartActivity::class.java).setup().pause()
        runUntil(60) { "session_stop" in sent("type") }
        Robolectric.buildActivity(StartActivity::class.java).setup()
        runUntil(30) { "session_start" in sent("type") }
    }
}
