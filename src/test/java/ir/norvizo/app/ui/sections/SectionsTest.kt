package ir.norvizo.app.ui.sections

import ir.norvizo.app.ui.login.all
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.viewpager2.widget.ViewPager2
import ir.norvizo.AppRun
import ir.norvizo.R
import ir.norvizo.app.ui.main.MainActivity
import ir.norvizo.app.ui.poem_style.style.filterStyle.FilterStyleFragment
import ir.norvizo.app.ui.navaFilters.filterNavabank.filterNava.FilteredNavaBankFragment
import ir.norvizo.app.ui.quran.QuranFragment
import ir.norvizo.app.ui.publicPlayList.PlayListFragment
import ir.norvizo.app.ui.story.StoryFragment
import ir.norvizo.app.ui.navaFilters.filterNavabank.meetingSeries.MeetingSeriesFragment
import ir.norvizo.app.ui.poem_style.EvteZoContentFragment
import ir.norvizo.app.ui.poem_style.content.pageRow.PageRowFragment
import ir.norvizo.app.ui.rows.page.PageFragment
import ir.norvizo.app.ui.navaFilters.eulogist.EulogistFragment
import ir.norvizo.app.ui.weltaVik.WeltaVikFragment
import ir.norvizo.app.ui.quran.surah.SurahFragment
import ir.norvizo.findFragment
import android.content.Context
import app.main.MainActivityMenuClickListener
import ir.norvizo.app.ui.eulogist.EulogistInformationFragment
import ir.norvizo.app.ui.musicPlayer.streamPlayer.StreamFragment
import ir.norvizo.app.ui.eulogist.album.PersonAlbumFragment
import ir.norvizo.app.ui.eulogist.rows.PersonRowFragment
import ir.norvizo.app.ui.eulogist.rows.PersonRowsAdapter
import ir.norvizo.app.ui.dynamicAdapter.EulogistHorizontalAdapter
import ir.norvizo.playerImplementation.util.MusicPlayerRemote
import ir.norvizo.app.ui.eulogist.video.ZentaTorFragment
import ir.norvizo.findFragment
import ir.norvizo.app.ui.faq.FaqFragment
import ir.norvizo.databinding.FragmentFaqBindingImpl
import ir.norvizo.app.ui.appUpdate.RandomSoundFragment
import ir.norvizo.app.ui.feature.connectionDialogs.LoadingDialog
import ir.norvizo.app.ui.profile.profile.ProfileFragment
import ir.norvizo.app.ui.profile.followedEulogists.followedItemFragment.FollowedItemFragment
import androidx.recyclerview.widget.RecyclerView
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Quran tab, the person page and the small screens, opened as the app opens them. */
@RunWith(RobolectricTestRunner::class)
class SectionsTest {
    private fun texts(view: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (view is TextView && view.isShown) out += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
        return out
    }

    private fun shown(main: MainActivity) = texts(main.window.decorView)

    private fun personPage(run: AppRun, main: MainActivity, person: String = "p1"): EulogistInformationFragment {
        main.navControllerLiveData!!.value!!.navigate(R.id.eulogistInformationFragment, bundleOf("eulogistId" to person, "soundType" to "nava"))
        run.idle(3000)
        return main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<EulogistInformationFragment>().last()
    }

    /** Signs u0 in as the confirm-code screen leaves it: the server's token in the preferences. */
    private fun signIn(run: AppRun): String {
        fun post(path: String): String = (URL(run.server.baseUrl() + path).openConnection() as HttpURLConnection).run {
            requestMethod = "POST"; doOutput = true; outputStream.close(); inputStream.bufferedReader().readText()
        }
        post("/api/auth/v1/otp/login?mobile=09350000000")
        val token = JSONObject(post("/api/auth/v1/otp/code?mobile=09350000000&code=" + run.server.otpFor("09350000000"))).getString("access_token")
        run.app.getSharedPreferences("ir.norvizo", Context.MODE_PRIVATE).edit().putString("token", token)
            .putString("lastExpireTime", System.currentTimeMillis().toString()).commit()
        return token
    }

    /** The items of the first list of the person page's tab [T] (videos and albums show only their covers). */
    private inline fun <reified T : androidx.fragment.app.Fragment> tabItems(main: MainActivity) =
        ((main.findFragment<T>()!!.requireView() as ViewGroup).getChildAt(0) as RecyclerView).adapter!!.itemCount

