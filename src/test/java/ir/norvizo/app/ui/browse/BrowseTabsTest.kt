package ir.norvizo.app.ui.browse

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import ir.norvizo.AppRun
import ir.norvizo.R
import ir.norvizo.app.ui.filterMeetings.filterNavabank.filterNava.FilterMeetingSessionFragment
import ir.norvizo.app.ui.lecture.LecturerFragment
import ir.norvizo.app.ui.meetingSessionItems.MeetingSessionItemsFragment
import ir.norvizo.app.ui.lecture.subjects.SubjectLectureFragment
import ir.norvizo.app.ui.navaFilters.filterNavabank.filterNava.FilteredNavaBankFragment
import ir.norvizo.app.ui.feature.connectionDialogs.LoadingDialog
import ir.norvizo.app.ui.main.MainActivity
import ir.norvizo.app.ui.playListRow.PlayListRowNavaFragment
import ir.norvizo.app.ui.publicPlayList.PlayListFragment
import ir.norvizo.app.ui.publicPlayList.evroDex.SubSearchFragment
import ir.norvizo.app.ui.navaFilters.subject.SubjectFragment
import ir.norvizo.app.ui.navaFilters.eulogist.EulogistFragment
import ir.norvizo.app.ui.eulogist.EulogistInformationFragment
import ir.norvizo.app.ui.dynamicAdapter.HomeItemsAdapter
import ir.norvizo.app.ui.home.HomeFragment
import ir.norvizo.app.ui.sessionList.SessionListFragment
import ir.norvizo.app.ui.rows.gridRow.RowGridNavaFragment
import ir.norvizo.app.ui.rows.page.PageFragment
import ir.norvizo.app.ui.story.StoryFragment
import ir.norvizo.app.ui.studioItems.StudioItemsFragment
import ir.norvizo.app.ui.videoList.VideoListFragment
import ir.norvizo.app.ui.videoList.VideoStoryListAdapter
import ir.norvizo.app.ui.videoListStoryRowWithPaginate.QuameTecPaginateFragment
import ir.norvizo.app.ui.studioItems.draveNo.DraveNoFragment
import ir.norvizo.app.ui.weltaVik.WeltaVikFragment
import ir.norvizo.data.sharedPreferences.SharedPreferences
import ir.norvizo.domain.model.NavaItem
import ir.norvizo.findFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The home tab shell's tabs (WeltaVikFragment), each filled from the server, and where their items lead. */
@RunWith(RobolectricTestRunner::class)
class BrowseTabsTest {

    @Test
    fun aPublicPlaylistOpensItsRow() = AppRun().use { run ->
        val main = openTab(run, 3)
        val lists = main.findFragment<PlayListFragment>()!!
        lists.binding.playlistRecycler.scrollToPosition(1)
        run.idle()
        // the seed's top-level sound lists: pl1 (has sub-lists), pl2 (a row)
        lists.binding.playlistRecycler.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        run.idle(3000)
        val row = main.findFragment<PlayListRowNavaFragment>()!!
        assertEquals("popular-nava", row.requireArguments().getString("slug"))
        // the seed's row has five sounds, three a page: scrolling to the end asks for page 2
        assertEquals(3, row.adapter!!.items!!.size)
        // three sounds fill no screen: a short list lets it scroll to its end
        row.binding.recyclerItems.layoutParams.height = 1
        row.binding.recyclerItems.requestLayout()
        run.idle()
        row.binding.recyclerItems.scrollBy(0, 100_000)
        run.idle(3000)
        assertEquals(5, row.adapter!!.items!!.size)
    }

    @Test
    fun aPublicPlaylistWithSubListsListsThem() = AppRun().use { run ->
        val main = openTab(run, 3)
        // pl1 has a sub-list (pl3): it opens the list of its sub-lists
        main.findFragment<PlayListFragment>()!!.binding.playlistRecycler.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        run.idle(3000)
        assertEquals(1, main.findFragment<SubSearchFragment>()!!.binding.primaryList.adapter!!.itemCount)
    }

