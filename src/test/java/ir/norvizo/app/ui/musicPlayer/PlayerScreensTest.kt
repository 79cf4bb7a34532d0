/*
 * Plays a three-song queue of server sounds in a launched MainActivity and checks that both the
 * mini player and the player's controls show the current song. It also checks that next and
 * previous walk the queue, and that the stream player and a notification page each host the album
 * cover fragment. The last test checks that a replaced player screen still drives the queue. Each
 * step is followed by an idle, so service callbacks and fragment transactions settle before views
 * are read.
 */
package ir.norvizo.app.ui.musicPlayer

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import ir.norvizo.AppRun
import ir.norvizo.R
import ir.norvizo.app.ui.main.MainActivity
import ir.norvizo.app.ui.musicPlayer.notificationView.NotificationViewFragment
import ir.norvizo.app.ui.musicPlayer.playerAlbumCover.PlayerAlbumCoverFragment
import ir.norvizo.app.ui.musicPlayer.streamPlayer.StreamFragment
import ir.norvizo.findFragment
import ir.norvizo.playerImplementation.models.Song
import ir.norvizo.playerImplementation.util.MusicPlayerRemote
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Playing server sounds from the running MainActivity: the mini player and the player screen follow the queue and its buttons. */
@RunWith(RobolectricTestRunner::class)
class PlayerScreensTest {
    private fun MainActivity.miniPlayer(): Fragment = supportFragmentManager.findFragmentById(R.id.miniPlayerFragment)!!
    /**
     * controls() looks the fragment up on each call, so after the player screen is replaced it
     * returns the new screen's controls.
     */
    private fun MainActivity.controls(): Fragment = supportFragmentManager.findFragmentByTag("PlayerFragment")!!
        .childFragmentManager.findFragmentById(R.id.playbackControlsFragment)!!

    /** Starts MainActivity and plays the server's sounds s1 to s3. */
    private fun AppRun.playThree(): MainActivity {
        val main = launchMain()
        // The ids run s1 to s3 with titles "sound 1" to "sound 3", and index 0 starts the first.
        MusicPlayerRemote.openQueue(0, (1..3).map { Song(id = "s$it", title = "sound $it", data = server.baseUrl() + "/dl1/voices/s$it.wav") })
        idle(500)
        return main
    }

    private fun Fragment.text(id: Int) = requireView().findViewById<TextView>(id).text.toString()

    @Test
    fun aPlayedSoundShowsInTheMiniPlayerAndThePlayerScreen() = AppRun().use { run ->
        val main = run.playThree()
        assertEquals("sound 1", main.miniPlayer().text(R.id.miniPlayerTitle))
        assertEquals("sound 1", main.controls().text(R.id.title))
    }

    @Test
    fun theNextAndPreviousButtonsMoveThroughTheQueue() = AppRun().use { run ->
        val main = run.playThree()
        // Next goes from index 0 to s2. Previous then goes back to s1, and that step is read from
        // the mini player, so both views are shown to follow the queue.
        main.controls().requireView().findViewById<android.view.View>(R.id.nextButton).performClick()
        run.idle(500)
        assertEquals("sound 2", main.controls().text(R.id.title))
        main.controls().requireView().findViewById<android.view.View>(R.id.previousButton).performClick()
        run.idle(500)
        assertEquals("sound 1", main.miniPlayer().text(R.id.miniPlayerTitle))
    }

    @Test
    fun theStreamPlayerAndANavaNotificationsPageHoldTheAlbumCover() = AppRun().use { run ->
        val main = run.playThree()
        run.idle(1000)
        // as the person page's stream button does
        main.showPlayerFragment(true)
        val stream = main.findFragment<StreamFragment>()!!
        assertTrue(stream.childFragmentManager.findFragmentById(R.id.playerAlbumCoverFragment) is PlayerAlbumCoverFragment)
        // The data "7", the type "nava" and the nava extra s1 form the intent that must open
        // NotificationViewFragment, which also hosts the album cover.
        run.mainController.newIntent(Intent(run.app, MainActivity::class.java).setAction(Intent.ACTION_VIEW).setDataAndType(Uri.parse("7"), "nava").putExtra("nava", "s1"))
        run.idle(2000)
        val page = main.findFragment<NotificationViewFragment>()!!
        assertTrue(page.childFragmentManager.findFragmentById(R.id.playerAlbumCoverFragment) is PlayerAlbumCoverFragment)
    }

    @Test
    fun aReplacedPlayerScreenLeavesTheNextTrackToTheNewOne() = AppRun().use { run ->
        val main = run.playThree()
        run.idle(1000)
        // as playing another row does
        main.showPlayerFragment(false)
        run.idle(500)
        main.controls().requireView().findViewById<View>(R.id.nextButton).performClick()
        run.idle(500)
        // The replacement's next button still moves the queue from s1 to s2.
        assertEquals("sound 2", main.controls().text(R.id.title))
    }
}
