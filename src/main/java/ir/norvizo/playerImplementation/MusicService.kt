/*
 * Runs playback as an Android service that holds a MultiPlayer, a playing queue beside an
 * unshuffled original copy, a media session, a notification and widget updates. Commands arrive as
 * intent actions in onStartCommand, as direct calls through MusicBinder, or through the session
 * callback; index changes from skip, rewind and play go through playIndex, which posts message 3
 * to playbackHandler on the main looper. Each state change goes through notifyChange, which first
 * refreshes the session, notification, widget and saved preferences in handleMusicEvent and then
 * broadcasts the action inside the package. Queues are written to the database on a separate
 * HandlerThread and read back by restoreQueuesAndPositionIfNecessary, which applies them on the
 * main thread. player is lateinit, so onCreate must run before anything reads it.
 */
package ir.norvizo.playerImplementation

import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.appwidget.AppWidgetManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.os.Binder
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import android.os.Looper
import android.os.PowerManager
import android.provider.MediaStore
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.media.AudioAttributesCompat
import androidx.media.AudioFocusRequestCompat
import androidx.media.AudioManagerCompat
import app.notification.helpers.Api26Impl
import ir.norvizo.app.utils.extentions.toOriginalPlayingQueue
import ir.norvizo.app.utils.extentions.toPlayingQueue
import ir.norvizo.data.database.DatabaseDao
import ir.norvizo.playerImplementation.appwidgets.AppWidgetText
import ir.norvizo.playerImplementation.models.Song
import ir.norvizo.playerImplementation.notification.PlayingNotification
import ir.norvizo.playerImplementation.notification.PlayingNotificationImpl
import ir.norvizo.playerImplementation.util.PreferenceUtil
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The foreground media service: owns the player, the playing queue, the media session, the
 * notification and the widget. Activities reach it through MusicPlayerRemote.
 */
class MusicService : Service(), KoinComponent {

    /**
     * Returned by onBind; its service property hands clients this running instance so they call
     * its methods directly.
     */
    inner class MusicBinder : Binder() {
        val service: MusicService get() = this@MusicService
    }

    /**
     * One binder per service instance, returned for every bind.
     */
    private val musicBind: IBinder = MusicBinder()
    /**
     * Resolved through Koin; read by saveQueues and by the restore read posted to the queue save
     * thread.
     */
    private val databaseDao: DatabaseDao by inject()
    /**
     * Set in onCreate; isPlaying, getCurrentPosition and onDestroy read it without a null check,
     * so none of them may run before onCreate.
     */
    lateinit var player: MultiPlayer
    /**
     * The order playback follows; in shuffle mode it is a shuffled copy whose first element is the
     * sound that was current when shuffling began.
     */
    var playingQueue = ArrayList<Song>()
    /**
     * The unshuffled order; turning shuffle off copies it back into playingQueue and finds the
     * current sound in it.
     */
    var originalPlayingQueue = ArrayList<Song>()
    /**
     * Index into playingQueue; -1 means nothing opened yet, and getSong then yields Song.DEFAULT.
     */
    var position = -1
    /**
     * Set by prepareNextTrack to the index whose sound was preloaded into the player.
     */
    var nextIndex = -1
    /**
     * Set by the pendingquitservice action and cleared by the stop, close and quitservice actions.
     */
    var pendingQuit = false
    var userPaused = false
    /**
     * Created in onCreate as a partial, non-reference-counted lock, so a single release frees it.
     */
    var wakeLock: PowerManager.WakeLock? = null
    /**
     * Receives message 3 (play the index in arg1), 5 (from openQueue without playing, index in
     * arg1), 6 (audio focus change, code in arg1) and 9 (from onCreate).
     */
    var playbackHandler: PlaybackHandler? = null
    var mediaSession: MediaSessionCompat? = null
    /**
     * Bound to queueSaveThread's looper, so work posted to it stays off the main thread.
     */
    private var queueSaveHandler: QueueSaveHandler? = null
    private lateinit var queueSaveThread: HandlerThread
    /**
     * A Runnable posted to uiThreadHandler 500 ms after the most recent seekTo.
     */
    private var throttledSeekHandler: ThrottledSeekHandler? = null
    private var playingNotification: PlayingNotification? = null
    private var mediaStoreObserver: MediaStoreObserver? = null
    private val uiThreadHandler = Handler(Looper.getMainLooper())
    /**
     * Set when a queue is opened or a restore begins; once true,
     * restoreQueuesAndPositionIfNecessary returns at once.
     */
    private var queuesRestored = false
    /**
     * Repeat and shuffle modes, loaded from preferences in onCreate and written back by
     * setRepeatMode and updateShuffleMode.
     */
    private var repeat = 0
    private var shuffle = 0

