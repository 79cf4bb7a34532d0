package ir.norvizo.app.ui.poem_style.style.styleDetail

import androidx.core.os.bundleOf
import androidx.viewpager2.widget.ViewPager2
import ir.norvizo.app.ui.poem_style.EvteZoContentFragment
import ir.norvizo.app.ui.poem_style.style.StyleFragment
import ir.norvizo.app.ui.poem_style.style.filterStyle.FilterStyleFragment
import ir.norvizo.app.ui.poem_style.style.styleFilterList.StyleFilterListFragment
import ir.norvizo.app.ui.poem_style.style.talriLia.TalriLiaFragment
import ir.norvizo.databinding.TalriLiaFragmentBindingImpl
import ir.norvizo.AppRun
import ir.norvizo.R
import ir.norvizo.app.ui.rows.RowNavaFragment
import ir.norvizo.app.ui.rows.page.PageFragment
import ir.norvizo.domain.model.NavaItem
import ir.norvizo.findFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The style tab and its screens: a row's sound opens the style detail (not the player), where an admin saves its text; the creators' sheet opens a creator's styles. */
@RunWith(RobolectricTestRunner::class)
class StyleDetailFragmentTest {

    @Test
    fun anAdminEditsAStyleDetailAndTheServerKeepsIt() = AppRun().use { run ->
        val page = run.open<PageFragment>("09120000000") {
            it.navControllerLiveData!!.value!!.navigate(R.id.pageFragment, bundleOf("page" to "style"))
        }
        run.idle(1000)
        // The first row (popular-nava): its "more" opens the row as a style list, whose items open the style detail.
        page.binding.recyclerXml.getChildAt(0).findViewById<android.view.View>(R.id.layoutMore).performClick()
        run.idle(3000)
        val main = page.requireActivity()
        val row = main.findFragment<RowNavaFragment>()!!
        val first = row.adapter!!.items!!.first() as NavaItem
        row.binding.recyclerView.getChildAt(0).performClick()
        run.idle(2000)
        val detail = main.findFragment<StyleDetailFragment>()!!
        assertEquals(first.id, detail.navArgs.id)
        detail.binding.txtInput.setText("متن سبک تازه")
        detail.binding.btnSave.performClick()
        run.idle(2000)
        val sound = run.call("GET", "/api/user/v1/nava/${first.id}", token = run.token).toString()
        assert(sound.contains("متن سبک تازه")) { sound }
    }

    @Test
    fun theStyleTabShowsItsRowsAndTheCreatorsSheetOpensACreatorsStylesWhoseSubjectChipListsTheSubjects() = AppRun().use { run ->
        val main = run.launchMain()
        main.getBinding().bottomNavigationView.setItemSelected(R.id.poem_style, true)
        run.idle(2000)
        main.findFragment<EvteZoContentFragment>()!!.requireView().findViewById<ViewPager2>(R.id.pager).setCurrentItem(2, false)
        run.idle(3000)
        // the style page's two rows of sounds
        assertEquals(2, main.findFragment<StyleFragment>()!!.binding.recyclerView.adapter!!.itemCount)
        main.navControllerLiveData!!.value!!.navigate(R.id.talriLiaFragment)
        run.idle(3000)
        // the creators sheet: a creator opens that person's styles
        val creators = (main.findFragment<TalriLiaFragment>()!!.binding as TalriLiaFragmentBindingImpl).recyclerView
        creators.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        run.idle(3000)
        val styles = main.findFragment<FilterStyleFragment>()!!
        assertEquals("p1", styles.requireArguments().getString("filterId"))
        // its subject chip lists the subjects of style pieces
        styles.binding.secondChip.performClick()
        run.idle(3000)
        assertEquals(1, main.findFragment<StyleFilterListFragment>()!!.binding.recyclerView.adapter!!.itemCount)
    }
}