    @Test
    fun personPageShowsThePersonItsTabsRowsVideosAndAlbums() = AppRun().use { run ->
        val main = run.launchMain()
        val pager = personPage(run, main).requireView().findViewById<ViewPager2>(R.id.pager)
        // the person's answer closes the page's one loading box
        assertNull(main.findFragment<LoadingDialog>())
        assertTrue(shown(main).toString(), shown(main).containsAll(listOf("رضا توانا", "نواها", "ویدئوها", "جلسه\u200cها")))
        run.idle(2000)
        // The rows tab: a row for each type of the person's sounds (nava, style) and one of its album.
        assertTrue(shown(main).toString(), shown(main).containsAll(listOf("علمدار", "نوای سحر", "یا حسین")))
        assertEquals(3, tabItems<PersonRowFragment>(main))
        pager.currentItem = 1
        run.idle(2000)
        assertEquals(2, tabItems<ZentaTorFragment>(main))
        pager.currentItem = 2
        run.idle(2000)
        assertEquals(1, tabItems<PersonAlbumFragment>(main))
        // turned, the video and album pages that the framework makes again ask for the same person
        run.mainController.recreate()
        run.idle(3000)
        val pages = all(run.mainController.get().supportFragmentManager)
        assertEquals(setOf("p1"), (pages.filterIsInstance<ZentaTorFragment>().map { it.viewModel.personId } +
            pages.filterIsInstance<PersonAlbumFragment>().map { it.viewModel.personId }).toSet())
    }

    @Test
    fun theStreamButtonPlaysThePersonsLiveStreamOrElseTheirRadioRow() = AppRun().use { run ->
        val main = run.launchMain()
        // p1 has a live stream: the player becomes the stream player (the cover's delayed setup finds its view gone)
        (personPage(run, main, "p1").binding as ir.norvizo.databinding.EulogistInformationFragmentBindingImpl).infoLayout.performClick()
        run.idle(2000)
        assertTrue(main.findFragment<StreamFragment>() != null)
        assertTrue(MusicPlayerRemote.currentSong.data, MusicPlayerRemote.currentSong.data.endsWith("/voices/live-p1.wav"))
        // p2 has none: the person's radio row plays
        (personPage(run, main, "p2").binding as ir.norvizo.databinding.EulogistInformationFragmentBindingImpl).infoLayout.performClick()
        run.idle(3000)
        assertEquals("p2", MusicPlayerRemote.currentSong.artistId)
        assertFalse(MusicPlayerRemote.currentSong.data, MusicPlayerRemote.currentSong.data.contains("live-"))
    }

    @Test
    fun backBringsAPersonPageBackWithItsTabsAndRows() = AppRun().use { run ->
        val main = run.launchMain()
        personPage(run, main, "p1")
        run.idle(2000)
        personPage(run, main, "p2")
        main.onBackPressedDispatcher.onBackPressed()
        run.idle(2000)
        assertTrue(shown(main).toString(), shown(main).containsAll(listOf("رضا توانا", "نواها", "علمدار", "نوای سحر")))
        // another bottom tab and back to this one
        main.getBinding().bottomNavigationView.setItemSelected(R.id.profile, true)
        run.idle(2000)
        main.getBinding().bottomNavigationView.setItemSelected(R.id.home, true)
        run.idle(3000)
        assertTrue(shown(main).toString(), shown(main).containsAll(listOf("رضا توانا", "نواها", "علمدار", "نوای سحر")))
    }

    @Test
    fun aPersonRowsItemPlaysThatRow() = AppRun().use { run ->
        val main = run.launchMain()
        personPage(run, main)
        run.idle(2000)
        val rows = (main.findFragment<PersonRowFragment>()!!.requireView() as ViewGroup).getChildAt(0) as RecyclerView
        // the second row (the person's styles), scrolled to under the page's header: its first item plays from that row's queue
        rows.scrollToPosition(1)
        run.idle()
        val row = (rows.findViewHolderForAdapterPosition(1) as PersonRowsAdapter.ViewHolderPackageSlider).binding.packageList
        val item = (row.adapter as EulogistHorizontalAdapter).items[0]
        // the row has a background image (empty), so its position 0 is a spacer and item 0 sits at 1
        row.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        run.idle(3000)
        assertEquals(item.id, MusicPlayerRemote.currentSong.id)
    }

