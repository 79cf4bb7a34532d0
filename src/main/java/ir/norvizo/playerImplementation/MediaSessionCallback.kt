/*
 * Routes MediaSessionCompat transport controls and custom actions to MusicService. Media-button
 * intents go to MediaButtonIntentReceiver.handleKeyEvent, so they share its press counting.
 */
package ir.norvizo.playerImplementation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import ir.norvizo.playerImplementation.util.MusicPlayerRemote

class MediaSessionCallback(private val context: Context, private val service: MusicService) : MediaSessionCompat.Callback() {

    /**
     * Each known custom action ends with updatePlaybackState so the session shows the new state;
     * unknown actions are only printed.
     */
    override fun onCustomAction(action: String, extras: Bundle?) {
        when (action) {
            "ir.norvizo.music.togglefavorite" -> service.updatePlaybackState()
            "ir.norvizo.music.cyclerepeat" -> {
                MusicPlayerRemote.cycleRepeatMode()
                service.updatePlaybackState()
            }
            "ir.norvizo.music.toggleshuffle" -> {
                // Shuffle is treated as two-valued: 0 becomes 1, and any other value becomes 0.
                service.updateShuffleMode(if (service.shuffleMode == 0) 1 else 0)
                service.updatePlaybackState()
            }
            else -> println(("Unsupported action: $action"))
        }
    }

    override fun onMediaButtonEvent(mediaButtonIntent: Intent): Boolean {
        return MediaButtonIntentReceiver.handleKeyEvent(context, mediaButtonIntent)
    }

    override fun onPlay() {
        service.play()
    }

    override fun onPause() {
        service.pause()
    }

    override fun onSkipToNext() {
        service.playIndex(service.getNextPosition(true))
    }

    override fun onSkipToPrevious() {
        // After more than 2000 ms of the track, previous restarts it; within the first two seconds
        // it moves to the previous track.
        if (service.getCurrentPosition() > 2000) {
            service.seekTo(0)
        } else {
            service.playPrevious()
        }
    }

    override fun onStop() {
        service.stopPlayback()
    }

    override fun onSeekTo(pos: Long) {
        service.seekTo(pos.toInt())
    }
}
