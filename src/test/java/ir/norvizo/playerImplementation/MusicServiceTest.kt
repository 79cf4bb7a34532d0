/*
 * Runs MusicPlayerRemote and MusicService under Robolectric against three short sounds, s1 to s3,
 * served as wav files by a ContentServer that each test starts. bind() takes the service from
 * Host.prepare() and binds to it. idle() advances the paused main looper by 500 ms, so posted work
 * runs before the next assertion. MusicPlayerRemote.musicService is static and shared between
 * tests, so stop() stops playback and clears it before stopping the server. Some checks poll with
 * short sleeps for results that arrive late.
 */
package ir.norvizo.playerImplementation

import android.app.Notification
import android.app.NotificationManager
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.widget.TextView
import ir.norvizo.AppRun
import ir.norvizo.Host
import ir.norvizo.R
import ir.norvizo.playerImplementation.appwidgets.AppWidgetText
import ir.norvizo.playerImplementation.models.Song
import ir.norvizo.playerImplementation.util.MusicPlayerRemote
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.ContentServer

/** Playback through MusicPlayerRemote and MusicService with sounds from the stub server. */
@RunWith(RobolectricTestRunner::class)
class MusicServiceTest {
    private lateinit var server: ContentServer
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Lazy because server is only assigned in start(); building the URLs at construction would
     * read the lateinit before it is set.
     */
    private val songs by lazy {
        (1..3).map { Song(id = "s$it", title = "sound $it", data = server.baseUrl() + "/dl1/voices/s$it.wav") }
    }

    @Before
    fun start() {
        server = ContentServer.start(AppRun.port)
    }

    @After
    fun stop() {
        MusicPlayerRemote.musicService?.stopPlayback()
        MusicPlayerRemote.musicService = null
        server.stop()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    /** Creates the service and binds to it the way activities do. */
    private fun bind(): MusicService {
        val service = Host.prepare()
        // The bind call must return non-null; the idle() after it lets the connection reach
        // MusicPlayerRemote before the service is used.
        assertNotNull(MusicPlayerRemote.bindToService(app, null))
        idle()
        return service
    }

    @Test
    fun playingAQueueReachesTheServiceAndShowsTheCurrentSound() {
        val service = bind()
        assertTrue(MusicPlayerRemote.musicService === service)
        MusicPlayerRemote.openQueue(0, songs)
        idle()
        assertEquals("s1", MusicPlayerRemote.currentSong.id)
        assertEquals(3, MusicPlayerRemote.queue.size)
        assertTrue(MusicPlayerRemote.isPlaying)
    }

    @Test
    fun nextPreviousAndSeekMoveThroughTheQueue() {
        bind()
        MusicPlayerRemote.openQueue(0, songs)
        idle()
        MusicPlayerRemote.playNextSong()
        idle()
        assertEquals("s2", MusicPlayerRemote.currentSong.id)
        MusicPlayerRemote.back()
        idle()
        assertEquals("s1", MusicPlayerRemote.currentSong.id)
        // seekTo returns the position it was given, 1000 here.
        assertEquals(1000, MusicPlayerRemote.seekTo(1000))
        // One cycle of repeat mode lets next from the last sound wrap round: playSongAt(2) picks
        // s3, and playNextSong then has to land on s1.
        MusicPlayerRemote.cycleRepeatMode()
        MusicPlayerRemote.playSongAt(2)
        idle()
        MusicPlayerRemote.playNextSong()
        idle()
        assertEquals("s1", MusicPlayerRemote.currentSong.id)
    }

    @Test
    fun theQueueIsSavedAndComesBackInANewService() {
        val first = bind()
        MusicPlayerRemote.openQueue(1, songs)
        idle()
        // under load the short sound may already have moved on: the saved position is the one to come back
        val current = first.currentSong.id
        first.saveQueues()
        first.stopPlayback()
        // Built straight from Robolectric, without bind() or openQueue, so its queue is expected
        // to come from what saveQueues() stored.
        val second = Robolectric.buildService(MusicService::class.java).create().get()
        // Polls at most ten times, each round sleeping 50 ms and idling the looper, and stops
        // waiting once the restored queue is present.
        repeat(10) { if (second.playingQueue.isEmpty()) { Thread.sleep(50); idle() } }
        assertEquals(listOf("s1", "s2", "s3"), second.playingQueue.map { it.id })
        assertEquals(current, second.currentSong.id)
    }

    @Test
    fun aMediaButtonTogglesPlayback() {
        val service = bind()
        MusicPlayerRemote.openQueue(0, songs)
        idle()
        assertTrue(service.isPlaying)
        // Clearing the recorded starts makes nextStartedService the command the receiver sends,
        // not an earlier start.
        shadowOf(app).clearStartedServices()
        val now = SystemClock.uptimeMillis()
        MediaButtonIntentReceiver().onReceive(app, Intent(Intent.ACTION_MEDIA_BUTTON)
            .putExtra(Intent.EXTRA_KEY_EVENT, KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, 0)))
        idle()
        val command = shadowOf(app).nextStartedService
        assertEquals("ir.norvizo.music.togglepause", command.action)
        // Robolectric records started services without running them, so the test hands the command
        // to the service itself.
        service.onStartCommand(command, 0, 1)
        assertFalse(service.isPlaying)
        // the session's shuffle action turns shuffle on, keeping the current sound first
        MediaSessionCallback(app, service).onCustomAction("ir.norvizo.music.toggleshuffle", null)
        idle()
        assertEquals(1, service.shuffleMode)
        assertEquals("s1", service.playingQueue.first().id)
    }

    @Test
    fun theNotificationAndANewWidgetShowTheCurrentSound() {
        val service = bind()
        val cover = server.baseUrl() + "/dl1/images/p1.png"
        // The cover URL travels in composer, and artistName is what the notification is expected
        // to show as its text.
        MusicPlayerRemote.openQueue(0, songs.map { Song(id = it.id, title = it.title, data = it.data, composer = cover, artistName = "رضا توانا") })
        // the artwork comes from the image host on Glide's threads
        repeat(20) { if (shadowOf(service).lastForegroundNotification == null) { Thread.sleep(50); idle() } }
        // single() fails if there is no notification or more than one.
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("sound 1", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("رضا توانا", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // a widget placed now asks the running service for the current sound
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val widget = widgets.createWidget(AppWidgetText::class.java, R.layout.app_widget_text)
        idle()
        assertEquals("sound 1", widgets.getViewFor(widget).findViewById<TextView>(R.id.title).text.toString())
    }
}
