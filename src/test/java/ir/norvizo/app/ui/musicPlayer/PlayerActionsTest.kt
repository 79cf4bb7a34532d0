/*
 * Plays one sound through MusicPlayerRemote inside a launched MainActivity and presses the
 * player's action buttons, against the stub server that AppRun runs. Helpers find the
 * PlayerFragment by its tag and its playback controls child, log in when a mobile is given, and
 * open a one-song queue before idling. Each test then reads the result back in one of three
 * places. These are the server's endpoints through run.call, Room through the DatabaseDao taken
 * from Koin, or the stub's /stub/logs for what was posted.
 */
package ir.norvizo.app.ui.musicPlayer

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import ir.norvizo.AppRun
import ir.norvizo.R
import ir.norvizo.app.ui.comments.CommentFragment
import ir.norvizo.app.ui.main.MainActivity
import ir.norvizo.app.ui.musicPlayer.addContent.AddContentFragment
import ir.norvizo.app.ui.musicPlayer.alveDor.AlveDorFragment
import ir.norvizo.app.ui.musicPlayer.calbeRia.CalbeRiaFragment
import ir.norvizo.app.ui.musicPlayer.normal.PlayerFragment
import ir.norvizo.app.ui.musicPlayer.setting.SettingBottomSheet
import ir.norvizo.data.database.DatabaseDao
import ir.norvizo.databinding.CommentFragmentBindingImpl
import ir.norvizo.findFragment
import ir.norvizo.onMainLooper
import ir.norvizo.playerImplementation.models.Song
import ir.norvizo.playerImplementation.util.MusicPlayerRemote
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** The player's actions on the playing sound: detail and like, lyrics, comments, report and suggestion, against the stub server. */
@RunWith(RobolectricTestRunner::class)
class PlayerActionsTest {
    /**
     * The cast throws if the fragment under this tag is missing or of another type.
     */
    private fun MainActivity.player() = supportFragmentManager.findFragmentByTag("PlayerFragment") as PlayerFragment
    /**
     * The controls live in the player's child fragment manager, not in the activity's.
     */
    private fun MainActivity.controls(): Fragment = player().childFragmentManager.findFragmentById(R.id.playbackControlsFragment)!!
    private fun Fragment.click(id: Int) = requireView().findViewById<View>(id).performClick()

    /** Logs in (when asked), starts MainActivity and plays [song] from the stub server. */
    private fun AppRun.play(song: Song, mobile: String? = "09120000001"): MainActivity {
        // With mobile = null no login happens; those tests use actions that need no account.
        mobile?.let { login(it) }
        val main = launchMain()
        MusicPlayerRemote.openQueue(0, listOf(song))
        // Half a second of idle lets the queue start and the screens bind the song.
        idle(500)
        return main
    }

    /** Does [click] on the player and returns the screen [T] it opens. */
    private inline fun <reified T : Fragment> MainActivity.screen(run: AppRun, click: MainActivity.() -> Unit): T {
        click()
        // The idle lets the click's navigation and loading run before findFragment looks for the
        // screen, and the !! fails the test if it never opened.
        run.idle(1000)
        return findFragment<T>()!!
    }

    private fun AppRun.sound(id: String, content: String? = null) =
        Song(id = id, title = "sound $id", data = server.baseUrl() + "/dl1/voices/$id.wav", content = content, description = "words of $id")

    @Test
    fun aSharedSoundLinkPlaysItAndItsLikeIsKeptOnTheServerAndInRoom() = AppRun().use { run ->
        run.login("09120000001")
        val main = run.launchMain()
        // newIntent hands the share link to the running activity, which must load and play s2 from
        // the link's path.
        run.mainController.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://share-host.example/nava/s2")))
        run.idle(1500)
        assertEquals("s2", MusicPlayerRemote.currentSong.id)
        // The title is checked against the server's data for s2, since no Song was built here.
        assertEquals("علمدار", main.controls().requireView().findViewById<TextView>(R.id.title).text.toString())
        val dao = GlobalContext.get().get<DatabaseDao>()
        // onMainLooper runs the DAO call on the main looper. The row for s2 exists before the
        // like, with liked false.
        assertEquals(false, onMainLooper { dao.loadGarteRen("s2") }!!.liked)
        main.controls().click(R.id.btnLike)
        run.idle(1000)
        // Read with the run's token, the user endpoint reports the like for this account.
        assertTrue(run.call("GET", "/api/user/v1/nava/s2", token = run.token)["liked"].asBoolean)
        assertEquals(true, onMainLooper { dao.loadGarteRen("s2") }!!.liked)
    }

