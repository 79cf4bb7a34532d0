package ir.norvizo

import android.content.Intent
import android.os.Looper
import ir.norvizo.app.ui.main.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import stubserver.ContentServer
import java.time.Duration

/** The app as its start joins it, for the tests of its jobs: the stub server, the host (Host), MainActivity with its tabs. */
class AppRun : AutoCloseable {
    val server: ContentServer = ContentServer.start(0)
    val app get() = RuntimeEnvironment.getApplication()

    init {
        System.setProperty("norvizo.server", server.baseUrl())
        Host.prepare()
    }

    /** The controller of the last MainActivity started (for newIntent, recreate, pause...). */
    lateinit var mainController: ActivityController<MainActivity>

    /** Starts MainActivity (as the splash screen does, with [intent]'s extras) and lets it load. */
    fun launchMain(intent: Intent = Intent(app, MainActivity::class.java)): MainActivity {
        mainController = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        idle()
        return mainController.get()
    }

    /** Turns the main looper for [millis] of app time, waiting a little for the server between steps. */
    fun idle(millis: Long = 1000) {
        repeat((millis / 100).toInt().coerceAtLeast(1)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    override fun close() {
        System.clearProperty("norvizo.server")
        server.stop()
    }
}
