package ir.norvizo.app.ui.browse

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import ir.norvizo.AppRun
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
    fun aPageSlideOpensThePageAndItPagesOn() = AppRun().use { run ->
        val main = openSlide(run, 3)
        val page = main.findFragment<PageFragment>()!!
        assertEquals(4, page.homeItemsAdapter.itemCount)
        // the seed's page has five rows, four a page: scrolling to the end asks for page 2
        page.binding.recyclerXml.scrollBy(0, 100_000)
        run.idle(3000)
        assertEquals(5, page.homeItemsAdapter.itemCount)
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