    @Test
    fun aLikeOfASoundPlayedFromAListIsKeptInRoom() = AppRun().use { run ->
        val main = run.play(run.sound("s5"))
        val dao = GlobalContext.get().get<DatabaseDao>()
        // A sound played from a list has no Room row until it is liked, and the like below creates
        // the row.
        assertNull(onMainLooper { dao.loadGarteRen("s5") })
        main.controls().click(R.id.btnLike)
        run.idle(1000)
        assertTrue(run.call("GET", "/api/user/v1/nava/s5", token = run.token)["liked"].asBoolean)
        assertEquals(true, onMainLooper { dao.loadGarteRen("s5") }!!.liked)
        // the like animation ended: the button is back
        assertEquals(View.VISIBLE, main.controls().requireView().findViewById<View>(R.id.btnLike).visibility)
    }

    @Test
    fun theLyricsButtonOpensTheLyricsOfTheSound() = AppRun().use { run ->
        val main = run.play(run.sound("s1", content = "ct2"), mobile = null)
        val lyrics = main.screen<AlveDorFragment>(run) { controls().click(R.id.btnNava) }.binding.lyricsText.text.toString()
        // The stub's text for content ct2 must hold this phrase, and the failure message shows the
        // whole text.
        assertTrue(lyrics, lyrics.contains("ای اهل حرم"))
    }

    @Test
    fun aCommentIsAddedAndLikedAndAnEmptyOneIsRefused() = AppRun().use { run ->
        val main = run.play(run.sound("s3"))
        val comments = main.screen<CommentFragment>(run) { player().binding.imgNava.performClick() }
        // The first send has an empty input, and the server's total must stay 0.
        comments.binding.sendButton.performClick()
        run.idle(1000)
        assertEquals(0, run.call("GET", "/api/v1/s3/comments")["total"].asInt)
        comments.binding.commentInput.setText("زیبا بود")
        comments.binding.sendButton.performClick()
        run.idle(1000)
        // The cast to the Impl binding reaches commentsList, and row 0 is the comment just sent.
        val row = (comments.binding as CommentFragmentBindingImpl).commentsList.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("زیبا بود", row.findViewById<TextView>(R.id.txtUserMessage).text.toString())
        row.findViewById<View>(R.id.btnLike).performClick()
        run.idle(1000)
        // With the token, the server adds each comment's liked flag for this user.
        val saved = run.call("GET", "/api/v1/s3/comments", token = run.token)["comments"].asJsonArray[0].asJsonObject
        assertEquals("زیبا بود", saved["description"].asString)
        assertTrue(saved["liked"].asBoolean)
    }

    @Test
    fun theSettingsButtonSetsThePlaybackSpeedDownToTheSlowest() = AppRun().use { run ->
        val main = run.play(run.sound("s1"), mobile = null)
        // This click opens SettingBottomSheet, which is looked up after the idle.
        main.player().binding.imgReport.performClick()
        run.idle()
        val slider = main.findFragment<SettingBottomSheet>()!!.binding.playbackSpeedSlider
        // valueFrom is the slider's lowest value, and the player's speed must follow the slider at
        // once, with no idle in between.
        slider.value = slider.valueFrom
        assertEquals(slider.valueFrom, MusicPlayerRemote.musicService!!.player.player.playbackParameters.speed)
    }

    @Test
    fun aReportAndASuggestionReachTheServer() = AppRun().use { run ->
        val main = run.play(run.sound("s4"))
        // This click opens CalbeRiaFragment, where the report text is typed.
        val report = main.screen<CalbeRiaFragment>(run) { player().binding.imgVolume.performClick() }
        report.binding.messageInput.setText("صدا قطع می شود")
        report.binding.submitButton.performClick()
        run.idle(1000)
        // a sound without words: the words button asks for a suggestion of them
        val suggest = main.screen<AddContentFragment>(run) { controls().click(R.id.btnNava) }
        suggest.binding.contentInput.setText("متن این نوا")
        suggest.binding.sendButton.performClick()
        run.idle(1000)
        // The stub records posted reports and suggestions, and single() requires exactly one
        // suggestion.
        val logs = run.call("GET", "/stub/logs")
        assertTrue(logs["reports"].toString(), logs["reports"].toString().contains("صدا قطع می شود"))
        val suggestion = logs["sound_suggestions"].asJsonArray.single().asJsonObject
        assertEquals("s4", suggestion["sound_id"].asString)
        assertEquals("متن این نوا", suggestion["description"].asString)
    }
}