    @Test
    fun theSubjectTabFiltersBySubSubject() = AppRun().use { run ->
        val main = openTab(run, 2)
        val list = main.findFragment<SubjectFragment>()!!.binding.recyclerSubject
        // a tap on the first subject opens its sub-subjects; a tap on the first of them lists its sounds
        tap(list, list.getChildAt(0))
        run.idle()
        list.getChildAt(1).findViewById<RecyclerView>(R.id.recyclerChildSubjects).getChildAt(0).performClick()
        run.idle(3000)
        assertEquals("sub1a", main.findFragment<FilteredNavaBankFragment>()!!.requireArguments().getString("id"))
    }

    @Test
    fun aPersonFoundByTheSearchBoxOpensThatPersonsPage() = AppRun().use { run ->
        val main = openTab(run, 1)
        val persons = main.findFragment<EulogistFragment>()!!.binding
        persons.searchEdit.setText("علی")
        run.idle()
        // the one row left (علی سروری, the seed's second person) opens p2's page
        persons.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        run.idle(3000)
        assertEquals("p2", main.findFragment<EulogistInformationFragment>()!!.requireArguments().getString("eulogistId"))
    }

    @Test
    fun theLecturerTabFiltersBySubject() = AppRun().use { run ->
        val main = openLecturer(run, 2)
        val list = main.findFragment<SubjectLectureFragment>()!!.binding.poemSubjectListLecture
        // a tap on the first subject opens its sub-subjects; a tap on the first of them filters by it
        tap(list, list.getChildAt(0))
        run.idle()
        val subs = list.getChildAt(1).findViewById<RecyclerView>(R.id.recyclerChildSubjects)
        subs.getChildAt(0).performClick()
        run.idle(3000)
        assertEquals("sub3a", main.findFragment<FilteredNavaBankFragment>()!!.requireArguments().getString("id"))
    }

    @Test
    fun aLecturerSessionSeriesOpensItsSessions() = AppRun().use { run ->
        val main = openLecturer(run, 3)
        val series = main.findFragment<FilterMeetingSessionFragment>()!!.binding.recyclerView
        series.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        run.idle(3000)
        // the seed's series ss1 holds the two lecture sessions s8 and s9
        assertEquals(2, main.findFragment<MeetingSessionItemsFragment>()!!.adapter!!.items!!.size)
    }

    @Test
    fun theLecturerTabsBackButtonStillLeadsHomeAfterASessionSeries() = AppRun().use { run ->
        val main = openLecturer(run, 3)
        main.findFragment<FilterMeetingSessionFragment>()!!.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        run.idle(3000)
        main.navControllerLiveData!!.value!!.popBackStack()
        run.idle(2000)
        main.findFragment<LecturerFragment>()!!.binding.backButton.performClick()
        run.idle()
        assertEquals(R.id.home, main.getBinding().bottomNavigationView.getSelectedItemId())
    }

    @Test
    fun aLecturerSessionFilterChipListsTheLecturers() = AppRun().use { run ->
        val sessions = openLecturer(run, 3).findFragment<FilterMeetingSessionFragment>()!!
        sessions.binding.chipThird.performClick()
        run.idle(3000)
        // the sheet lists the lecturers of the session series (the seed's one)
        assertEquals(1, listed(sessions.childFragmentManager.findFragmentByTag("filterListBottomSheet")!!))
        // turned with the sheet open, the screen is built again
        run.mainController.recreate()
        run.idle(3000)
        assertNotNull(run.mainController.get().navControllerLiveData!!.value!!.currentDestination)
    }

    @Test
    fun aSessionBannerRowsMoreOpensTheSessionList() = AppRun().use { run ->
        val main = openLecturer(run, 0)
        val home = main.findFragment<LecturerFragment>()!!.childFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        // a loaded machine loads and lays the row out later: wait in real time too
        val holder = {
            val row = home.itemsAdapter?.items?.indexOfFirst { it.contentType == "images-in-banner" } ?: -1
            home.binding.recyclerView.scrollToPosition(row.coerceAtLeast(0))
            home.binding.recyclerView.findViewHolderForAdapterPosition(row)
        }
        repeat(50) { if (holder() == null) { Thread.sleep(100); run.idle(100) } }
        (holder() as HomeItemsAdapter.ViewHolderNormalSlider).moreButton.performClick()
        run.idle(3000)
        // the seed's session-banners row holds two sessions, drawn in the screen's list
        assertEquals(2, main.findFragment<SessionListFragment>()!!.binding.recyclerView.adapter!!.itemCount)
    }