    @Test
    fun aFollowedPersonIsListedAndTheBellSwitchesTheirNotifications() = AppRun().use { run ->
        val token = signIn(run)
        val main = run.launchMain()
        (personPage(run, main).binding as ir.norvizo.databinding.EulogistInformationFragmentBindingImpl).layoutStory.performClick()
        // On a busy machine the server's answers take a while: wait in real time, not only in app time.
        val settle = { done: () -> Boolean -> repeat(50) { if (!done()) { Thread.sleep(100); run.idle(100) } } }
        settle { run.call("POST", "/api/v1/followings?person_type=eulogist", "", token).toString().contains("p1") }
        main.getBinding().bottomNavigationView.setItemSelected(R.id.profile, true)
        run.idle()
        main.findFragment<ProfileFragment>()!!.requireView().findViewById<ViewPager2>(R.id.pager).currentItem = 2
        run.idle(2000)
        val list = { (main.findFragment<FollowedItemFragment>()?.view as ViewGroup?)?.getChildAt(0) as RecyclerView? }
        settle { (list()?.childCount ?: 0) > 0 }
        val followed = list()!!
        assertEquals(1, followed.adapter!!.itemCount)
        assertTrue(shown(main).toString(), shown(main).contains("رضا توانا"))
        followed.getChildAt(0).findViewById<View>(R.id.btnNotification).performClick()
        run.idle(2000)
        val followings = (URL(run.server.baseUrl() + "/api/v1/followings?person_type=nava").openConnection() as HttpURLConnection).run {
            requestMethod = "POST"; setRequestProperty("Authorization", "Bearer $token"); doOutput = true; outputStream.close()
            inputStream.bufferedReader().readText()
        }
        assertTrue(followings, JSONObject(followings).getJSONArray("followings").getJSONObject(0).getBoolean("is_notification_enabled"))
    }

    @Test
    fun theHomeScreenOpensTheRandomSoundWithTheServersPick() = AppRun().use { run ->
        val main = run.launchMain()
        // The home screen schedules it 6 s after it opens (shown at most every few days).
        run.idle(8000)
        val random = main.findFragment<RandomSoundFragment>()!!
        // The server picks علمدار and links it to the muharram row; the dialog plays one sound of that row.
        assertTrue(random.viewModelDelegate.selectedItem!!.name in listOf("نوای سحر", "علمدار", "یا حسین"))
        assertEquals(820, random.viewModelDelegate.preferences.prefs.getInt("appUpdateIntervalDays", 3))
    }

    @Test
    fun smallScreensOpenFromTheirMenuItems() = AppRun().use { run ->
        val main = run.launchMain()
        val nav = main.navControllerLiveData!!.value!!
        MainActivityMenuClickListener(main, 4).onClick(main.window.decorView)
        run.idle()
        assertEquals(R.id.faqFragment, nav.currentDestination!!.id)
        // A question opens its answer in the bottom sheet.
        (main.findFragment<FaqFragment>()!!.binding as FragmentFaqBindingImpl).mboundView1.performClick()
        run.idle()
        assertEquals(R.id.qAFBottomSheet, nav.currentDestination!!.id)
        assertEquals(main.resources.getStringArray(R.array.f_a_q_descriptions)[0], nav.currentBackStackEntry!!.arguments!!.getString("description"))
        // The sheet's title is the question the user tapped.
        assertEquals(main.getString(R.string.faq_question_play), nav.currentBackStackEntry!!.arguments!!.getCharSequence("title").toString())
        MainActivityMenuClickListener(main, 5).onClick(main.window.decorView)
        run.idle()
        assertEquals(R.id.aboutUs, nav.currentDestination!!.id)
        assertTrue(main.findFragment<ir.norvizo.app.ui.aboutUs.AboutUsFragment>()!!.binding.textView.text.isNotBlank())
        nav.navigate(R.id.webViewFragment, bundleOf("url" to run.server.baseUrl() + "/"))
        run.idle()
        assertEquals(R.id.webViewFragment, nav.currentDestination!!.id)
    }

    private fun open(run: AppRun, main: MainActivity, destination: Int, vararg args: Pair<String, Any?>) {
        main.navControllerLiveData!!.value!!.navigate(destination, bundleOf(*args))
        run.idle(2000)
    }

    /** Waits for the server's answer: turns the looper until [text] shows (or 10 s pass). */
    private fun waitFor(run: AppRun, main: MainActivity, texts: List<String>) {
        val end = System.currentTimeMillis() + 15_000
        while (shown(main).none { shown -> texts.any { shown.contains(it) } } && System.currentTimeMillis() < end) run.idle(200)
    }

    private fun waitFor(run: AppRun, main: MainActivity, text: String) = waitFor(run, main, listOf(text))

