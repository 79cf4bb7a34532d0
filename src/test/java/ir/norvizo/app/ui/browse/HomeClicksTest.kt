package ir.norvizo.app.ui.browse

import android.app.DownloadManager
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import ir.norvizo.R
import ir.norvizo.app.ui.navaFilters.filterNavabank.garraNor.CustomArrayAdapter
import ir.norvizo.app.ui.playListRow.SoundsListAdapterBase
import ir.norvizo.domain.model.NavaItem
import androidx.viewpager.widget.ViewPager
import android.widget.Spinner
import androidx.media3.common.Player
import ir.norvizo.AppRun
import ir.norvizo.app.ui.story.StoryFragment
import ir.norvizo.app.ui.videoPlayer.VideoPlayerActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import ir.norvizo.app.ui.home.HomeFragment
import ir.norvizo.app.ui.home.SliderHeaderAdapter
import ir.norvizo.app.ui.main.MainActivity
import ir.norvizo.app.ui.rows.RowNavaFragment
import ir.norvizo.app.ui.rows.page.PageFragment
import ir.norvizo.app.ui.dynamicAdapter.HomeItemsAdapter
import ir.norvizo.app.ui.videoListStoryRowWithPaginate.QuameTecPaginateFragment
import ir.norvizo.app.ui.videoListStoryRows.QuameTecFragment
import ir.norvizo.findFragment
import ir.norvizo.playerImplementation.util.MusicPlayerRemote
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Clicks on the home page's banner: each slide type goes where HomeViewModel's click listener routes it. */
@RunWith(RobolectricTestRunner::class)
class HomeClicksTest {
    @Test
    fun aSoundSlidePlaysTheSound() = AppRun().use { run ->
        val main = openSlide(run, 1)
        // HomeViewModel fetches the sound and plays a one-sound queue
        assertEquals("s1", MusicPlayerRemote.currentSong.id)
    }

    @Test
    fun aStorySlideOpensItsVideos() = AppRun().use { run ->
        val main = openSlide(run, 4)
        // the seed's stories row holds four videos, drawn in the screen's list
        assertEquals(4, main.findFragment<QuameTecFragment>()!!.binding.recyclerVideoItems.adapter!!.itemCount)
    }

    @Test
    fun theStoryRowsMoreOpensItsSubjectsVideosPageByPage() = AppRun().use { run ->
        run.server.setSetting("searchPageSize", "1")
        val home = run.openHome()
        val main = home.requireActivity() as MainActivity
        val row = home.itemsAdapter!!.items.indexOfFirst { it.contentType == "video_story_items" }
        home.binding.recyclerView.scrollToPosition(row)
        run.idle()
        val holder = home.binding.recyclerView.findViewHolderForAdapterPosition(row) as HomeItemsAdapter.ViewHolderPackageSlider
        holder.moreLayout.performClick()
        run.idle(3000)
        val list = main.findFragment<QuameTecPaginateFragment>()!!
        assertEquals(1, list.adapter!!.itemCount)
        // one video fills no screen: a short list lets it scroll to its end
        list.binding.recyclerVideoItems.layoutParams.height = 1
        list.binding.recyclerVideoItems.requestLayout()
        run.idle()
        list.binding.recyclerVideoItems.scrollBy(0, 100_000)
        run.idle(3000)
        assertEquals(2, list.adapter!!.itemCount)
    }

