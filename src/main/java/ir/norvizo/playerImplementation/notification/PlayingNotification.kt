/*
 * A base for the playback notification. It holds the NotificationManager, the owning MusicService
 * and a stopped flag. Subclasses build the notification in update() and post it through
 * showNotification, which either makes the service foreground or simply notifies. stop() sets the
 * flag, leaves foreground or stops the service, and cancels the notification. service and
 * notificationManager must be assigned before any of these methods are called.
 */
package ir.norvizo.playerImplementation.notification

import android.app.Notification
import android.app.NotificationManager
import android.os.Build
import app.system.compat.AndroidApiCompat
import app.notification.helpers.Api26Impl
import ir.norvizo.R
import ir.norvizo.playerImplementation.MusicService

abstract class PlayingNotification {

    /**
     * Used for showing Notification using NotificationManager.
     */
    var notificationManager: NotificationManager? = null
    /**
     * Set by stop() and read before posting, so that asynchronous builds already in progress drop
     * their result.
     */
    var stopped: Boolean = false

    /**
     * Update the current notification.
     */
    abstract fun update()

    /**
     * Create Notification Channel in OS
     */
    fun createChannel() {
        // checkNotNull throws IllegalStateException if notificationManager is unset. The channel
        // is created only when missing, so calling this again is harmless.
        if (Api26Impl.getPlayingChannel(checkNotNull(notificationManager)) == null) {
            AndroidApiCompat.doNothing()
            val notificationChannel = Api26Impl.createPlayingSoundChannel(service.getString(R.string.playing_notification_name))
            notificationChannel.description = service.getString(R.string.playing_notification_description)
            Api26Impl.enableLights(notificationChannel)
            Api26Impl.disableVibration(notificationChannel)
            Api26Impl.hideBadge(notificationChannel)
            notificationManager?.createNotificationChannel(notificationChannel)
        }
    }

    /**
     * Used to get the parent service.
     */
    lateinit var service: MusicService

    /**
     * Synchronized on the same instance as a subclass's synchronized update(), so the two never
     * run at once.
     */
    @Synchronized
    fun stop() {
        stopped = true
        // On API 26 and later, foreground state is removed and any exception is swallowed; on
        // older versions the whole service is stopped. The cancel that follows runs in both cases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                service.stopForeground(true)
            } catch (ignored: Exception) {
            }
        } else {
            service.stopSelf()
        }
        notificationManager?.cancel(NOTIFICATION_ID)
    }

    fun showNotification(notification: Notification) {
        // Playing on API 26 or later makes the service foreground with this notification. If
        // startForeground throws, it falls back to a plain notify under the same id.
        if (service.isPlayerActive && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                service.startForeground(NOTIFICATION_ID, notification)
            } catch (ignored: Exception) {
                notificationManager?.notify(NOTIFICATION_ID, notification)
            }
        } else {
            notificationManager?.notify(NOTIFICATION_ID, notification)
        }
    }

    companion object {
        /**
         * A single id shared by startForeground, notify and cancel, so each post replaces the
         * previous one.
         */
        const val NOTIFICATION_ID = 1010
    }
}
