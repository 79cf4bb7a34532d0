package ir.norvizo.playerImplementation.util

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import androidx.core.content.ContextCompat
import androidx.media3.common.Player
import ir.norvizo.playerImplementation.MusicService
import ir.norvizo.playerImplementation.models.Song
import java.util.WeakHashMap

/**
 * The app's handle on MusicService: binds activities to it and forwards playback commands.
 * Every command is a no-op while no service is bound.
 */
object MusicPlayerRemote {

    @JvmField
    var musicService: MusicService? = null

    private val connectionMap = WeakHashMap<Context, ServiceBinder>()

    class ServiceToken(val wrappedContext: ContextWrapper)

    class ServiceBinder(private val callback: ServiceConnection?) : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            musicService = (service as MusicService.MusicBinder).service
            callback?.onServiceConnected(className, service)
        }

        override fun onServiceDisconnected(className: ComponentName) {
            callback?.onServiceDisconnected(className)
            musicService = null
        }
    }

    /** Starts the service if needed and binds [context]'s activity to it; null when binding fails. */
    fun bindToService(context: Context, callback: ServiceConnection?): ServiceToken? {
        val realActivity = (context as? Activity)?.parent ?: context
        val contextWrapper = ContextWrapper(realActivity)
        val intent = Intent(contextWrapper, MusicService::class.java)
        try {
            contextWrapper.startService(intent)
        } catch (e: IllegalStateException) {
            ContextCompat.startForegroundService(contextWrapper, intent)
        }
        val binder = ServiceBinder(callback)
        if (contextWrapper.bindService(intent, binder, Context.BIND_AUTO_CREATE)) {
            connectionMap[contextWrapper] = binder
            return ServiceToken(contextWrapper)
        }
        return null
    }

    fun unbindFromService(token: ServiceToken?) {
        if (token == null) return
        val mContextWrapper = token.wrappedContext
        val mBinder = connectionMap.remove(mContextWrapper) ?: return
        mContextWrapper.unbindService(mBinder)
        if (connectionMap.isEmpty()) musicService = null
    }

    /** Replaces the queue with [queue] and plays from [position]. */
    fun openQueue(position: Int, queue: List<Song>) {
        musicService?.openQueue(queue, position, true)
    }

    fun playQueue(position: Int, queue: List<Song>) = openQueue(position, queue)

    val currentSong: Song get() = musicService?.currentSong ?: Song.DEFAULT

    val queue: List<Song> get() = musicService?.playingQueue ?: ArrayList()

    val isPlaying: Boolean get() = musicService?.isPlaying == true

    fun getPosition(): Int = musicService?.position ?: -1

    /** Moves to the sound at [position] of the current queue without starting it. */
    fun setPosition(position: Int) {
        musicService?.playbackHandler?.obtainMessage(5, position, 0)?.sendToTarget()
    }

    fun playSongAt(position: Int) {
        musicService?.playIndex(position)
    }

    /** Opens the playing sound again at the same point, so a download of it is read through the download cache. */
    fun refreshCurrentTrackForDownload(id: String) {
        val service = musicService ?: return
        if (service.currentSong.id != id) return
        val progress = service.getCurrentPosition()
        if (service.playSongAt(service.position)) service.seekTo(progress)
    }

    fun playNextSong() {
        musicService?.let { it.playIndex(it.getNextPosition(true)) }
    }

    /** Goes back a sound, or restarts the current one once more than two seconds have played. */
    fun back() {
        musicService?.let { if (it.getCurrentPosition() > 2000) it.seekTo(0) else it.playPrevious() }
    }

    fun pauseSong() {
        musicService?.pause()
    }

    fun resumePlaying() {
        musicService?.play()
    }

    fun togglePlayback() {
        musicService?.let { if (it.isPlaying) it.pause() else it.play() }
    }

    fun stop() {
        musicService?.stopPlayback()
    }

    fun clearQueue() {
        musicService?.let {
            it.stopPlayback()
            it.playingQueue.clear()
            it.originalPlayingQueue.clear()
            it.position = -1
            it.notifyChange("ir.norvizo.music.queuechanged")
        }
    }

    fun seekTo(millis: Int): Int = musicService?.seekTo(millis) ?: -1

    fun cycleRepeatMode() {
        musicService?.cycleRepeatMode()
    }

    fun isBuffering(): Boolean = musicService?.let { it.player.isInitialized && it.player.player.playbackState == Player.STATE_BUFFERING } == true

    /** A sound was handed to the player and it is not ready yet. */
    fun isPreparing(): Boolean = musicService?.let { it.player.isInitialized && it.player.player.playbackState == Player.STATE_IDLE } == true

    fun isPlayWhenReady(): Boolean = musicService?.player?.player?.playWhenReady == true

    fun isStreaming(): Boolean = musicService?.isStream() == true
}
