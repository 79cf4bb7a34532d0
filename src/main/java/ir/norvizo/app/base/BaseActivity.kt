/*
 * Binds to the music playback service when the activity is created and passes playback events on
 * to every object in listeners. Once the service connects, a MusicStateReceiver is registered for
 * the player's broadcast actions. It maps each action to one of this activity's
 * IMusicServiceEventListener callbacks, and those callbacks forward the event to all listeners.
 * The receiverRegistered flag keeps registration and unregistration paired across service
 * disconnects and onDestroy. The base context is also wrapped with the language stored in
 * SharedPreferences before the activity is created.
 */
package ir.norvizo.app.base

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.core.content.ContextCompat
import ir.norvizo.app.interfaces.IMusicServiceEventListener
import ir.norvizo.app.utils.CrashReportStore
import ir.norvizo.app.utils.MyContextWrapper
import ir.norvizo.data.sharedPreferences.SharedPreferences
import ir.norvizo.playerImplementation.util.MusicPlayerRemote
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get

abstract class BaseActivity : AppCompatActivity(), IMusicServiceEventListener {

    /**
     * These are the subscribers that get each playback callback this activity receives, in list
     * order. The list is public, and nothing here removes entries.
     */
    val listeners: ArrayList<IMusicServiceEventListener> = ArrayList()

    /**
     * True only while stateReceiver is registered. It is checked before each register and
     * unregister, because unregistering a receiver that is not registered throws.
     */
    private var receiverRegistered: Boolean = false
    private var serviceToken: MusicPlayerRemote.ServiceToken? = null
    private var stateReceiver: MusicStateReceiver? = null
    /**
     * Resolved from Koin on first read. That read happens in attachBaseContext, which runs before
     * onCreate.
     */
    private val sharedPreferencesLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<SharedPreferences>()
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(MyContextWrapper.wrap(newBase, sharedPreferencesLazy.value.getLanguage()))
    }

    override fun onRepeatModeChanged() {
        listeners.forEach { it.onRepeatModeChanged() }
    }

    /**
     * Drops the broadcast receiver too, so no events arrive while the service is gone. The next
     * onServiceConnected registers it again.
     */
    override fun onServiceDisconnected() {
        if (receiverRegistered) {
            unregisterReceiver(stateReceiver)
            receiverRegistered = false
        }
        listeners.forEach { it.onServiceDisconnected() }
    }

    override fun onMetaChanged() {
        listeners.forEach { it.onMetaChanged() }
    }


    @SuppressLint("ObsoleteSdkInt")
    fun setTaskColor(color: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // OR-ing with -16777216 (0xFF000000) sets the alpha byte to fully opaque, so
            // 0x00336699 becomes 0xFF336699. The title must be a String, or the cast throws. Below
            // Lollipop the method does nothing.
            val taskDescription = ActivityManager.TaskDescription.Builder().setLabel(title as String).setPrimaryColor(color or -16777216).build()
            setTaskDescription(taskDescription)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val taskDescription = ActivityManager.TaskDescription(title as String, null, color or -16777216)
            setTaskDescription(taskDescription)
        }
    }

    override fun onProgressChanged() {
        listeners.forEach { it.onProgressChanged() }
    }

    override fun onShuffleModeChanged() {
        listeners.forEach { it.onShuffleModeChanged() }
    }

    override fun onPlaybackChanged() {
        listeners.forEach { it.onPlaybackChanged() }
    }

    override fun onFavoriteChanged(id: String, isFavorite: Boolean) {
        listeners.forEach { it.onFavoriteChanged(id, isFavorite) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With a crash report pending, the service is never bound, so serviceToken stays null and
        // no receiver is registered.
        if (CrashReportStore.hasPendingCrashReport(this)) return
        // The bind runs in lifecycleScope, which is tied to this activity. The anonymous
        // connection only routes both callbacks to this activity's own handlers.
        lifecycleScope.launch {
            serviceToken =
                MusicPlayerRemote.bindToService(this@BaseActivity, object : ServiceConnection {
                    override fun onServiceConnected(name: ComponentName, service: IBinder) {
                        this@BaseActivity.onServiceConnected()
                    }

                    override fun onServiceDisconnected(name: ComponentName) {
                        this@BaseActivity.onServiceDisconnected()
                    }
                })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unbinds before the receiver check, and both run after super.onDestroy.
        MusicPlayerRemote.unbindFromService(serviceToken)
        if (receiverRegistered) {
            unregisterReceiver(stateReceiver)
            receiverRegistered = false
        }
    }

    /**
     * Registers the receiver at most once while connected, then notifies listeners even when it
     * was already registered.
     */
    override fun onServiceConnected() {
        if (!receiverRegistered) {
            stateReceiver = MusicStateReceiver(this)
            val filter = IntentFilter().also {
                it.addAction("ir.norvizo.music.playstatechanged")
                it.addAction("ir.norvizo.music.shufflemodechanged")
                it.addAction("ir.norvizo.music.repeatmodechanged")
                it.addAction("ir.norvizo.music.metachanged")
                it.addAction("ir.norvizo.music.queuechanged")
                it.addAction("ir.norvizo.music.mediastorechanged")
                it.addAction("ir.norvizo.musicfavoritestatechanged")
                it.addAction("ir.norvizo.music.progressMedia")
            }
            // From Android 13, the receiver is registered as not exported, so broadcasts from
            // other apps are not delivered to it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                ContextCompat.registerReceiver(this, stateReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
            } else {
                registerReceiver(stateReceiver, filter)
            }
            receiverRegistered = true
        }
        listeners.forEach { it.onServiceConnected() }
    }

    override fun onPlayStateChanged() {
        listeners.forEach { it.onPlayStateChanged() }
    }

    override fun onQueueChanged() {
        listeners.forEach { it.onQueueChanged() }
    }

    override fun onMediaStoreChanged() {
        listeners.forEach { it.onMediaStoreChanged() }
    }

    class MusicStateReceiver(activity: BaseActivity) : BroadcastReceiver() {
        /**
         * Held weakly so a registered receiver does not keep a finished activity in memory. Once
         * the reference is cleared, broadcasts are ignored.
         */
        private val activityReference: WeakReference<BaseActivity> = WeakReference(activity)

        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            activityReference.get()?.let { activity ->
                if (action != null) {
                    // Favorite-state broadcasts are routed to onMetaChanged, so this receiver
                    // never calls onFavoriteChanged. Null actions and actions not listed here do
                    // nothing.
                    when (action) {
                        "ir.norvizo.music.metachanged",
                        "ir.norvizo.musicfavoritestatechanged" -> activity.onMetaChanged()
                        "ir.norvizo.music.mediastorechanged" -> activity.onMediaStoreChanged()
                        "ir.norvizo.music.queuechanged" -> activity.onQueueChanged()
                        "ir.norvizo.music.playstatechanged" -> activity.onPlayStateChanged()
                        "ir.norvizo.music.repeatmodechanged" -> activity.onRepeatModeChanged()
                        "ir.norvizo.music.shufflemodechanged" -> activity.onShuffleModeChanged()
                        "ir.norvizo.music.progressMedia" -> activity.onProgressChanged()
                    }
                }
            }
        }
    }
}
