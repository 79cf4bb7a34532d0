/*
 * Turns media-button intents into actions sent to MusicService. handleKeyEvent maps key codes to
 * commands, and most are sent at once on the first key-down. Headset-hook and play/pause presses
 * are counted and handed to buttonHandler with a delay, so one, two or three quick presses become
 * toggle-pause, skip or rewind. The press count, last press time and wake lock live in the
 * companion object, so every receiver instance and MediaSessionCallback, which calls
 * handleKeyEvent directly, share them.
 */
package ir.norvizo.playerImplementation

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Message
import android.os.PowerManager
import android.os.PowerManager.WakeLock
import android.util.Log
import android.view.KeyEvent
import androidx.core.content.ContextCompat

/**
 * Used to control headset playback.
 */
class MediaButtonIntentReceiver : BroadcastReceiver() {

    /**
     * abortBroadcast is called only for an ordered broadcast whose event was consumed, so later
     * receivers never see it.
     */
    override fun onReceive(context: Context, intent: Intent) {
        if (handleKeyEvent(context, intent) && isOrderedBroadcast) {
            abortBroadcast()
        }
    }

    companion object {

        private const val TAG = "MediaButtonIntentReceiver"
        private const val MSG_HEADSET_DOUBLE_CLICK_TIMEOUT = 2
        /**
         * Presses less than 400 ms apart belong to one sequence, and a pending one- or two-press
         * command waits this long before it is sent.
         */
        private const val DOUBLE_CLICK = 400

        /**
         * media button event wake lock (used only while processing the event)
         */
        private var wakeLock: WakeLock? = null
        private var clickCount = 0
        private var lastClickTime = 0L

        @SuppressLint("HandlerLeak")
        private val buttonHandler = object : Handler() {
            override fun handleMessage(msg: Message) {
                if (msg.what == MSG_HEADSET_DOUBLE_CLICK_TIMEOUT) {
                    // arg1 holds the count captured when the message was built, so later changes
                    // to the shared clickCount don't alter it; other counts send nothing.
                    val clickCount = msg.arg1
                    val command: String? = when (clickCount) {
                        1 -> "ir.norvizo.music.togglepause"
                        2 -> "ir.norvizo.music.skip"
                        3 -> "ir.norvizo.music.rewind"
                        else -> null
                    }
                    command?.let {
                        val context = msg.obj as Context
                        sendServiceAction(context, command)
                    }
                }

                // Release the wake lock
                if (!hasMessages(MSG_HEADSET_DOUBLE_CLICK_TIMEOUT) && wakeLock != null) {
                    wakeLock!!.release()
                    wakeLock = null
                }
            }
        }

        fun handleKeyEvent(context: Context, intent: Intent): Boolean {
            val action = intent.action
            if (Intent.ACTION_MEDIA_BUTTON != action) {
                return false
            }

            val event = intent.getParcelableExtra<KeyEvent>(Intent.EXTRA_KEY_EVENT) ?: return false
            val keycode = event.keyCode
            val nevent = event.action
            val eventTime = if (event.eventTime != 0L) event.eventTime else System.currentTimeMillis()

            // single quick press: pause/resume.
            // double press: next track
            // triple press: previous track

            val command: String? = when (keycode) {
                KeyEvent.KEYCODE_MEDIA_STOP -> "ir.norvizo.music.stop"
                KeyEvent.KEYCODE_HEADSETHOOK, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE -> "ir.norvizo.music.togglepause"
                KeyEvent.KEYCODE_MEDIA_NEXT -> "ir.norvizo.music.skip"
                KeyEvent.KEYCODE_MEDIA_PREVIOUS -> "ir.norvizo.music.rewind"
                KeyEvent.KEYCODE_MEDIA_PAUSE -> "ir.norvizo.music.pause"
                KeyEvent.KEYCODE_MEDIA_PLAY -> "ir.norvizo.music.play"
                else -> null
            }
            // Unknown keys, key-up events and auto-repeats reach return false, which leaves the
            // broadcast to other receivers.
            if (command != null) {
                if (nevent == KeyEvent.ACTION_DOWN) {
                    if (event.repeatCount == 0) {
                        // Only consider the first event in a sequence, not the repeat events
                        if (keycode == KeyEvent.KEYCODE_HEADSETHOOK || keycode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE) {
                            // Count presses of the play/pause button within the double click window
                            if (eventTime - lastClickTime >= DOUBLE_CLICK) {
                                clickCount = 0
                            }

                            // The message for the previous press is removed, so only the newest
                            // count is delivered.
                            clickCount++
                            buttonHandler.removeMessages(MSG_HEADSET_DOUBLE_CLICK_TIMEOUT)
                            val msg = buttonHandler.obtainMessage(MSG_HEADSET_DOUBLE_CLICK_TIMEOUT, clickCount, 0, context)

                            // The third press is sent at once with no delay and the count resets,
                            // so a fourth quick press starts a new sequence.
                            val delay = if (clickCount < 3) DOUBLE_CLICK.toLong() else 0

                            if (clickCount >= 3) {
                                clickCount = 0
                            }
                            lastClickTime = eventTime

                            // The lock is created once and is not reference-counted, so repeated
                            // acquire calls don't stack and one release frees it.
                            if (wakeLock == null) {
                                val appContext = context.applicationContext
                                val pwm = appContext.getSystemService(Context.POWER_SERVICE) as PowerManager
                                wakeLock = pwm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "RetroMusicApp:Wakelock headset button")
                                wakeLock!!.setReferenceCounted(false)
                            }

                            // Make sure we don't indefinitely hold the wake lock under any circumstances
                            wakeLock!!.acquire(10000)

                            buttonHandler.sendMessageDelayed(msg, delay.toLong())
                            return true
                        }
                        // Keys other than hook and play/pause send their command right away,
                        // without taking the wake lock.
                        sendServiceAction(context, command)
                        return true
                    }
                }
            }
            return false
        }

        /**
         * startService can throw IllegalStateException when the app may not start a background
         * service. Then only actions that MusicService.isPlaybackAction accepts are retried as a
         * foreground start.
         */
        private fun sendServiceAction(context: Context, command: String) {
            val i = Intent(context, MusicService::class.java)
            i.action = command
            try {
                context.startService(i)
            } catch (e: IllegalStateException) {
                if (MusicService.isPlaybackAction(command)) {
                    ContextCompat.startForegroundService(context, i)
                } else {
                    Log.w(TAG, "startService: skipped startForegroundService for non-playback action=$command", e)
                }
            }
        }
    }
}
