package ir.norvizo

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import ir.norvizo.data.sharedPreferences.SharedPreferences
import ir.norvizo.domain.interaction.adminLogin.AdminLoginUseCase
import ir.norvizo.app.ui.home.HomeFragment
import ir.norvizo.app.ui.main.MainActivity
import ir.norvizo.playerImplementation.util.MusicPlayerRemote
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import stubserver.ContentServer
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** The app as its start joins it, for the tests of its jobs: the stub server, the host (Host), MainActivity with its tabs. */
class AppRun : AutoCloseable {
    val server: ContentServer = ContentServer.start(port)
    val app get() = RuntimeEnvironment.getApplication()

    init {
        System.setProperty("norvizo.server", server.baseUrl())
        Host.prepare()
        // a run is a fresh start of the app: the home pages' process-wide memory (rows, scroll position) starts empty
        (Class.forName("ir.norvizo.app.ui.home.HomePageMemoryCache").getField("states").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    /** The controller of the last MainActivity started (for newIntent, recreate, pause...). */
    lateinit var mainController: ActivityController<MainActivity>

    /** Starts MainActivity (as the splash screen does, with [intent]'s extras) and lets it load. */
    fun launchMain(intent: Intent = Intent(app, MainActivity::class.java)): MainActivity {
        mainController = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        idle()
        return mainController.get()
    }

    /** Starts MainActivity and lets its home tab fill from the server; returns the home screen. */
    fun openHome(): HomeFragment {
        val main = launchMain()
        idle(3000)
        return main.findFragment<HomeFragment>()!!
    }

    /** Turns the main looper for [millis] of app time, waiting a little for the server between steps. */
    fun idle(millis: Long = 1000) {
        repeat((millis / 100).toInt().coerceAtLeast(1)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /** Calls the stub server as a client would ([form] url-encoded, [token] as Bearer); returns its JSON answer. */
    fun call(method: String, path: String, form: String? = null, token: String? = null): JsonObject {
        val c = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        token?.let { c.setRequestProperty("Authorization", "Bearer $it") }
        if (form != null) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            c.outputStream.use { it.write(form.toByteArray()) }
        }
        return JsonParser.parseString(c.inputStream.bufferedReader().readText()).asJsonObject
    }

    /** The token of the last [login]. */
    var token: String? = null

    /** Logs [mobile] in at the server (OTP) and keeps the token and its admin flag as the login screen does. */
    fun login(mobile: String): String {
        call("POST", "/api/auth/v1/otp/login", "credential=$mobile")
        val code = call("GET", "/stub/otp?mobile=$mobile")["code"].asString
        val answer = call("POST", "/api/auth/v1/otp/code", "mobile=$mobile&code=$code")
        val prefs = GlobalContext.get().get<SharedPreferences>()
        prefs.putString("token", answer["access_token"].asString)
        prefs.putBoolean("isAdmin", answer["is_admin"]?.asBoolean ?: false)
        // An admin also logs in to the admin API (its token goes with the admin requests).
        if (answer["is_admin"]?.asBoolean == true) onMainLooper { GlobalContext.get().get<AdminLoginUseCase>().login() }
        return answer["access_token"].asString.also { token = it }
    }

    /** Logs [mobile] in (when given), starts MainActivity, lets [go] open a screen there and returns the screen's fragment. */
    inline fun <reified T : Fragment> open(mobile: String? = null, go: (MainActivity) -> Unit): T {
        mobile?.let { login(it) }
        val main = launchMain()
        go(main)
        idle(2000)
        return main.findFragment<T>()!!
    }

    override fun close() {
        // a sound left playing would go on into the next run
        MusicPlayerRemote.musicService?.stopPlayback()
        MusicPlayerRemote.musicService = null
        System.clearProperty("norvizo.server")
        server.stop()
    }

    companion object {
        /** One port for all runs in a JVM: Constant's static URLs keep the address of the first server they saw. */
        val port = java.net.ServerSocket(0).use { it.localPort }
    }
}
