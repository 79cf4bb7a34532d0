/*
 * Robolectric tests that open VideoPlayerActivity, either with a hand-built argument bundle or
 * through the real list and person screens, and check what the player ends up with. openVideo
 * launches the main activity, builds the player activity from an Intent whose extras use the same
 * keys the activity's args read, and idles the run before returning. The tests then read the
 * current media item, the DownloadManager shadow, the view model's load-balancer state or the
 * playback state. Each test runs inside AppRun().use, so the run is closed when the test finishes.
 */
package ir.norvizo.app.ui.videoPlayer

import android.app.DownloadManager
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.Player
import ir.norvizo.AppRun
import ir.norvizo.R
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import ir.norvizo.app.ui.eulogist.EulogistInformationFragment
import ir.norvizo.app.ui.eulogist.video.ZentaTorFragment
import ir.norvizo.app.ui.videoList.VideoListFragment
import ir.norvizo.app.ui.videoList.VideoStoryListAdapter
import ir.norvizo.findFragment
import org.robolectric.Shadows.shadowOf
import ir.norvizo.app.base.Error
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.net.HttpURLConnection
import java.net.URL

/** A video row opens VideoPlayerActivity (as its navigation destination does, with the row's arguments). */
@RunWith(RobolectricTestRunner::class)
class VideoPlayerActivityTest {
    /** Starts the app, then the video [id] as a video row opens it. */
    private fun AppRun.openVideo(id: String, canDownload: Boolean = true): VideoPlayerActivity {
        launchMain()
        // A one-item videoItems array with position 0 makes the given id the video that plays;
        // canDownload is passed through so a test can turn downloading off.
        val args = bundleOf(
            "videoItems" to arrayOf(VideoItems(id, "clip", "https://balancer.mediahub.example/$id")),
            "position" to 0, "isOnlineStream" to true, "canDownload" to canDownload,
        )
        // setup() takes the activity through create, start and resume; idle(1500) runs after that,
        // so the load-balancer request and player creation have time to finish before a caller
        // reads player.
        return Robolectric.buildActivity(VideoPlayerActivity::class.java, Intent(app, VideoPlayerActivity::class.java).putExtras(args))
            .setup().get().also { idle(1500) }
    }

    @Test
    fun aVideoRowStartsThePlayerOnTheServersStreamUrlAndTheViewCountRises() = AppRun().use { run ->
        val player = run.openVideo("v1").player!!
        // localConfiguration is nullable on a Media3 MediaItem, so these !! calls fail the test if
        // the player was given no stream address.
        val uri = player.currentMediaItem!!.localConfiguration!!.uri.toString()
        // The stream must sit under the stub server's /dl1/videos/ path, which is not the https
        // address the row's VideoItems carried.
        assertTrue(uri, uri.startsWith(run.server.baseUrl() + "/dl1/videos/"))
        // The seed has 300 views of v1: the player's view makes 301, this call 302.
        val c = URL(run.server.baseUrl() + "/api/v1/view-count").openConnection() as HttpURLConnection
        // doOutput has to be set before outputStream is requested, because HttpURLConnection
        // refuses to write otherwise.
        c.requestMethod = "POST"; c.doOutput = true; c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write("""{"id":"v1"}""".toByteArray()) }
        // Reading inputStream sends the POST; the count reaches 302 only if the player's own view
        // was already recorded.
        assertTrue(c.inputStream.bufferedReader().readText().contains("\"seen\":302"))
        player.stop()
    }

    @Test
    fun theDownloadIconOfAVideoThatMayNotBeDownloadedFetchesNothing() = AppRun().use { run ->
        val activity = run.openVideo("v1", canDownload = false)
        // With canDownload false, a click on the download button must not queue anything.
        activity.binding.btnDownload.performClick()
        // requestCount is the number of requests enqueued on Robolectric's DownloadManager shadow;
        // here it must stay at zero.
        assertEquals(0, shadowOf(activity.getSystemService(DownloadManager::class.java)).requestCount)
        activity.player!!.stop()
    }

    @Test
    fun aStoryRowsVideoPlaysFromItsAddress() = AppRun().use { run ->
        val main = run.launchMain()
        main.navControllerLiveData!!.value!!.navigate(R.id.videoListFragment, bundleOf("slug" to "story-clips"))
        run.idle(3000)
        // Row 0 of the list screen is a story row with its own nested RecyclerView; the cast fails
        // if that row has a different view holder type.
        val row = main.findFragment<VideoListFragment>()!!.binding.recyclerVideoItems.findViewHolderForAdapterPosition(0) as VideoStoryListAdapter.VideoStoryListViewHolder
        row.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Under Robolectric, startActivity only records the Intent, so the Intent taken from
        // nextStartedActivity is built into a real activity here.
        val activity = Robolectric.buildActivity(VideoPlayerActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // the story list selects its first video after it settles; the two-second clip plays to its end
        repeat(50) { if (activity.player?.playbackState != Player.STATE_ENDED) { Thread.sleep(100); run.idle(100) } }
        // The wait before this check is at most 50 rounds of a 100 ms sleep plus idle(100), about
        // ten seconds.
        assertEquals(Player.STATE_ENDED, activity.player!!.playbackState)
    }

    @Test
    fun aPersonPagesVideoPlaysInThePlayer() = AppRun().use { run ->
        val main = run.launchMain()
        main.navControllerLiveData!!.value!!.navigate(R.id.eulogistInformationFragment, bundleOf("eulogistId" to "p4", "soundType" to "lecture"))
        run.idle(3000)
        // Setting currentItem to 1 switches the pager to its second page; the idle that follows
        // lets that page's fragment load its list.
        main.findFragment<EulogistInformationFragment>()!!.requireView().findViewById<ViewPager2>(R.id.pager).currentItem = 1
        run.idle(2000)
        // the videos tab: p4's one video, v2
        val videos = (main.findFragment<ZentaTorFragment>()!!.requireView() as ViewGroup).getChildAt(0) as RecyclerView
        videos.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val activity = Robolectric.buildActivity(VideoPlayerActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // The started Intent must carry the tapped video, so args.videoItems[0] has the id v2.
        assertEquals("v2", activity.args.videoItems[0].id)
        // This is the same bounded wait as in the story test: up to 50 rounds of sleeping and
        // idling until playback ends.
        repeat(50) { if (activity.player?.playbackState != Player.STATE_ENDED) { Thread.sleep(100); run.idle(100) } }
        assertEquals(Player.STATE_ENDED, activity.player!!.playbackState)
    }

    @Test
    fun aFailedLoadBalancerAnswerLeavesTheErrorStateAndNoPlayer() = AppRun().use { run ->
        val activity = run.openVideo("v404")
        // ViewModelProvider with the activity as owner returns the instance the activity already
        // uses, so this reads that instance's state.
        val state = ViewModelProvider(activity)[VideoPlayerViewModel::class.java].loadBalancerState.value
        // For v404 the load-balancer state must be an Error; state.toString() is printed if the
        // check fails.
        assertTrue(state.toString(), state is Error<*>)
        // Once the load balancer fails, no player is created.
        assertNull(activity.player)
    }
}
