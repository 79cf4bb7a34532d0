/*
 * Runnable that replaces the Oreo notification's artwork request for the given song. Any earlier
 * target is cleared in Glide so that its load is cancelled. A new OreoArtworkTarget holding both
 * RemoteViews, the builder and the play state is kept on the notification and receives a bitmap
 * loaded from song.composer, with no disk caching and scaled to fit inside an imageSize square.
 */
package app.notification.artwork

import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import ir.norvizo.playerImplementation.models.Song
import ir.norvizo.playerImplementation.notification.OreoArtworkTarget
import ir.norvizo.playerImplementation.notification.PlayingNotificationOreo

class OreoArtworkLoadTask(
        val notification: PlayingNotificationOreo,
        val song: Song,
        val imageSize: Int,
        val bigContentView: RemoteViews,
        val contentView: RemoteViews,
        val builder: NotificationCompat.Builder,
        val isPlaying: Boolean
) : Runnable {

    override fun run() {
        val service = notification.service
        if (notification.artworkTarget != null) {
            Glide.with(service.applicationContext).clear(notification.artworkTarget)
        }
        // Assigned before the load below, whose !! reads this same field, and kept so that a later
        // run can clear it.
        notification.artworkTarget = OreoArtworkTarget(notification,
                bigContentView, contentView, builder, isPlaying)
        Glide.with(service.applicationContext)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .load(song.composer)
                .fitCenter()
                .apply(RequestOptions().override(imageSize, imageSize))
                .into(notification.artworkTarget!!)
    }
}
