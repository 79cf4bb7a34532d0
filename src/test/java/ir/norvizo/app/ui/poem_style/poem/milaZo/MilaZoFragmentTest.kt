/*
 * Drives the poem detail screen through an AppRun. Each test opens the poem page for a given
 * mobile, taps its banner slider to reach MilaZoFragment, and then checks one of three things: the
 * text that came from the server, an admin edit that the server keeps, or the path from the poet
 * chip to that poet's poems and on to the poets list. openPoem waits on idle between steps so that
 * navigation and loading can settle. find walks the view tree to locate the slider or a
 * RecyclerView.
 */
package ir.norvizo.app.ui.poem_style.poem.milaZo

import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import ir.norvizo.AppRun
import ir.norvizo.R
import androidx.recyclerview.widget.RecyclerView
import ir.norvizo.app.appWidget.slider.ui.Slider
import ir.norvizo.app.ui.poem_style.poem.elroVel.ElroVelFragment
import ir.norvizo.app.ui.poem_style.poem.elrovelList.ElroVelListFragment
import ir.norvizo.databinding.MilaZoFragmentBindingImpl
import ir.norvizo.app.ui.rows.page.PageFragment
import ir.norvizo.findFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The poem page's banner opens a poem's detail (HomeItemClickHandler); an admin edits its text there. */
@RunWith(RobolectricTestRunner::class)
class MilaZoFragmentTest {

    /** The poem page as [mobile], then a tap on its banner (poem s6). */
    private fun AppRun.openPoem(mobile: String): MilaZoFragment {
        // open is given the mobile and a block that runs on the launched activity, and it returns
        // the PageFragment; the "page" argument selects the poem page.
        val page = open<PageFragment>(mobile) {
            it.navControllerLiveData!!.value!!.navigate(R.id.pageFragment, bundleOf("page" to "poem"))
        }
        idle(1000)
        // The banner is searched for anywhere under the page's list, not at a fixed row; if it is
        // missing, the error reports how many rows the adapter holds.
        val slider = find(page.binding.recyclerXml) { it is Slider } as Slider? ?: error("no banner among ${page.homeItemsAdapter.itemCount} rows")
        // The click goes straight to the slider's listener at position 0, so the first slide opens
        // without a touch event.
        slider.itemClickListener!!.onItemClick(null, slider.getChildAt(0), 0, 0)
        idle(2000)
        return page.requireActivity().findFragment<MilaZoFragment>()!!
    }

    @Test
    fun aPoemOpensWithItsTextFromTheServer() = AppRun().use { run ->
        val poem = run.openPoem("09350000000")
        assertEquals("ای کاش که جان در ره عشقت بدهم", poem.binding.txtInput.text.toString())
        // For this mobile the save button stays hidden.
        assertEquals(View.GONE, poem.binding.btnSave.visibility)
    }

    @Test
    fun anAdminEditsAPoemAndTheServerKeepsIt() = AppRun().use { run ->
        val poem = run.openPoem("09120000000")
        assertEquals(View.VISIBLE, poem.binding.btnSave.visibility)
        // The save button is clicked before the text changes, and the title click comes after it;
        // the server read below checks that this order stores the new text.
        poem.binding.btnSave.performClick()
        run.idle()
        poem.binding.txtInput.setText("بیت تازه")
        poem.binding.txtTitle.performClick()
        run.idle(2000)
        // The poem is read back through the user API with the run's token, so the assertion checks
        // what the server stored rather than what the screen shows.
        val sound = run.call("GET", "/api/user/v1/nava/s6", token = run.token).toString()
        assert(sound.contains("بیت تازه")) { sound }
    }

    @Test
    fun aPoemsPoetChipListsThatPoetsPoemsWhoseFilterChipListsThePoets() = AppRun().use { run ->
        val poem = run.openPoem("09350000000")
        (poem.binding as MilaZoFragmentBindingImpl).poetChip.performClick()
        run.idle(3000)
        val main = poem.requireActivity()
        // the poem filters page: the seed's three poems of p3
        val poems = main.findFragment<ElroVelFragment>()!!
        // Names are compared as a set, so the order of the poems does not matter.
        assertEquals(setOf("غزل عاشورا", "مثنوی مدینه", "رباعی اربعین"), poems.adapter!!.displayedItems.map { it.name }.toSet())
        // its poet chip opens the list of poets (ElroVelListFragment handles the poem_* types)
        poems.binding.chipThird.performClick()
        run.idle(3000)
        // The poets list is the first RecyclerView found under the list fragment's view.
        val poets = find(main.findFragment<ElroVelListFragment>()!!.requireView()) { it is RecyclerView } as RecyclerView
        assertEquals(1, poets.adapter!!.itemCount)
    }

    /**
     * Searches depth first in pre-order: a matching view is returned before its children are
     * tried, and among children the lowest index wins. A view that is not a group and does not
     * match gives null.
     */
    private fun find(view: View, test: (View) -> Boolean): View? =
        if (test(view)) view
        else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), test) } }
}
