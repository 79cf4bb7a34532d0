/*
 * Builds the playback notification for MusicService's current song. update() prepares the tap and
 * dismiss PendingIntents and reads the play state. It then hands these to an ArtworkLoadTask run
 * on the UI thread, which carries them on to artwork loading. createServiceIntent supplies the
 * command PendingIntents that ArtworkTarget attaches as actions.
 */
package ir.norvizo.playerImplementation.notification

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Intent
import android.os.Build
import app.notification.artwork.ArtworkLoadTask
import ir.norvizo.R
import ir.norvizo.app.ui.main.MainActivity
import ir.norvizo.playerImplementation.MusicService
import ir.norvizo.playerImplementation.util.PreferenceUtil
import org.koin.core.component.KoinComponent

class PlayingNotificationImpl(
    private val musicService: MusicService,

    ) : PlayingNotification(), KoinComponent {
    @SuppressLint("CheckResult")
    var artworkTarget: ArtworkTarget? = null

    private companion object

    /**
     * Every command uses request code 0. PendingIntents still stay distinct because Intent
     * equality compares the action string. FLAG_IMMUTABLE is required on API 31 and later.
     */
    fun createServiceIntent(command: String): PendingIntent {
        val serviceName = ComponentName(musicService, MusicService::class.java)
        val intent = Intent(command)
        intent.component = serviceName
        return PendingIntent.getService(
            musicService,
            0,
            intent,
            PendingIntent.FLAG_IMMUTABLE
        )
    }

    @SuppressLint("CheckResult")
    @Synchronized
    override fun update() {
        // Clears the flag stop() sets, so a new update after a stop can post again.
        stopped = false
        val song = service.getSong(service.position)
        val isPlaying = service.isPlayerActive
        // Update the current notification
        val contentIntent = Intent(service, MainActivity::class.java)
        // The extras carry the expand-panel preference and the current song's id.
        contentIntent.putExtra("expand_panel", PreferenceUtil.expandNowPlayingPanel)
        contentIntent.putExtra("navaId",song.id)
        contentIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        // API 31 and later require a mutability flag. Below that, FLAG_UPDATE_CURRENT replaces the
        // extras of the existing request-code-0 intent, so navaId follows the current song.
        val contentPendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(
                service,
                0,
                contentIntent,
                PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            PendingIntent.getActivity(
                service,
                0,
                contentIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
        val serviceName = ComponentName(service, MusicService::class.java)
        // Fires when the user dismisses the notification, sending the quitservice command to the
        // service.
        val intent = Intent("ir.norvizo.music.quitservice")
        intent.component = serviceName
        val deleteIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getService(
                service,
                0,
                intent,
                PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            PendingIntent.getService(
                service,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
        val bigNotificationImageSize =
            service.resources.getDimensionPixelSize(R.dimen.notification_big_image_size)


        // The song, play state and intents are captured now, so the notification built later
        // reflects this moment rather than the service's state when the artwork arrives.
        service.runOnUiThread(
            ArtworkLoadTask(
                this@PlayingNotificationImpl,
                song,
                bigNotificationImageSize,
                isPlaying,
                contentPendingIntent,
                deleteIntent
            )
        )
    }

}
