/*
 * Exercises the search screen through AppRun. openSearch launches the main activity and navigates
 * to the search destination with type "nava", then returns the fragment. The tests submit queries
 * through the SearchView, wait on idle, and read the view model's LiveData (searchModel,
 * searchResult, searchHistory, loadingState) and the adapters of the lists. Together they cover
 * the home toolbar's entry, query results and their survival across a trip to a sound page, the
 * history's order and deletion and its return on reopening, suggestions while typing, an empty
 * query, the subject filter, and the sub-search playlist screen leading on to a row.
 */
package ir.norvizo.app.ui.search

import androidx.core.os.bundleOf
import ir.norvizo.AppRun
import ir.norvizo.R
import ir.norvizo.findFragment
import ir.norvizo.app.ui.main.MainActivity
import ir.norvizo.app.ui.weltaVik.WeltaVikFragment
import ir.norvizo.app.ui.publicPlayList.SearchHistoryAdapter
import ir.norvizo.domain.model.NavaItem
import android.view.View
import ir.norvizo.databinding.SubSearchFragmentBindingImpl
import ir.norvizo.app.base.NoState
import ir.norvizo.app.ui.publicPlayList.evroDex.SubSearchFragment
import ir.norvizo.app.ui.playListRow.PlayListRowNavaFragment
import ir.norvizo.domain.model.TripleSearchModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchScreenTest {

    private fun openSearch(run: AppRun): SearchFragment {
        val main = run.launchMain()
        // The "type" argument sets what kind of items the search asks for; the toolbar entry
        // passes "nava" too, as the first test asserts.
        main.navControllerLiveData!!.value!!.navigate(R.id.searchFragment, bundleOf("type" to "nava"))
        run.idle()
        return main.findFragment<SearchFragment>()!!
    }

    @Test
    fun theHomeToolbarsSearchEntryShowsAWordAndOpensTheSearch() = AppRun().use { run ->
        val main = run.openHome().requireActivity() as MainActivity
        val entry = main.findFragment<WeltaVikFragment>()!!.binding.txtSubject
        // A width above zero shows that the entry was laid out, not only created.
        assertTrue(entry.width > 0)
        assertEquals("جستجو", entry.text.toString())
        entry.performClick()
        run.idle()
        assertEquals("nava", main.findFragment<SearchFragment>()!!.requireArguments().getString("type"))
    }

    @Test
    fun aQueryShowsTheMatchingPersonsSoundsAndSubjects() = AppRun().use { run ->
        val search = openSearch(run)
        // With submit true the query is searched; with false, as used later, only the text
        // changes.
        search.binding.searchView.setQuery("حسین", true)
        run.idle(2000)
        val sounds = search.adapter!!.items!!.filterIsInstance<NavaItem>().map { it.name }
        // The search opened with type "nava" asks for nava sounds only (the lectures of the same person stay out).
        assertEquals(listOf("یا حسین"), sounds)
        // back from the sound's page, the results are listed once
        val main = search.requireActivity() as MainActivity
        // The test goes to the sound page s2 directly instead of tapping a result, then pops back
        // to the search.
        main.navControllerLiveData!!.value!!.navigate(R.id.garteRenFragment, bundleOf("navaId" to "s2"))
        run.idle(2000)
        main.navControllerLiveData!!.value!!.popBackStack()
        run.idle(2000)
        // The same single name after returning shows that the results were not added a second
        // time.
        assertEquals(listOf("یا حسین"), search.adapter!!.items!!.filterIsInstance<NavaItem>().map { it.name })
        assertEquals(1, search.binding.fourthRecycler.adapter!!.itemCount)
        val found = search.viewModel.searchModel.value!!
        assertEquals(listOf("حسین صادقی"), found.persons.map { it.name })
        assertEquals(listOf("امام حسین (ع)"), found.subjects.map { it.name })
    }

    @Test
    fun aSearchIsKeptInTheHistoryAndCanBeDeleted() = AppRun().use { run ->
        val search = openSearch(run)
        // Each query is submitted and settled in turn, so the history records them oldest first.
        for (q in listOf("Tavana", "Sarvari", "Nouri")) {
            search.binding.searchView.setQuery(q, true)
            run.idle()
        }
        // Typing asks for suggestions; the list under the field shows the recent searches with them.
        search.binding.searchView.setQuery("نوا", false)
        run.idle()
        search.viewModel.closeSearch()
        run.idle()
        assertEquals(listOf("Tavana", "Sarvari", "Nouri"), search.viewModel.searchHistory.value!!.map { it.name })
        // The list under the field mixes history rows with suggestions, which are told apart by
        // isSuggestion.
        val shown = (search.binding.firstRecycler.adapter as SearchHistoryAdapter).items!!
        assertTrue(shown.any { it.name == "Sarvari" && !it.isSuggestion })
        assertTrue(shown.any { it.isSuggestion })

        val sarvari = search.viewModel.searchHistory.value!!.first { it.name == "Sarvari" }
        // With the second argument true, the click removes Sarvari from the history, as the next
        // assertion shows.
        search.viewModel.searchItemClicked.onItemClicked(sarvari, true)
        run.idle()
        assertEquals(listOf("Tavana", "Nouri"), search.viewModel.searchHistory.value!!.map { it.name })
        // Loading the history again still leaves Sarvari out, so the removal outlasts a reload.
        search.viewModel.getSearchItem()
        run.idle()
        assertEquals(listOf("Tavana", "Nouri"), search.viewModel.searchHistory.value!!.map { it.name })
    }

    @Test
    fun theSearchOpenedAgainShowsTheHistoryBeforeALetterIsTyped() = AppRun().use { run ->
        val search = openSearch(run)
        for (q in listOf("Tavana", "Sarvari", "مدینه")) {
            search.binding.searchView.setQuery(q, true)
            run.idle()
        }
        val main = search.requireActivity() as MainActivity
        // Back leaves the search; the new navigation has to create a different fragment, which is
        // checked by reference below.
        main.onBackPressedDispatcher.onBackPressed()
        run.idle()
        main.navControllerLiveData!!.value!!.navigate(R.id.searchFragment, bundleOf("type" to "nava"))
        run.idle()
        val again = main.findFragment<SearchFragment>()!!
        // The history list must be visible in the new fragment before anything is typed.
        assertTrue(again !== search && again.binding.firstRecycler.isShown)
        val rows = again.binding.firstRecycler
        // The titles are read from the drawn rows, so the order on screen must match the order of
        // submission.
        assertEquals(listOf("Tavana", "Sarvari", "مدینه"), (0 until rows.childCount).map {
            rows.getChildAt(it).findViewById<android.widget.TextView>(R.id.txtTitle).text.toString() })
    }

    @Test
    fun typingSuggestsAnEmptyQueryIsRefusedAndTheSubjectFilterSearchesSubjects() = AppRun().use { run ->
        val search = openSearch(run)
        search.binding.searchView.setQuery("حسین", false)
        run.idle()
        assertEquals(View.VISIBLE, search.binding.firstRecycler.visibility)
        val suggested = (search.binding.firstRecycler.adapter as SearchHistoryAdapter).items!!.filter { it.isSuggestion }.map { it.name }
        // containsAll lets the suggestions hold more than these three names, which are a sound, a
        // person and a subject as found earlier.
        assertTrue(suggested.toString(), suggested.containsAll(listOf("یا حسین", "حسین صادقی", "امام حسین (ع)")))
        // Cleared, the field hides the suggestions; submitted empty, it is not searched nor kept.
        search.binding.searchView.setQuery("", true)
        run.idle()
        assertEquals(View.GONE, search.binding.firstRecycler.visibility)
        // A NoState loading state means no search was started for the empty submit.
        assertTrue(search.viewModel.loadingState.value is NoState<*>)
        assertTrue(search.viewModel.searchHistory.value.isNullOrEmpty())
        // The subject filter searches the typed words among the subjects only.
        search.binding.searchView.setQuery("حسین", false)
        // Clicking resultText runs the subject filter on the text typed without submitting.
        search.binding.resultText.performClick()
        run.idle(2000)
        val found = search.viewModel.searchResult.value as TripleSearchModel
        assertEquals(listOf("امام حسین (ع)"), found.subjects.map { it.name })
        // navaItems may be null, so isNullOrEmpty covers both a missing list and an empty one.
        assertTrue(found.persons.isEmpty() && found.navaItems?.itemList.isNullOrEmpty())
    }

    @Test
    fun theSubSearchScreenShowsThePlaylistsUnderAPlaylist() = AppRun().use { run ->
        val main = run.launchMain()
        // The title argument is what the header below is expected to show.
        main.navControllerLiveData!!.value!!.navigate(R.id.subSearchFragment, bundleOf("slug" to "pl1", "type" to "nava", "title" to "نواهای محرم"))
        run.idle(2000)
        val sub = main.findFragment<SubSearchFragment>()!!
        assertEquals(1, sub.binding.primaryList.adapter!!.itemCount)
        assertEquals("زمینه های محرم", sub.viewModel.playListLiveData.value!!.single().name)
        assertEquals("نواهای محرم", (sub.binding as SubSearchFragmentBindingImpl).mboundView3.text.toString())
        // the sub-list opens its row, whose sounds are laid out (the list was sized empty before they came)
        sub.binding.primaryList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        run.idle(3000)
        val row = main.findFragment<PlayListRowNavaFragment>()!!
        assertEquals("new-nava", row.requireArguments().getString("slug"))
        // A child count above zero shows that the row's sounds were laid out once they arrived.
        assertTrue(row.binding.recyclerItems.childCount > 0)
    }
}
