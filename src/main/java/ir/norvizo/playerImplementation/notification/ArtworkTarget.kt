/*
 * A Glide target that receives the decoded artwork bitmap and builds the media-style "now playing"
 * notification from the state it was constructed with. It adds play/pause, previous, next and
 * close actions; each fires a service PendingIntent made by PlayingNotificationImpl. Previous and
 * next are left out for online streams. The result is passed to showNotification, but only if
 * stop() has not been called since the load began.
 */
package ir.norvizo.playerImplementation.notification

import android.app.PendingIntent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Html
import androidx.core.app.NotificationCompat
import androidx.media.app.NotificationCompat.MediaStyle
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import ir.norvizo.R
import ir.norvizo.playerImplementation.models.Song
import ir.norvizo.playerImplementation.util.PreferenceUtil

class ArtworkTarget(
                    private val isPlaying:Boolean,
                    private val notificationImpl:PlayingNotificationImpl,
                    private val contentIntent:PendingIntent,
                    private val deleteIntent:PendingIntent,
                    private val song: Song,
) : CustomTarget<Bitmap>() {

    override fun onResourceReady(
        resource: Bitmap,
        transition: Transition<in Bitmap>?
    ) {
        // Only the icon depends on isPlaying. Both branches send the same togglepause command, so
        // the service decides whether to pause or resume.
        val action: NotificationCompat.Action
        if (isPlaying) {
            action = NotificationCompat.Action(
                R.drawable.ic_pause_white_48dp,
                notificationImpl.service.getString(R.string.action_play_pause),
                notificationImpl.createServiceIntent("ir.norvizo.music.togglepause")
            )

        } else {
            action = NotificationCompat.Action(
                R.drawable.ic_play_arrow_white_48dp,
                notificationImpl.service.getString(R.string.action_play_pause),
                notificationImpl.createServiceIntent("ir.norvizo.music.togglepause")
            )
        }
         val prevAction = NotificationCompat.Action(
            R.drawable.ic_skip_previous_round_white_32dp,
            notificationImpl
                .service.getString(R.string.action_previous),
             notificationImpl
                .createServiceIntent("ir.norvizo.music.rewind")
        )
         val nextAction = NotificationCompat.Action(
            R.drawable.ic_skip_next_round_white_32dp,
            notificationImpl.service.getString(R.string.action_next),
            notificationImpl.createServiceIntent("ir.norvizo.music.skip")
        )

         val quitAction = NotificationCompat.Action(
            R.drawable.ic_close,
            notificationImpl.service.getString(R.string.action_close),
            notificationImpl.createServiceIntent("ir.norvizo.music.close")
        )



        // On API 26 and later, a notification is only shown if this channel id names a channel
        // that already exists.
        val builder = NotificationCompat.Builder(
            notificationImpl.service, "playing_sound_notification"
        )
        builder.setSmallIcon(R.mipmap.ic_launcher)
        builder.setLargeIcon(resource)
        builder.setContentIntent(contentIntent)
        builder.setDeleteIntent(deleteIntent)
        // The title is wrapped in <b> and parsed as HTML so it renders bold; the album subtext is
        // handled the same way. FROM_HTML_MODE_LEGACY needs API 24.
        builder.setContentTitle(Html.fromHtml("<b>" + song.title + "</b>",
            Html.FROM_HTML_MODE_LEGACY
        ))
        builder.setContentText(song.artistName)
        builder.setSubText(Html.fromHtml("<b>" + song.albumName + "</b>",
            Html.FROM_HTML_MODE_LEGACY
        ))
        // Ongoing notifications cannot be swiped away while they are shown, and the timestamp is
        // hidden.
        builder.setOngoing(true)
        builder.setShowWhen(false)
        // Actions are indexed in the order they are added. For local songs: play/pause 0, previous
        // 1, next 2, close 3. For online streams: play/pause 0, close 1.
        builder.addAction(action)
        if (!song.onlineStream) {
            builder.addAction(prevAction)
        }
        if (!song.onlineStream) {
            builder.addAction(nextAction)
        }
        builder.addAction(quitAction)
        val mediaStyle = MediaStyle()
        mediaStyle.setMediaSession(notificationImpl.service.mediaSession?.sessionToken)
        // Compact-view indices refer to the add order above. For a stream, (0, 1) selects
        // play/pause and close. For a local song, (0, 1, 2, 3) selects all four actions.
        if (song.onlineStream) {
            mediaStyle.setShowActionsInCompactView(0, 1)
        } else {
            mediaStyle.setShowActionsInCompactView(0, 1, 2, 3)
        }
        builder.setStyle(mediaStyle)
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        // Applies only on API 26 and lower: when the colored_notification preference is on (it
        // defaults to true), the accent color is set to 0.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O) {
            if (PreferenceUtil.sharedPreferences.getBoolean("colored_notification",true)
            ) {
                builder.color = 0
            }
        }
        // The bitmap may arrive after the user has stopped playback. Skipping the post here stops
        // a late load from bringing the notification back.
        if (notificationImpl.stopped.not()) { // check if service is stopped by user or not.
            val notification = builder.build()
            notificationImpl.showNotification(notification)
        }
    }

    override fun onLoadCleared(placeholder: Drawable?) {}

    }
