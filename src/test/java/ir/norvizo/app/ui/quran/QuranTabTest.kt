/*
 * Drives the Quran tab through an AppRun. openQuran launches the main activity, selects the Quran
 * item in the bottom navigation, turns the tab's pager to the requested page and waits for server
 * data. The tests then read the visible texts on the qari page, or tap the first surah in the mode
 * "4" list to reach the filtered bank, check its recitation and open the surah chip's list. texts
 * collects the text of every shown TextView under a view.
 */
package ir.norvizo.app.ui.quran

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import ir.norvizo.AppRun
import ir.norvizo.R
import ir.norvizo.app.ui.main.MainActivity
import ir.norvizo.app.ui.navaFilters.eulogist.EulogistFragment
import ir.norvizo.app.ui.navaFilters.filterNavabank.filterNava.FilteredNavaBankFragment
import ir.norvizo.app.ui.navaFilters.filterNavabank.filterList.FilterListFragment
import ir.norvizo.databinding.FilterListFragmentBindingImpl
import ir.norvizo.app.ui.quran.surah.SurahFragment
import ir.norvizo.app.ui.quran.surahItemFragment.SurahItemFragment
import ir.norvizo.findFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Quran tab's qari and surah pages, and where a surah leads. */
@RunWith(RobolectricTestRunner::class)
class QuranTabTest {
    @Test
    fun theQariPageListsTheQaris() = AppRun().use { run ->
        val main = openQuran(run, 1)
        val listed = texts(main.findFragment<EulogistFragment>()!!.requireView())
        // The assertion message carries the whole list of texts, so a failure shows what the page
        // drew; one seeded name must appear and another must not.
        assertTrue(listed.toString(), "کریم قادری" in listed && "رضا توانا" !in listed)
    }

    @Test
    fun aSurahOpensTheQarisRecitationsOfIt() = AppRun().use { run ->
        val main = openQuran(run, 2)
        // The surah page holds several SurahItemFragment children; the one whose mode is "4" is
        // picked, and first throws if there is none.
        val surahs = main.findFragment<SurahFragment>()!!.childFragmentManager.fragments
            .filterIsInstance<SurahItemFragment>().first { it.mode == "4" }.binding.recyclerSurahItems
        surahs.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        run.idle(3000)
        val bank = main.findFragment<FilteredNavaBankFragment>()!!
        // The tapped surah's id reaches the bank as its "id" argument.
        assertEquals("q1", bank.requireArguments().getString("id"))
        // the seed's one recitation of al-Fatiha (s10, by the qari p5)
        assertTrue(texts(bank.requireView()).toString(), "تلاوت سوره حمد" in texts(bank.requireView()))
        // its surah chip lists the surahs to choose from
        bank.binding.chipSelectSurah.performClick()
        run.idle(3000)
        assertEquals(2, (main.findFragment<FilterListFragment>()!!.binding as FilterListFragmentBindingImpl).recyclerView.adapter!!.itemCount)
    }

    /** Opens the Quran tab at page [page] of its pager and lets it fill from the server. */
    private fun openQuran(run: AppRun, page: Int): MainActivity {
        val main = run.launchMain()
        main.getBinding().bottomNavigationView.setItemSelected(R.id.quran, true)
        run.idle()
        // setCurrentItem with smoothScroll false jumps straight to the page, so no scroll
        // animation has to end before the wait.
        main.findFragment<QuranFragment>()!!.requireView().findViewById<ViewPager2>(R.id.pager).setCurrentItem(page, false)
        run.idle(3000)
        return main
    }

    /**
     * Collects into one shared list, depth first. A TextView adds its text only if isShown holds
     * for it and all its ancestors, and groups are walked in child order.
     */
    private fun texts(view: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (view is TextView && view.isShown) out += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
        return out
    }
}
