/*
 * Carries out MusicService's playback work on the given looper, with one branch per message code.
 * The codes cover track end and advance, playing or opening a queue position, audio-focus changes,
 * stepwise volume ducking, wake-lock release and queue restore. The service is held weakly, so
 * messages that arrive after it is collected do nothing. duckVolume is the only state kept here,
 * and the duck and unduck loops share it.
 */
package ir.norvizo.playerImplementation

import android.annotation.SuppressLint
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.widget.Toast
import ir.norvizo.R
import ir.norvizo.playerImplementation.util.PreferenceUtil
import java.lang.ref.WeakReference

open class PlaybackHandler(service: MusicService, looper: Looper) :
    Handler(looper) {

    private val serviceRef = WeakReference(service)
    private var duckVolume = 1.0f

    @SuppressLint("SwitchIntDef")
    override fun handleMessage(msg: Message) {
        val service = serviceRef.get() ?: return
        when (msg.what) {
            // track ended: play the next one or stop
            1 -> {

                // Playback advances while repeat is on or the track isn't the last. At the end of
                // the queue without repeat, or with a quit pending, it pauses and rewinds instead.
                if (!service.pendingQuit && (service.repeatMode != 0 || !service.isLastPosition)) {
                    service.playIndex(service.getNextPosition(false))
                } else {
                    // media3 keeps playWhenReady after the end, so seeking back without a pause would play the last track again and again.
                    service.pause()
                    service.seekTo(0)
                    // A pending quit is cleared and stops playback, and returning here skips the
                    // wake-lock release message.
                    if (service.pendingQuit) {
                        service.pendingQuit = false
                        service.stopPlayback()
                        return
                    }
                }
                // Message 0 releases the service wake lock once this step is done.
                sendEmptyMessage(0)
            }

            // duck: lower the volume step by step
            7 -> {
                if (PreferenceUtil.sharedPreferences.getBoolean("audio_ducking", true)) {
                    // Each 10 ms step lowers the volume by 0.05, so from 1.0 it reaches the 0.2
                    // floor after about 16 steps, roughly 160 ms.
                    duckVolume -= 0.05f
                    if (duckVolume > 0.2f) {
                        sendEmptyMessageDelayed(7, 10)
                    } else {
                        duckVolume = 0.2f
                    }
                } else {
                    duckVolume = 1.0f
                }
                // If setting the volume throws IllegalStateException it is ignored, and duckVolume
                // still keeps the new value.
                try {
                    service.player.player.volume = duckVolume
                } catch (ignored: IllegalStateException) {
                }
            }

            // unduck: raise the volume step by step
            8 -> {
                if (PreferenceUtil.sharedPreferences.getBoolean("audio_ducking", true)) {
                    // Each step raises the volume by 0.03, so from 0.2 it takes about 27 steps to
                    // climb back to 1.0, slower than ducking.
                    duckVolume += 0.03f
                    if (duckVolume < 1.0f) {
                        sendEmptyMessageDelayed(8, 10)
                    } else {
                        duckVolume = 1.0f
                    }
                } else {
                    duckVolume = 1.0f
                }
                try {
                    service.player.player.volume = duckVolume
                } catch (ignored: IllegalStateException) {
                }
            }

            // release the wake lock
            0 -> if (service.wakeLock!!.isHeld) service.wakeLock!!.release()

            // went to the next track
            2 -> {

                // stop if a quit is pending or the last track ended without repeat
                if (service.pendingQuit || service.repeatMode == 0 && service.isLastPosition) {
                    service.pause()
                    service.seekTo(0)
                    if (service.pendingQuit) {
                        service.pendingQuit = false
                        service.stopPlayback()
                        return
                    }
                } else {
                    // The position takes nextIndex, the track after it is prepared, and listeners
                    // get a meta change.
                    service.position = service.nextIndex
                    service.prepareNextTrack()
                    service.notifyChange("ir.norvizo.music.metachanged")
                }
            }

            // play the song at the given position
            3 -> {
                // If the song can't be opened, playback doesn't start and a toast is shown
                // instead.
                if (service.playSongAt(msg.arg1)) {
                    service.play()
                } else {
                    Toast.makeText(service, service.resources.getString(R.string.unplayable_file), Toast.LENGTH_SHORT).show()
                }
            }

            4 -> {
                service.prepareNextTrack()
            }

            // open the song at the given position without starting it
            5 -> {
                service.playSongAt(msg.arg1)
                service.notifyChange("ir.norvizo.music.playstatechanged")
            }

            // audio focus change
            6 -> when (msg.arg1) {
                // Any unducking in progress is cancelled before ducking starts, so the two loops
                // don't fight over duckVolume.
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> removeMessages(8).also { sendEmptyMessage(7) }

                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                    val wasPlaying = service.isPlaying
                    service.pause()
                    // userPaused records whether music was playing, so a later focus gain resumes
                    // only in that case.
                    service.userPaused = wasPlaying
                }

                AudioManager.AUDIOFOCUS_GAIN -> {
                    if (!service.isPlaying && service.userPaused) {
                        service.play()
                        service.userPaused = false
                    }
                    // Any duck loop is stopped, and the volume climbs back toward 1.0.
                    removeMessages(7)
                    sendEmptyMessage(8)
                }

                AudioManager.AUDIOFOCUS_LOSS -> {
                    service.pause()
                }
                else -> {
                }
            }

            9 -> service.restoreQueuesAndPositionIfNecessary()
        }
    }
}