    @Test
    fun navaBankFilteredBySubjectThenByPersonNarrowsTheList() = AppRun().use { run ->
        val main = run.launchMain()
        val sub1bNavas = listOf("نوای سحر", "علمدار")
        val p2Navas = listOf("کوچه های مدینه", "میلاد نور")
        // a sub-subject of the subject list, as its click opens the bank: the tabs are the styles of its navas
        open(run, main, R.id.filteredNavaBankFragment, "id" to "sub1b", "title" to "شهادت", "type" to "subject", "soundType" to "nava")
        waitFor(run, main, sub1bNavas)
        assertTrue(shown(main).toString(), shown(main).containsAll(listOf("زمینه", "شور")) && shown(main).any { it in sub1bNavas })
        // s5 is under the parent subject only; s3 and s4 under others
        assertTrue(shown(main).toString(), shown(main).none { it == "یا حسین" || it in p2Navas || it == "واحد" || it == "روضه" })
        // "همه" (all) heads the tabs, one tab a page
        val bank = main.findFragment<FilteredNavaBankFragment>()!!.binding
        assertEquals("همه", bank.tabLayout.getTabAt(0)!!.text)
        assertEquals(bank.viewPager.adapter!!.itemCount, bank.tabLayout.tabCount)
        // a bank opened over it, then back: the first shows its pages again
        open(run, main, R.id.filteredNavaBankFragment, "id" to "p2", "title" to "علی سروری", "type" to "eulogist", "soundType" to "nava")
        main.navControllerLiveData!!.value!!.popBackStack()
        waitFor(run, main, sub1bNavas)
        assertTrue(shown(main).toString(), shown(main).any { it in sub1bNavas })
        main.navControllerLiveData!!.value!!.popBackStack()
        run.idle()
        open(run, main, R.id.filteredNavaBankFragment, "id" to "p2", "title" to "علی سروری", "type" to "eulogist", "soundType" to "nava")
        waitFor(run, main, p2Navas)
        assertTrue(shown(main).toString(), shown(main).containsAll(listOf("واحد", "روضه")) && shown(main).any { it in p2Navas })
        assertTrue(shown(main).toString(), shown(main).none { it == "یا حسین" || it in sub1bNavas || it == "زمینه" || it == "شور" })
    }

    @Test
    fun aQarisBankOpenedWithTheTypeAsTheServerSendsItShowsTheQuranChipsAndLabel() = AppRun().use { run ->
        val main = run.launchMain()
        // the type as a sound's JSON gives it (a sound's person page passes item.type on), not a literal
        val qari = JSONObject("{\"type\": \"qari\"}").getString("type")
        open(run, main, R.id.filteredNavaBankFragment, "id" to "p5", "title" to "کریم قادری", "type" to "eulogist", "soundType" to qari)
        waitFor(run, main, "تلاوت سوره حمد")
        val bank = main.findFragment<FilteredNavaBankFragment>()!!.binding
        // the Quran's chips, not the subject's, and the page's label for recitations
        assertEquals(View.VISIBLE, bank.chipSelectSurah.visibility)
        assertEquals(View.GONE, bank.chipSubject.visibility)
        assertEquals("قرائت", main.findFragment<ir.norvizo.app.ui.navaBank.filterNavabank.garraNor.GarraNorFragment>()!!.binding.txtUserType.text.toString())
    }

    @Test
    fun aLecturersBankOpensTheirSessionSeries() = AppRun().use { run ->
        val main = run.launchMain()
        open(run, main, R.id.filteredNavaBankFragment, "id" to "p4", "title" to "حسین صادقی", "type" to "eulogist", "soundType" to "lecture")
        run.idle(2000)
        // the lectures' one style is the session series style: its page lists the series, on its first visit
        val series = { texts(main.findFragment<MeetingSeriesFragment>()!!.requireView()).filter { it == "شرح دعای کمیل" } }
        assertEquals(listOf("شرح دعای کمیل"), series())
        // a bank opened over it, then back: the page's view is made again, with one copy of the series
        open(run, main, R.id.filteredNavaBankFragment, "id" to "p2", "title" to "علی سروری", "type" to "eulogist", "soundType" to "nava")
        main.navControllerLiveData!!.value!!.popBackStack()
        run.idle(2000)
        assertEquals(listOf("شرح دعای کمیل"), series())
    }

    @Test
    fun theContentTabAndTheFullSessionsPageShowTheirRows() = AppRun().use { run ->
        val main = run.launchMain()
        main.getBinding().bottomNavigationView.setItemSelected(R.id.poem_style, true)
        run.idle(2000)
        main.findFragment<EvteZoContentFragment>()!!.requireView().findViewById<ViewPager2>(R.id.pager).setCurrentItem(3, false)
        // the page's banner of two content slides ("2 / 2") and its poems row
        waitFor(run, main, "2 / 2")
        assertEquals(2, main.findFragment<PageFragment>()!!.homeItemsAdapter.itemCount)
        open(run, main, R.id.pageRowFragment)
        waitFor(run, main, "سخنرانی ها")
        assertEquals(2, main.findFragment<PageRowFragment>()!!.homeItemsAdapter.itemCount)
    }

