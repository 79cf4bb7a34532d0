/*
 * Plays audio through one ExoPlayer instance behind the Playback interface that MusicService
 * drives. setDataSource stops the player, attaches playerListener, loads and prepares a URI, then
 * broadcasts the audio session so equalizer apps can attach; the prepared flag it stores gates
 * isInitialized and isPlaying. play starts playback and, the first time a new MusicPlayerRemote
 * song id is seen, fires a background view-count increment. When a track ends, the listener queues
 * a download of it and posts message 1 to MusicService's player handler under a wake lock; on a
 * player error, the player is replaced with a fresh one and prepared is cleared.
 */
package ir.norvizo.playerNewImplemention

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.media.audiofx.AudioEffect
import android.net.Uri
import android.util.Log
import androidx.databinding.ObservableBoolean
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.offline.DownloadService
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import ir.norvizo.domain.interaction.increaseViewCount.IncreaseViewCountUseCase
import ir.norvizo.playerNewImplemention.playback.Playback
import ir.norvizo.playerNewImplemention.util.MusicPlayerRemote
import ir.norvizo.playerNewImplemention.util.PreferenceUtil
import ir.norvizo.services.download.ExoUtil
import ir.norvizo.services.download.NavaDownloadService
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class MultiPlayer(private val context: Context?) : Playback, KoinComponent {
    /**
     * Resolved lazily through Koin on first use, which is the first counted play.
     */
    private val increaseViewCountUseCase: IncreaseViewCountUseCase by inject()
    private var callbacks: Playback.PlaybackCallbacks? = null
    /**
     * Set only by setDataSource and cleared by onPlayerError; isInitialized returns it as is.
     */
    private var prepared: Boolean = false
    private var currentBuilder: ExoPlayer.Builder? = ExoPlayer.Builder(context)

    init {
        currentBuilder?.build()?.release();

    }

    private var nextBuilder: ExoPlayer.Builder? = null


    private var playingState = ObservableBoolean(false)
    private var currentSongId = ""
    override fun isInitialized(): Boolean {
        return prepared
    }

    /**
     * Must be assigned, here or through setCallbacks, before it is read, because the getter
     * asserts non-null and throws a NullPointerException otherwise.
     */
    override var callbacks1: Playback.PlaybackCallbacks?
        get() {


            return callbacks!!

        }
        set(value) {
            callbacks=value
        }


    /**
     * Reads from the current exoPlayer, so the id can differ after onPlayerError swaps in a new
     * instance.
     */
    override fun getAudioSessionId(): Int {
        return exoPlayer.audioSessionId
    }

    /**
     * Refreshes playingState from the player on every call, and still returns false while no
     * source is prepared, even if the player reports playing.
     */
    override fun isPlaying(): Boolean {
        playingState.set(exoPlayer.isPlaying)
        return prepared && playingState.get()
    }

    /**
     * Uses the ExoUtil data source factory and a local wake mode so the CPU stays awake during
     * playback. It is a var so onPlayerError can replace it, and a null context throws here at
     * construction.
     */
    private var exoPlayer =
        ExoPlayer.Builder(context!!)
            .setMediaSourceFactory(DefaultMediaSourceFactory(ExoUtil.getDataSourceFactory(context)))
            .setWakeMode(C.WAKE_MODE_LOCAL)
            .build()


    override fun setDataSource(
        path: String
    ): Boolean {
        // Clearing first means a throwing or failed load leaves the player reported as not
        // initialized.
        prepared = false
        prepared = setDataSourceImpl(path)
        if (prepared) {
            // Passing null drops any held next builder and returns before the gapless branch.
            setNextDataSource(null)
        }
        return prepared
    }

    /**
     * Returns false without touching the player when context is null, and returns false when any
     * player call throws; the audio-effect broadcast is sent only after a successful prepare.
     */
    private fun setDataSourceImpl(s: String): Boolean {
        if (context == null) {
            return false
        }
        try {
            if (exoPlayer != null) {
                Log.d(TAG, "setDataSourceImpl: $s")
                // Stopping and rewinding resets the previous item before the new one replaces it.
                exoPlayer!!.stop()
                exoPlayer!!.seekTo(0)
                // The listener is attached here, so end and error events arrive only after a
                // source has been loaded through this method.
                exoPlayer!!.addListener(playerListener)
                val mediaItem = MediaItem.fromUri(s)
                exoPlayer!!.setMediaItem(mediaItem)
                exoPlayer!!.prepare()
            }
        } catch (e: Exception) {
            Log.d(TAG, "setDataSourceImpl: ${e.message}")
            return false
        }
        // Sent after prepare so EXTRA_AUDIO_SESSION carries the session of the player that is now
        // loaded.
        val intent: Intent =
            Intent(AudioEffect.ACTION_OPEN_AUDIO_EFFECT_CONTROL_SESSION)


        intent.putExtra(AudioEffect.EXTRA_AUDIO_SESSION, getAudioSessionId())
        intent.putExtra(AudioEffect.EXTRA_PACKAGE_NAME, context.getPackageName())
        intent.putExtra(AudioEffect.EXTRA_CONTENT_TYPE, AudioEffect.CONTENT_TYPE_MUSIC)
        context.sendBroadcast(intent)
        return true
    }

    /**
     * With null, it returns right after discarding nextBuilder. With a path and the
     * gap_less_playback preference on, it creates nextBuilder and reloads the path into exoPlayer
     * through setDataSourceImpl, and any failure there discards nextBuilder again. With the
     * preference off, it only rewinds the player.
     */
    override fun setNextDataSource(s: String?) {
        if (context == null) {
            return
        }

        try {
            currentBuilder!!.setMediaSourceFactory(DefaultMediaSourceFactory(ExoUtil.getDataSourceFactory(context))).build()
                .setMediaItem(MediaItem.EMPTY)

        } catch (e: IllegalArgumentException) {
            Log.i(TAG, "Next media player is current one, continuing")
        } catch (e: IllegalStateException) {
            // Returns before nextBuilder is cleared, so a held builder survives this path.
            Log.e(TAG, "Media player not initialized!")
            return
        }

        if (nextBuilder != null) {
            nextBuilder!!.build()?.release()
            nextBuilder = null
        }

        if (s == null) {
            return
        }

        exoPlayer!!.seekTo(0)
        // The preference is read on each call, so toggling it affects the next track without a
        // restart.
        if (PreferenceUtil.sharedPreferences.getBoolean("gap_less_playback", false)) {
            nextBuilder =ExoPlayer.Builder(context).setMediaSourceFactory(DefaultMediaSourceFactory(ExoUtil.getDataSourceFactory(context)))
                nextBuilder!!.setWakeMode(C.WAKE_MODE_LOCAL)

            exoPlayer.setAudioSessionId(getAudioSessionId())
            // A failed load, or an exception while setting the item, leaves nextBuilder null.
            if (setDataSourceImpl(s)) {
                try {
                    currentBuilder?.build()?.setMediaItem(MediaItem.fromUri(s))
                } catch (e: IllegalArgumentException) {
                    if (nextBuilder != null) {
                        nextBuilder!!.build()?.release()
                        nextBuilder = null
                    }

                } catch (e: java.lang.IllegalStateException) {
                    if (nextBuilder != null) {
                        nextBuilder!!.build()?.release()
                        nextBuilder = null
                    }

                }
            } else {
                if (nextBuilder != null) {
                    nextBuilder!!.build()?.release()
                    nextBuilder = null
                }

            }

        }

    }

    override fun start() {

    }

    override fun stop() {

    }

    override fun release() {
        exoPlayer.release()
    }

    /**
     * Returns false only when the player throws IllegalStateException.
     */
    override fun pause(): Boolean {
        try {
            exoPlayer.pause()
            return true;
        } catch (e: IllegalStateException) {
            return false;
        }
    }



    /**
     * Returns true early when the song id matches currentSongId, so a view is counted once per new
     * song. For example, play A counts, pause then play A does not count, and play B counts.
     */
    override fun play(): Boolean {
        try {
            exoPlayer.play()

            if(currentSongId==MusicPlayerRemote.song.id){
                return  true;
            }else {
                currentSongId= MusicPlayerRemote.song.id

            }
        } catch (e: IllegalStateException) {
            return false
        }

        try {
            // Each counted play launches on a new IO scope whose empty handler discards any
            // failure of the use case.
            CoroutineScope(
                Dispatchers.IO +
                        CoroutineExceptionHandler { coroutineContext, throwable -> }
            ).launch {
                increaseViewCountUseCase(currentSongId)
            }

        }catch (e:Exception){

        }

        return true
    }

    override fun seek(whereto: Int): Boolean {
        return false
    }

    override fun setVolume(vol: Float): Boolean {
        return false
    }

    override fun setCallbacks(callbacks: Playback.PlaybackCallbacks) {
        this.callbacks = callbacks
    }


    val playerListener: Player.Listener = object : Player.Listener {
        override fun onPlaybackStateChanged(state: Int) {

            when (state) {
                Player.STATE_IDLE -> {
                    Log.d(TAG, "STATE_IDLE: ")
                }
                Player.STATE_BUFFERING -> Log.d(TAG, "STATE_BUFFERING: ")
                Player.STATE_READY -> Log.d(TAG, "STATE_READY: ")
                // Reads the current song from MusicPlayerRemote; its path is asserted non-null, so
                // a null path throws here, before the download block.
                Player.STATE_ENDED -> {
                    Log.d(
                        TAG,
                        "STATE_ENDED: " + MusicPlayerRemote.song.path
                    )
                    Log.d(
                        TAG,
                        "STATE_ENDED: " + MusicPlayerRemote.song.title
                    )
                    val id: String = MusicPlayerRemote.song.id
                    val url: String = MusicPlayerRemote.song.path!!

                    if (context != null) {
                        try {
                            // result is not used
                            url.split("/")
                            // The request is keyed by song id. It is added to the download manager
                            // and also sent to NavaDownloadService as a non-foreground request,
                            // and any exception from either call is ignored.
                            @SuppressLint("UnsafeOptInUsageError") val downloadRequest =
                                DownloadRequest.Builder(id, Uri.parse(url)).build()
                            ExoUtil.getDownloadManager(context).addDownload(downloadRequest)
                            DownloadService.sendAddDownload(
                                context,
                                NavaDownloadService::class.java,
                                downloadRequest,  /* foreground= */false
                            )
                        } catch (e: java.lang.Exception) {
                        }
                    }


                    if (exoPlayer.equals(currentBuilder)) {
                        if (nextBuilder != null) {
                            exoPlayer!!.release()
                            currentBuilder = nextBuilder
                            nextBuilder = null
                            if (callbacks != null) callbacks!!.onTrackWentToNext()
                            return
                        }
                    }

                    // Callbacks are assumed to be MusicService, and the cast throws otherwise. The
                    // 30000 ms wake lock keeps the device awake while the handler processes
                    // message 1.
                    if (callbacks != null) {
                        val m = callbacks as MusicService
                        m.wakeLock.acquire(30000L)
                        m.playerHandler.sendEmptyMessage(1)

                    }
                }
            }
        }

        // Releases the failed player and builds a replacement with the same data source factory
        // and wake mode. The new instance has no media item and no playerListener until the next
        // setDataSourceImpl call.
        override fun onPlayerError(error: PlaybackException) {
            prepared = false

            exoPlayer!!.release()
            exoPlayer = ExoPlayer.Builder(context!!)
                .setMediaSourceFactory(DefaultMediaSourceFactory(ExoUtil.getDataSourceFactory(context))).build()
           exoPlayer.setWakeMode(C.WAKE_MODE_LOCAL);
        }
    }

    companion object {
        const val TAG = "MultiPlayer"

    }
}