    @Test
    fun aRowSlideOpensTheRowList() = AppRun().use { run ->
        val main = openSlide(run, 0)
        val row = main.findFragment<RowNavaFragment>()!!
        assertEquals("row/new-nava", row.args.slug)
        // the seed's row has five sounds, three a page: scrolling to the end asks for page 2
        assertEquals(3, row.adapter!!.items!!.size)
        // three sounds fill no screen: a short list lets it scroll to its end
        row.binding.recyclerView.layoutParams = android.widget.LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1)
        run.idle()
        row.binding.recyclerView.scrollBy(0, 100_000)
        run.idle(3000)
        assertEquals(5, row.adapter!!.items!!.size)
    }

    @Test
    fun aRowListsSoundPlaysIsLikedAndItsMenuOpensTheNotebookSheet() = AppRun().use { run ->
        run.login("09120000038")
        val main = openSlide(run, 0)
        val row = main.findFragment<RowNavaFragment>()!!
        val holder = row.binding.recyclerView.findViewHolderForAdapterPosition(0) as SoundsListAdapterBase.SoundListViewHolder
        holder.binding.playImage.performClick()
        run.idle(1000)
        assertEquals("s4", MusicPlayerRemote.currentSong.id)
        // the row's own screen takes the like: the sound is marked liked in its list
        holder.binding.likeFrame.performClick()
        run.idle()
        assertTrue((row.adapter!!.items[0] as NavaItem).like)
        // the menu's "add to notebook" entry
        val menu = holder.binding.spinner.adapter as CustomArrayAdapter
        val entry = (0 until menu.count).first { menu.getItem(it)!!.id == 7 }
        menu.getDropDownView(entry, null, FrameLayout(main)).findViewById<View>(R.id.layoutParent).performClick()
        run.idle()
        assertEquals(R.id.favoriteBottomSheet, main.navControllerLiveData!!.value!!.currentDestination!!.id)
    }

    @Test
    fun aPageSlideOpensThePageAndItPagesOn() = AppRun().use { run ->
        val main = openSlide(run, 3)
        val page = main.findFragment<PageFragment>()!!
        assertEquals(4, page.homeItemsAdapter.itemCount)
        // the seed's page has five rows, four a page: scrolling to the end asks for page 2
        page.binding.recyclerXml.scrollBy(0, 100_000)
        run.idle(3000)
        assertEquals(5, page.homeItemsAdapter.itemCount)
    }

    @Test
    fun aVideoSlideOpensItsStoryPage() = AppRun().use { run ->
        val main = openSlide(run, 2)
        // the slide links the story page videostory: its two groups
        assertEquals(2, main.findFragment<StoryFragment>()!!.binding.recyclerView.adapter!!.itemCount)
    }

    @Test
    fun aVideoStreamSlidePlaysAndListsItsQualitiesOnTheDownloadButton() = AppRun().use { run ->
        val main = openSlide(run, 5)
        val player = Robolectric.buildActivity(VideoPlayerActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // the two-second clip plays to its end (in real time too on a loaded machine)
        repeat(50) { if (player.player?.playbackState != Player.STATE_ENDED) { Thread.sleep(100); run.idle(100) } }
        assertEquals(Player.STATE_ENDED, player.player!!.playbackState)
        player.binding.btnDownload.performClick()
        // the server gives v1 in one quality: the spinner's title and that quality
        assertEquals(listOf("دانلود با کیفیت", "160*120"), player.findViewById<Spinner>(R.id.spnNavaDownload).adapter.let { a -> (0 until a.count).map { a.getItem(it) } })
    }

    @Test
    fun aVideoStreamSlidesChosenQualityDownloadsFromTheServer() = AppRun().use { run ->
        val main = openSlide(run, 5)
        val player = Robolectric.buildActivity(VideoPlayerActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        player.binding.btnDownload.performClick()
        val spinner = player.findViewById<Spinner>(R.id.spnNavaDownload)
        // the quality under the spinner's title
        spinner.adapter.getDropDownView(1, null, spinner).findViewById<View>(R.id.text1).performClick()
        val downloads = shadowOf(player.getSystemService(DownloadManager::class.java))
        val uri = shadowOf((0L..9L).firstNotNullOf { downloads.getRequest(it) }).uri.toString()
        assertEquals(run.server.baseUrl() + "/dl1/videos/v1.mp4", uri)
        assertEquals(200, (java.net.URL(uri).openConnection() as java.net.HttpURLConnection).responseCode)
    }

    /** Opens the home page and taps its banner's slide [index]. */
    private fun openSlide(run: AppRun, index: Int): MainActivity {
        val home = run.openHome()
        val main = home.requireActivity() as MainActivity
        val pager = find(home.binding.silder) { it is ViewPager } as ViewPager
        val slide = (pager.adapter as SliderHeaderAdapter).instantiateItem(pager, index) as SliderHeaderAdapter.SliderAdapterVH
        slide.itemView.performClick()
        run.idle(3000)
        return main
    }

    private fun find(view: View, test: (View) -> Boolean): View? =
        if (test(view)) view
        else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), test) } }
}
