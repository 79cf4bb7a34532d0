/*
 * Runnable that swaps the notification's artwork request for one belonging to the given song. It
 * cancels any earlier target through Glide and stores a fresh ArtworkTarget on the shared
 * notification field, built from the play state, both intents and the song. It then loads a bitmap
 * from the URL that OfflineMediaResolver resolves, bypassing the disk cache and scaled to fit an
 * imageSize square.
 */
package app.notification.artwork

import android.app.PendingIntent
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import ir.norvizo.app.utils.OfflineMediaResolver
import ir.norvizo.playerImplementation.models.Song
import ir.norvizo.playerImplementation.notification.ArtworkTarget
import ir.norvizo.playerImplementation.notification.PlayingNotificationImpl

class ArtworkLoadTask(
        val notification: PlayingNotificationImpl,
        val song: Song,
        val imageSize: Int,
        val isPlaying: Boolean,
        val contentIntent: PendingIntent,
        val deleteIntent: PendingIntent
) : Runnable {

    override fun run() {
        val service = notification.service
        if (notification.artworkTarget != null) {
            Glide.with(service.applicationContext).clear(notification.artworkTarget)
        }
        // Stored before loading so the next run of this task finds this target and clears it.
        notification.artworkTarget = ArtworkTarget(isPlaying, notification, contentIntent, deleteIntent, song)
        Glide.with(service.applicationContext)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .load(OfflineMediaResolver.resolveImageUrl(service.applicationContext, song.composer ?: "",100))
                .fitCenter()
                .apply(RequestOptions().override(imageSize, imageSize))
                .into(notification.artworkTarget!!)
    }
}