    /** 0 none, 1 the whole queue, 2 the current sound. */
    val repeatMode: Int get() = repeat
    /**
     * 0 keeps the original order, 1 is shuffled; updateShuffleMode rejects other values.
     */
    val shuffleMode: Int get() = shuffle

    /**
     * Built on first use, and the same instance is passed to requestAudioFocus and to both abandon
     * calls; focus changes are forwarded to playbackHandler as message 6 with the change code in
     * arg1.
     */
    private val audioFocusRequest by lazy {
        AudioFocusRequestCompat.Builder(AudioManagerCompat.AUDIOFOCUS_GAIN)
            .setOnAudioFocusChangeListener { focusChange ->
                playbackHandler?.obtainMessage(6, focusChange, 0)?.sendToTarget()
            }
            .setAudioAttributes(
                AudioAttributesCompat.Builder().setUsage(AudioAttributesCompat.USAGE_MEDIA)
                    .setContentType(AudioAttributesCompat.CONTENT_TYPE_MUSIC).build()
            ).build()
    }

    /**
     * Pauses when the system reports audio becoming noisy, such as headphones being unplugged.
     */
    private val becomingNoisyReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == AudioManager.ACTION_AUDIO_BECOMING_NOISY) pause()
        }
    }

    /**
     * Refreshes the widget ids carried by the intent, but only when its widget-name extra equals
     * app_widget; AppWidgetText.instance must be set by then or the !! throws.
     */
    private val widgetIntentReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.getStringExtra("ir.norvizo.musicapp_widget_name") == "app_widget") {
                AppWidgetText.instance!!.updateWidget(this@MusicService, intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS))
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
        // Not reference counted, so the one release in onDestroy frees it however many acquires
        // happened.
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, javaClass.name).apply { setReferenceCounted(false) }
        // The player and its handler share the main looper: ExoPlayer is only used on the thread
        // that built it.
        player = MultiPlayer(this)
        // The player gets a back reference to this service before anything else can use it.
        player.serviceRef = this
        // Runs on the main looper, the thread that built the player, so playback messages touch
        // the player on its own thread.
        playbackHandler = PlaybackHandler(this, Looper.getMainLooper())
        // Started before QueueSaveHandler is built, because the thread's looper exists only after
        // start.
        queueSaveThread = HandlerThread("QueueSaveHandler").apply { start() }
        queueSaveHandler = QueueSaveHandler(this, queueSaveThread.looper)
        // Posts through the UI handler, which seekTo reschedules on every seek.
        throttledSeekHandler = ThrottledSeekHandler(this, uiThreadHandler)
        setupMediaSession()
        // The notification gets its service and manager before createChannel, which runs once
        // here.
        playingNotification = PlayingNotificationImpl(this).also {
            it.service = this
            it.notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            it.createChannel()
        }
        // Both receivers are unregistered in onDestroy; the filters match the actions checked in
        // their onReceive.
        Api26Impl.registerBecomingNoisyReceiver(this, becomingNoisyReceiver, IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY))
        Api26Impl.registerWidgetIntentReceiver(this, widgetIntentReceiver, IntentFilter("ir.norvizo.music.appwidgetupdate"))
        // Watches external audio media and its descendant URIs, dispatching on the UI handler;
        // unregistered in onDestroy.
        mediaStoreObserver = MediaStoreObserver(this, uiThreadHandler).also {
            contentResolver.registerContentObserver(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, true, it)
        }
        // Missing keys give 0 for both modes: no repeat and no shuffle.
        repeat = PreferenceUtil.sharedPreferences.getInt("REPEAT_MODE", 0)
        shuffle = PreferenceUtil.sharedPreferences.getInt("SHUFFLE_MODE", 0)
        // Posted to the main looper, so it is handled only after onCreate returns and every field
        // above is set.
        playbackHandler!!.sendEmptyMessage(9)
        // setPackage keeps the broadcast inside this app; onDestroy sends the matching destroyed
        // action.
        sendBroadcast(Intent("ir.norvizo.music.musicservicecreated").setPackage(packageName))
    }

    private fun setupMediaSession() {
        val mediaButtonReceiver = ComponentName(applicationContext, MediaButtonIntentReceiver::class.java)
        val mediaButtonIntent = Intent(Intent.ACTION_MEDIA_BUTTON).setComponent(mediaButtonReceiver)
        // Media button presses are routed by this immutable PendingIntent to
        // MediaButtonIntentReceiver.
        val pendingIntent = PendingIntent.getBroadcast(applicationContext, 0, mediaButtonIntent, PendingIntent.FLAG_IMMUTABLE)
        mediaSession = MediaSessionCompat(this, "NavaPlayer", mediaButtonReceiver, pendingIntent).apply {
            // Transport controls from the session go to MediaSessionCallback, which holds this
            // service.
            setCallback(MediaSessionCallback(applicationContext, this@MusicService))
            setMediaButtonReceiver(pendingIntent)
            isActive = true
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent or an unknown action does nothing but return START_NOT_STICKY.
        when (intent?.action) {
            "ir.norvizo.music.togglepause" -> if (isPlaying) pause() else play()
            "ir.norvizo.music.pause" -> pause()
            "ir.norvizo.music.play" -> play()
            "ir.norvizo.music.rewind" -> if (getCurrentPosition() > 2000) seekTo(0) else playPrevious()
            "ir.norvizo.music.skip" -> playIndex(getNextPosition(true))
            "ir.norvizo.music.stop", "ir.norvizo.music.close", "ir.norvizo.music.quitservice" -> {
                // The stop actions clear any pending quit before stopping playback.
                pendingQuit = false
                stopPlayback()
            }
            "ir.norvizo.music.pendingquitservice" -> pendingQuit = true
        }
        // After the system kills the service it is not recreated unless new start intents are
        // pending.
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent): IBinder = musicBind

    /**
     * Stops the service when every client has unbound while nothing plays; returning true asks for
     * onRebind on a later bind.
     */
    override fun onUnbind(intent: Intent): Boolean {
        if (!isPlaying) stopSelf()
        return true
    }

    /**
     * Tears down in order: receivers and observer, session deactivation, notification, saved
     * in-track position, audio focus, then player stop and release, pending playback messages, the
     * save thread, the session and finally the wake lock.
     */
    override fun onDestroy() {
        unregisterReceiver(becomingNoisyReceiver)
        unregisterReceiver(widgetIntentReceiver)
        mediaStoreObserver?.let { contentResolver.unregisterContentObserver(it) }
        mediaSession?.isActive = false
        playingNotification?.stop()
        // Saved before the player is stopped and released, so the position still comes from the
        // loaded sound.
        savePositionInTrack()
        AudioManagerCompat.abandonAudioFocusRequest(getSystemService(Context.AUDIO_SERVICE) as AudioManager, audioFocusRequest)
        player.stop()
        player.player.release()
        playbackHandler?.removeCallbacksAndMessages(null)
        // quitSafely handles messages already due, such as a queued save, before the looper ends.
        queueSaveThread.quitSafely()
        mediaSession?.release()
        wakeLock?.release()
        sendBroadcast(Intent("ir.norvizo.music.musicservicedestroyed").setPackage(packageName))
        super.onDestroy()
    }

    /**
     * Posts to the main looper; the runnable runs later even when called from the main thread.
     */
    fun runOnUiThread(runnable: Runnable) {
        uiThreadHandler.post(runnable)
    }

    /**
     * Follows playWhenReady rather than actual output, and is false until the player is
     * initialized.
     */
    val isPlaying: Boolean get() = player.isInitialized && player.player.playWhenReady

    /** Playing, or waiting for data to play. */
    val isPlayerActive: Boolean get() = isPlaying

    /**
     * Also true for an empty queue with position -1, since 0 - 1 is -1.
     */
    val isLastPosition: Boolean get() = position == playingQueue.size - 1

    val currentSong: Song get() = getSong(position)

    /**
     * Any out-of-range index, including -1, yields Song.DEFAULT instead of throwing.
     */
    fun getSong(position: Int): Song = playingQueue.getOrNull(position) ?: Song.DEFAULT

    fun isStream(): Boolean = currentSong.onlineStream

    /**
     * 0 before initialization; the Long is narrowed to Int, which holds up to about 24.8 days in
     * milliseconds.
     */
    fun getCurrentPosition(): Int = if (player.isInitialized) player.player.currentPosition.toInt() else 0

    /** Replaces the queue and opens the sound at [startPosition]; plays it at once when asked. */
    @Synchronized
    fun openQueue(queue: List<Song>?, startPosition: Int, startPlaying: Boolean) {
        // A null or empty queue, or a start outside its indices, returns without touching
        // anything; a 3-sound queue accepts 0, 1 or 2.
        if (queue.isNullOrEmpty() || startPosition !in queue.indices) return
        // Both lists are fresh copies, so later edits to the caller's list do not reach them.
        originalPlayingQueue = ArrayList(queue)
        playingQueue = ArrayList(originalPlayingQueue)
        // In shuffle mode the chosen sound moves to index 0 and the rest are shuffled; from [a, b,
        // c] with start 2, c comes first and playback starts at 0.
        val start = if (shuffle == 1) {
            val current = playingQueue.removeAt(startPosition)
            playingQueue.shuffle()
            playingQueue.add(0, current)
            0
        } else startPosition
        // Set here so a later restore cannot overwrite this queue.
        queuesRestored = true
        notifyChange("ir.norvizo.music.queuechanged")
        // Playing goes through playIndex; otherwise message 5 carries the start index in arg1.
        if (startPlaying) playIndex(start)
        else playbackHandler!!.obtainMessage(5, start, 0).sendToTarget()
    }

    /** Opens the sound at [position] and prepares the one after it. */
    @Synchronized
    fun playSongAt(position: Int): Boolean {
        // position is set before setDataSource so currentSong is the requested sound; an
        // out-of-range index opens Song.DEFAULT's data.
        this.position = position
        val prepared = player.setDataSource(currentSong.data, currentSong.id)
        // The following sound is preloaded only when the current one opened.
        if (prepared) prepareNextTrack()
        // metachanged is sent whether or not the sound opened.
        notifyChange("ir.norvizo.music.metachanged")
        return prepared
    }

    /** Plays the sound at [position] through the playback handler. */
    fun playIndex(position: Int) {
        // A play request not yet handled is dropped, so rapid skips play only the last index asked
        // for.
        playbackHandler?.removeMessages(3)
        playbackHandler?.obtainMessage(3, position, 0)?.sendToTarget()
    }

    fun prepareNextTrack() {
        // Uses force false, so in repeat-one mode the current index is preloaded again.
        nextIndex = getNextPosition(false)
        getSong(nextIndex).let { player.preloadNext(it.data, it.id) }
    }

    /**
     * Worked with 3 sounds at position 2: mode 0 gives 2, mode 1 gives 0, mode 2 gives 0 when
     * forced and 2 when not; at position 0, mode 2 unforced gives 0 and forced gives 1.
     */
    fun getNextPosition(force: Boolean): Int {
        var position = position + 1
        when (repeatMode) {
            1 -> if (isLastPosition) position = 0
            2 -> if (force) {
                if (isLastPosition) position = 0
            } else position -= 1
            else -> if (isLastPosition) position -= 1
        }
        return position
    }

    /**
     * Worked with 3 sounds at position 0: mode 0 gives 0, mode 1 gives 2, mode 2 gives 2 when
     * forced and 0 when not.
     */
    fun getPreviousPosition(force: Boolean): Int {
        var newPosition = position - 1
        when (repeatMode) {
            1 -> if (newPosition < 0) newPosition = playingQueue.size - 1
            2 -> if (force) {
                if (newPosition < 0) newPosition = playingQueue.size - 1
            } else newPosition = position
            else -> if (newPosition < 0) newPosition = 0
        }
        return newPosition
    }

    /**
     * Forced, so repeat-one still moves back a sound instead of replaying it.
     */
    fun playPrevious() = playIndex(getPreviousPosition(true))

    @Synchronized
    fun play() {
        if (playingQueue.isEmpty()) return
        // Plays only when focus is granted at once; a failed or delayed grant returns without
        // playing or notifying.
        if (AudioManagerCompat.requestAudioFocus(getSystemService(Context.AUDIO_SERVICE) as AudioManager, audioFocusRequest)
            != AudioManager.AUDIOFOCUS_REQUEST_GRANTED
        ) return
        // An uninitialized player is opened through playIndex instead, with position -1 raised to
        // 0.
        if (!player.isInitialized) {
            playIndex(position.coerceAtLeast(0))
            return
        }
        player.start()
        notifyChange("ir.norvizo.music.playstatechanged")
    }

    fun pause() {
        // playstatechanged is sent even when no player was initialized.
        if (player.isInitialized) player.player.pause()
        notifyChange("ir.norvizo.music.playstatechanged")
    }

    /**
     * Returns -1 when nothing is loaded, otherwise the requested millis.
     */
    fun seekTo(millis: Int): Int {
        if (!player.isInitialized) return -1
        player.player.seekTo(millis.toLong())
        // Each seek restarts the 500 ms delay, so a drag of many seeks runs throttledSeekHandler
        // once, 500 ms after the last.
        uiThreadHandler.removeCallbacks(throttledSeekHandler!!)
        uiThreadHandler.postDelayed(throttledSeekHandler!!, 500)
        return millis
    }

    fun stopPlayback() {
        // pause triggers playstatechanged, which saves the position only when above 0; the
        // explicit save after it covers 0 as well.
        pause()
        savePositionInTrack()
        player.stop()
        playingNotification?.stop()
        AudioManagerCompat.abandonAudioFocusRequest(getSystemService(Context.AUDIO_SERVICE) as AudioManager, audioFocusRequest)
        notifyChange("ir.norvizo.music.playstatechanged")
    }

    fun setRepeatMode(mode: Int) {
        // Values outside 0..2 are ignored; the next sound is preloaded again because
        // getNextPosition depends on the mode.
        if (mode !in 0..2) return
        repeat = mode
        PreferenceUtil.sharedPreferences.edit().putInt("REPEAT_MODE", mode).apply()
        prepareNextTrack()
        notifyChange("ir.norvizo.music.repeatmodechanged")
    }

    /**
     * Steps through 0, 1, 2 and back to 0.
     */
    fun cycleRepeatMode() = setRepeatMode((repeatMode + 1) % 3)

    /** 1 shuffles the queue with the current sound first; 0 puts back the original order at that sound. */
    fun updateShuffleMode(mode: Int) {
        // With position outside the queue, only the saved mode and the shufflemodechanged
        // broadcast change.
        if (mode !in 0..1) return
        shuffle = mode
        PreferenceUtil.sharedPreferences.edit().putInt("SHUFFLE_MODE", mode).apply()
        if (position in playingQueue.indices) {
            val current = playingQueue[position]
            if (mode == 1) {
                // A new list is shuffled and assigned, so a list obtained from playingQueue before
                // this call keeps its order.
                playingQueue = ArrayList(playingQueue).apply { removeAt(position); shuffle(); add(0, current) }
                position = 0
            } else {
                playingQueue = ArrayList(originalPlayingQueue)
                // indexOf finds the first equal sound; when it is absent the -1 becomes 0.
                position = playingQueue.indexOf(current).coerceAtLeast(0)
            }
            prepareNextTrack()
            notifyChange("ir.norvizo.music.queuechanged")
        }
        notifyChange("ir.norvizo.music.shufflemodechanged")
    }

    fun updatePlaybackState() {
        // Advertises a fixed set of actions plus a repeat custom action; the state is only PLAYING
        // or PAUSED, at speed 1.
        mediaSession?.setPlaybackState(
            PlaybackStateCompat.Builder()
                .setActions(
                    PlaybackStateCompat.ACTION_PLAY or PlaybackStateCompat.ACTION_PAUSE or
                        PlaybackStateCompat.ACTION_PLAY_PAUSE or PlaybackStateCompat.ACTION_SKIP_TO_NEXT or
                        PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS or PlaybackStateCompat.ACTION_STOP or
                        PlaybackStateCompat.ACTION_SEEK_TO
                )
                .setState(
                    if (isPlaying) PlaybackStateCompat.STATE_PLAYING else PlaybackStateCompat.STATE_PAUSED,
                    getCurrentPosition().toLong(), 1f
                )
                .addCustomAction("ir.norvizo.music.cyclerepeat", "repeat", android.R.drawable.ic_menu_rotate)
                .build()
        )
    }

    private fun updateMediaSessionMetaData() {
        val song = currentSong
        mediaSession?.setMetadata(
            MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, song.id)
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, song.title)
                .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, song.artistName)
                .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, song.albumName)
                .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, song.duration)
                .putLong(MediaMetadataCompat.METADATA_KEY_TRACK_NUMBER, (position + 1).toLong())
                .putLong(MediaMetadataCompat.METADATA_KEY_NUM_TRACKS, playingQueue.size.toLong())
                .build()
        )
    }

    /** Updates the service's own parts (session, notification, widget, saved state) and tells the app. */
    fun notifyChange(what: String) {
        // Local parts are refreshed first, so the session and saved state are current when the
        // broadcast goes out.
        handleMusicEvent(what)
        broadcastChange(what)
    }

    fun handleMusicEvent(what: String) {
        when (what) {
            "ir.norvizo.music.playstatechanged" -> {
                updatePlaybackState()
                updateNotificationAndWidget()
                // Saves the in-track position only when paused past 0 ms.
                if (!isPlaying && getCurrentPosition() > 0) savePositionInTrack()
            }
            "ir.norvizo.music.metachanged" -> {
                updateMediaSessionMetaData()
                updatePlaybackState()
                updateNotificationAndWidget()
                // A new sound saves both its queue index and its in-track position.
                savePosition()
                savePositionInTrack()
            }
            "ir.norvizo.music.queuechanged" -> {
                updateMediaSessionMetaData()
                // A queue change schedules a database save off the main thread and saves the index
                // now.
                saveState()
                // An emptied queue removes the notification.
                if (playingQueue.isEmpty()) playingNotification?.stop()
            }
        }
    }

    private fun updateNotificationAndWidget() {
        if (playingQueue.isNotEmpty()) playingNotification?.update()
        // AppWidgetText.instance must already be set here, or the !! throws.
        AppWidgetText.instance!!.updateWidget(this, null)
    }

    fun broadcastChange(what: String) {
        // setPackage limits delivery to receivers in this app.
        sendBroadcast(Intent(what).setPackage(packageName))
    }

    /** The public form of a change, for scrobblers and lock screens. */
    fun sendScrobbleBroadcast(what: String) {
        val song = currentSong
        // The action's app prefix is swapped, so ir.norvizo.music.metachanged goes out as
        // com.android.music.metachanged.
        sendBroadcast(
            Intent(what.replace("ir.norvizo.music", "com.android.music"))
                .putExtra("id", song.id)
                .putExtra("artist", song.artistName)
                .putExtra("album", song.albumName)
                .putExtra("track", song.title)
                .putExtra("duration", song.duration)
                .putExtra("position", getCurrentPosition().toLong())
                .putExtra("playing", isPlaying)
                .putExtra("scrobbling_source", packageName)
        )
    }

    private fun saveState() {
        // Removing message 0 first keeps at most one save pending, so a burst of queue changes
        // writes once.
        queueSaveHandler?.removeMessages(0)
        queueSaveHandler?.sendEmptyMessage(0)
        savePosition()
    }

    private fun savePosition() {
        PreferenceUtil.sharedPreferences.edit().putInt("POSITION", position).apply()
    }

    fun savePositionInTrack() {
        PreferenceUtil.sharedPreferences.edit().putInt("POSITION_IN_TRACK", getCurrentPosition()).apply()
    }

    /** Runs on the queue save thread: playing_queue and original_playing_queue get the current queues. */
    fun saveQueues() {
        // Each table is deleted and then rewritten from a snapshot copy of its queue, followed by
        // the index.
        databaseDao.deletePlayingQueue()
        databaseDao.savePlayingQueue(ArrayList(playingQueue).toPlayingQueue())
        databaseDao.deleteOriginalPlayingQueue()
        databaseDao.saveOriginalPlayingQueue(ArrayList(originalPlayingQueue).toOriginalPlayingQueue())
        savePosition()
    }

    /** Brings back the saved position after a restart, unless a queue was opened meanwhile. */
    @Synchronized
    fun restoreQueuesAndPositionIfNecessary() {
        // Returns if a queue was opened or a restore already began; the flag is set before the
        // asynchronous work so a second call does nothing.
        if (queuesRestored || playingQueue.isNotEmpty()) return
        queuesRestored = true
        // Read on the save thread, applied on the player's thread.
        queueSaveHandler?.post {
            val restoredQueue = databaseDao.getPlayingQueue().map { it.mapToDomain() }
            val restoredOriginalQueue = databaseDao.getOriginalPlayingQueue().map { it.mapToDomain() }
            // The -1 defaults make a missing position fail the range check below and a missing
            // in-track position skip the seek.
            val restoredPosition = PreferenceUtil.sharedPreferences.getInt("POSITION", -1)
            val restoredPositionInTrack = PreferenceUtil.sharedPreferences.getInt("POSITION_IN_TRACK", -1)
            uiThreadHandler.post {
                // Gives up if a queue was opened during the read, or if the saved index does not
                // fit, such as index 4 with 3 sounds.
                if (playingQueue.isNotEmpty() || restoredPosition !in restoredQueue.indices) return@post
                playingQueue = ArrayList(restoredQueue)
                // An empty saved original order falls back to the restored playing queue.
                originalPlayingQueue = ArrayList(restoredOriginalQueue.ifEmpty { restoredQueue })
                playSongAt(restoredPosition)
                // Seeks only to a positive saved offset; seekTo itself does nothing when the
                // player did not initialize.
                if (restoredPositionInTrack > 0) seekTo(restoredPositionInTrack)
                notifyChange("ir.norvizo.music.queuechanged")
            }
        }
    }

    /**
     * Lists the actions that may start playback; pause, stop and quit actions are not among them.
     */
    companion object {
        /** Actions that may start playback, and so may start the service in the foreground. */
        fun isPlaybackAction(action: String): Boolean = action in setOf(
            "ir.norvizo.music.togglepause", "ir.norvizo.music.play", "ir.norvizo.music.skip", "ir.norvizo.music.rewind"
        )
    }
}