    @Test
    fun theLecturerTabsLastPageListsItsStories() = AppRun().use { run ->
        val main = openLecturer(run, 6)
        assertEquals(7, main.findFragment<LecturerFragment>()!!.binding.tabLayout.tabCount)
        assertTrue(listed(main.findFragment<StoryFragment>()!!) > 0)
    }

    private fun tap(list: RecyclerView, item: View) {
        val x = item.left + item.width / 2f
        val y = item.top + item.height / 2f
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            list.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
    }

    @Test
    fun aStudioPersonOpensTheStudioSoundsOfThatPerson() = AppRun().use { run ->
        val main = openTab(run, 4)
        val studio = main.findFragment<StudioItemsFragment>()!!
        val pager = studio.binding.viewpager
        pager.currentItem = 1
        run.idle()
        val persons = (0 until pager.childCount).map { pager.getChildAt(it) as RecyclerView }.first { it.adapter?.itemCount ?: 0 > 0 && it.adapter!!.javaClass.simpleName == "GridEulogistAdapter" }
        persons.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        run.idle(3000)
        assertTrue(listed(main.findFragment<DraveNoFragment>()!!) > 0)
        // each studio sound is listed once
        val ids = main.findFragment<DraveNoFragment>()!!.soundsAdapter!!.items.map { (it as NavaItem).id }
        assertEquals(ids.distinct(), ids)
    }

    @Test
    fun theTeensTabListsItsRowsAndClosesItsLoadingBox() = AppRun().use { run ->
        val main = openTab(run, 5)
        assertTrue(listed(main.findFragment<PageFragment>()!!) > 0)
        // the box is shown in the tab shell: left open, it would stay over the video and story tabs
        assertNull(main.findFragment<LoadingDialog>())
    }

    @Test
    fun theVideoAndStoryTabsListTheirRows() = AppRun().use { run ->
        val main = openTab(run, 6)
        assertTrue(listed(main.findFragment<RowGridNavaFragment>()!!) > 0)
        main.findFragment<WeltaVikFragment>()!!.binding.pager.setCurrentItem(7, false)
        run.idle(3000)
        val stories = main.findFragment<StoryFragment>()!!
        assertTrue(listed(stories) > 0)
        // a story group (the videos by subject) opens the video list of its row
        stories.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        run.idle(3000)
        val videos = main.findFragment<VideoListFragment>()!!.binding.recyclerVideoItems
        assertTrue(listed(main.findFragment<VideoListFragment>()!!) > 0)
        val row = videos.findViewHolderForAdapterPosition(0) as VideoStoryListAdapter.VideoStoryListViewHolder
        // a subject's row shows its videos (its list's layout manager comes from the row's layout)
        assertTrue(row.binding.recyclerView.childCount > 0)
        // a subject's title opens that subject's videos page by page
        row.binding.layout.performClick()
        run.idle(3000)
        assertTrue(listed(main.findFragment<QuameTecPaginateFragment>()!!) > 0)
    }

    private fun openTab(run: AppRun, tab: Int): MainActivity {
        // the random sound the shell offers once a few days (6 s after it opens) was offered today
        run.app.getSharedPreferences("ir.norvizo", 0).edit().putString("lastAppUpdateShownDate", SharedPreferences.currentDate()).commit()
        val main = run.launchMain()
        run.idle(2000)
        main.findFragment<WeltaVikFragment>()!!.binding.pager.setCurrentItem(tab, false)
        run.idle(3000)
        return main
    }

    /** Opens the lecturer tab at page [page] of its pager. */
    private fun openLecturer(run: AppRun, page: Int): MainActivity {
        val main = run.launchMain()
        main.getBinding().bottomNavigationView.setItemSelected(R.id.lecturer, true)
        run.idle(2000)
        main.findFragment<LecturerFragment>()!!.binding.viewPager.setCurrentItem(page, false)
        run.idle(3000)
        return main
    }

    /** How many items the lists on [fragment]'s screen hold. */
    private fun listed(fragment: Fragment): Int = count(fragment.requireView())

    private fun count(view: View): Int = when (view) {
        is RecyclerView -> view.adapter?.itemCount ?: 0
        is ViewGroup -> (0 until view.childCount).sumOf { count(view.getChildAt(it)) }
        else -> 0
    }
}
