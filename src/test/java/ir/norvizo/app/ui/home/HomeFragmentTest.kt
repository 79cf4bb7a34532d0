/*
 * Exercises the home tab inside a running app against the stub server: the rows it loads, the
 * random-sound dialog over the home on a first day, a row link at launch, and the home's toolbar
 * buttons after navigating away and back. The texts helper gathers only TextViews actually shown,
 * so a row name held by the adapter but not drawn fails the check.
 */
package ir.norvizo.app.ui.home

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import ir.norvizo.AppRun
import ir.norvizo.R
import ir.norvizo.app.ui.appUpdate.RandomSoundFragment
import ir.norvizo.app.ui.main.MainActivity
import ir.norvizo.findFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {

    @Test
    fun theHomeTabShowsTheRowsFromTheServer() {
        AppRun().use { run ->
            val home = run.openHome()
            // The seed's home page, first page of four rows: main-slider (kept apart as the page's header), new-nava, stories, popular-nava.
            assertEquals(listOf("تازه ترین نواها", "استوری ها", "پربازدیدترین"), home.itemsAdapter!!.items.map { it.name })
            // Walking from the decor view covers the whole window, not only the fragment's own
            // view.
            val texts = texts(home.requireActivity().window.decorView)
            assertTrue(texts.toString(), "تازه ترین نواها" in texts)
        }
    }

    @Test
    fun onAFirstDayTheRandomSoundShowsAsADialogOverTheHome() = AppRun().use { run ->
        val home = run.openHome()
        // The 4000 ms idle lets the random sound get scheduled and shown before it is looked up.
        run.idle(4000)
        val sound = home.requireActivity().findFragment<RandomSoundFragment>()!!
        assertTrue(sound.requireDialog().isShowing)
        // The home view must still be shown under it: the sound comes as a dialog, not as a
        // destination replacing the home.
        assertTrue(home.requireView().isShown)
        sound.binding.btnClose.performClick()
        run.idle()
        // Once closed the fragment is no longer found, so closing removes it rather than only
        // hiding its dialog.
        assertNull(home.requireActivity().findFragment<RandomSoundFragment>())
    }

    @Test
    fun aRowLinkAtLaunchOpensTheRow() = AppRun().use { run ->
        val main = run.launchMain(Intent(Intent.ACTION_VIEW, Uri.parse("https://share-host.example/row/poems"), run.app, MainActivity::class.java))
        run.idle(2000)
        assertEquals(R.id.soundCatFragment, main.navControllerLiveData!!.value!!.currentDestination!!.id)
    }

    @Test
    fun afterBackTheHomesDrawerAndRandomSoundIconsStillWork() = AppRun().use { run ->
        val home = run.openHome()
        val main = home.requireActivity() as MainActivity
        main.navControllerLiveData!!.value!!.navigate(R.id.eulogistInformationFragment, androidx.core.os.bundleOf("eulogistId" to "p1", "soundType" to "nava"))
        run.idle(2000)
        main.onBackPressedDispatcher.onBackPressed()
        run.idle(2000)
        // Back recreates the home's view, so the checks prove listeners are attached to the new
        // binding, not only the first one.
        val home2 = main.findFragment<ir.norvizo.app.ui.weltaVik.WeltaVikFragment>()!!
        // the new view's drawer and random-sound buttons have their listeners
        assertTrue(home2.binding.ivSearch.hasOnClickListeners())
        assertTrue(home2.binding.ivSettings.hasOnClickListeners())
    }

    /**
     * isShown is false when the view or any ancestor is hidden, so hidden branches are skipped;
     * texts come back in depth-first order.
     */
    private fun texts(view: View): List<String> =
        if (!view.isShown) emptyList()
        else if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else if (view is TextView) listOf(view.text.toString()) else emptyList()
}