    @Test
    fun theNavaBanksPersonTabListsThePersonsAndItsSearchBoxFiltersThem() = AppRun().use { run ->
        // the random sound the shell offers once a few days (6 s after it opens) was offered today
        run.app.getSharedPreferences("ir.norvizo", 0).edit().putString("lastAppUpdateShownDate", ir.norvizo.data.sharedPreferences.SharedPreferences.currentDate()).commit()
        val main = run.launchMain()
        main.findFragment<WeltaVikFragment>()!!.binding.pager.setCurrentItem(1, false)
        waitFor(run, main, "علی سروری")
        val persons = main.findFragment<EulogistFragment>()!!
        val listed = { texts(persons.requireView()) }
        assertTrue(listed().toString(), listed().containsAll(listOf("علی سروری", "رضا توانا")))
        persons.binding.searchEdit.setText("سرو")
        run.idle()
        assertTrue(listed().toString(), "علی سروری" in listed() && "رضا توانا" !in listed())
    }

    @Test
    fun aStyleListShowsTheSubjectsStylePieces() = AppRun().use { run ->
        val main = run.launchMain()
        val pieces = listOf("سبک زمینه شهادت", "سبک شور شهادت")
        open(run, main, R.id.filterStyleFragment, "filterId" to "sub1b", "title" to "شهادت", "filterType" to "subject_style")
        waitFor(run, main, pieces)
        // the tabs are the styles of the subject's style pieces; the list holds style pieces of that subject only
        assertTrue(shown(main).toString(), shown(main).containsAll(listOf("زمینه", "شور")) && shown(main).any { it in pieces })
        assertTrue(shown(main).toString(), shown(main).none { it == "نوای سحر" || it == "علمدار" || it == "واحد" || it == "روضه" })
        // removing the subject's chip shows the screen again without that filter
        val screen = main.findFragment<FilterStyleFragment>()!!
        screen.binding.secondChip.performCloseIconClick()
        run.idle(2000)
        val again = main.findFragment<FilterStyleFragment>()!!
        assertTrue(again !== screen && again.viewModel.searchRequest.filter.subjects.isNullOrEmpty())
        // turned, the screen is built again with its style pieces
        run.mainController.recreate()
        waitFor(run, run.mainController.get(), pieces)
        assertTrue(shown(run.mainController.get()).toString(), shown(run.mainController.get()).any { it in pieces })
    }

    @Test
    fun theQuranTabListsTheSurahsFromTheServerAndASurahTabOpensItsItems() = AppRun().use { run ->
        val main = run.launchMain()
        main.getBinding().bottomNavigationView.setItemSelected(R.id.quran, true)
        run.idle()
        // a jump, as the tab does without scrolling (a smooth scroll left the page unlaid after earlier tests)
        main.findFragment<QuranFragment>()!!.requireView().findViewById<ViewPager2>(R.id.pager).setCurrentItem(2, false)
        // the server's answer may take a while on a busy machine
        waitFor(run, main, "البقرة")
        assertTrue(shown(main).toString(), shown(main).any { it.contains("البقرة") })
        val surah = main.findFragment<SurahFragment>()!!
        surah.requireView().findViewById<ViewPager2>(R.id.pager).setCurrentItem(1, false)
        waitFor(run, main, "جزء 1")
        assertTrue(shown(main).toString(), shown(main).any { it.contains("جزء 1") })
    }

    @Test
    fun theQuranTabsPlaylistAndStoryPagesListWhatTheServerHolds() = AppRun().use { run ->
        val main = run.launchMain()
        main.getBinding().bottomNavigationView.setItemSelected(R.id.quran, true)
        run.idle()
        val pager = main.findFragment<QuranFragment>()!!.requireView().findViewById<ViewPager2>(R.id.pager)
        pager.setCurrentItem(3, false)
        run.idle(3000)
        // the server's one Quran play list and the story page's one group (quran-clips)
        assertEquals(1, main.findFragment<PlayListFragment>()!!.binding.playlistRecycler.adapter!!.itemCount)
        pager.setCurrentItem(4, false)
        run.idle(3000)
        assertEquals(1, main.findFragment<StoryFragment>()!!.binding.recyclerView.adapter!!.itemCount)
    }
}
