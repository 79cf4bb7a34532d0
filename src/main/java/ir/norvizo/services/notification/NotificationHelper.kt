/*
 * Wraps a context to post the app's notifications. The notification manager is fetched and its
 * channels set up the first time notificationManager.value is read, so every poster goes through
 * that property. DefaultNotificationTarget is a Glide target: Glide delivers the loaded picture or
 * the failure, and either way the target builds and posts one notification.
 */
package ir.norvizo.services.notification

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import androidx.core.app.NotificationCompat
import app.notification.helpers.Api26Impl
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import ir.norvizo.R

/**
 * The app's own notifications (pushed messages, finished downloads): the notification manager with
 * the "download" and "default" channels made on first use, and the small icon.
 */
class NotificationHelper(base: Context) : ContextWrapper(base) {

    /**
     * On API 26 and later the two channels are created once, inside the lazy block; older versions
     * have no channels and ignore the channel id.
     */
    val notificationManager: Lazy<NotificationManager> = lazy {
        (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).also {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                it.createNotificationChannel(Api26Impl.createDownloadChannel("دانلود"))
                it.createNotificationChannel(Api26Impl.createDefaultChannel("اعلان ها"))
            }
        }
    }

    /** Posts a pushed message on the "default" channel once its picture has loaded, or without it when it fails. */
    class DefaultNotificationTarget(
        private val helper: NotificationHelper,
        private val id: Int,
        private val title: String?,
        private val body: String?,
        private val intent: PendingIntent
    ) : CustomTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) = post(resource)

        override fun onLoadFailed(errorDrawable: Drawable?) = post(null)

        override fun onLoadCleared(placeholder: Drawable?) {}

        private fun post(picture: Bitmap?) {
            val builder = NotificationCompat.Builder(helper, "default")
                .setContentTitle(title)
                .setContentText(body)
                .setSmallIcon(notificationIcon())
                .setContentIntent(intent)
                .setAutoCancel(true)
            // With a picture it is the large icon and the expanded image; without, the expanded
            // view shows the whole body.
            if (picture != null) builder.setLargeIcon(picture).setStyle(NotificationCompat.BigPictureStyle().bigPicture(picture))
            else builder.setStyle(NotificationCompat.BigTextStyle().bigText(body))
            // Posting again with the same id replaces the earlier notification.
            helper.notificationManager.value.notify(id, builder.build())
        }
    }

    companion object {
        fun notificationIcon(): Int = R.mipmap.ic_launcher
    }
}
