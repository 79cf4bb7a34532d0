package ir.norvizo.app.ui.poem_style.poem

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import ir.norvizo.AppRun
import ir.norvizo.R
import ir.norvizo.app.ui.main.MainActivity
import ir.norvizo.app.ui.poem_style.poem.elroVel.ElroVelFragment
import ir.norvizo.app.ui.poem_style.poem.poet.PoetFragment
import ir.norvizo.app.ui.poem_style.poem.poet.PoetViewModel
import ir.norvizo.domain.model.Eulogist
import androidx.lifecycle.ViewModelProvider
import ir.norvizo.app.ui.poem_style.poem.rowPoem.RowPoemFragment
import ir.norvizo.findFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The poem lists: a poet's poems page by page, and a poem row opened by its slug. */
@RunWith(RobolectricTestRunner::class)
class PoemListsTest {
    private fun texts(view: View): List<String> =
        if (!view.isShown) emptyList()
        else if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else if (view is TextView) listOf(view.text.toString()) else emptyList()

    /** Opens the first poet's poems from the poet list. */
    private fun openPoetsPoems(run: AppRun): ElroVelFragment {
        val main = run.launchMain()
        main.navControllerLiveData!!.value!!.navigate(R.id.poetFragment)
        run.idle(2000)
        main.findFragment<PoetFragment>()!!.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        run.idle(2000)
        return main.findFragment<ElroVelFragment>()!!
    }

    @Test
    fun aPoetFoundBySearchOpensThatPoet() = AppRun().use { run ->
        val main = run.launchMain()
        main.navControllerLiveData!!.value!!.navigate(R.id.poetFragment)
        run.idle(2000)
        val poets = main.findFragment<PoetFragment>()!!
        // the server's one poet, after another
        ViewModelProvider(poets)[PoetViewModel::class.java].eulogists.value = listOf(Eulogist("poemp9", null, "احمد", ""), Eulogist("poemp3", null, "مهدی نوری", ""))
        run.idle()
        poets.binding.searchEditText.setText("مهدی")
        run.idle()
        poets.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        run.idle(2000)
        assertEquals("p3", main.findFragment<ElroVelFragment>()!!.args.id)
    }

    @Test
    fun aPoetsPoemsPageOnPastTheSecondPage() = AppRun().use { run ->
        // one poem a page: the poet's three poems come in three pages
        run.server.setSetting("searchPageSize", "1")
        val poems = openPoetsPoems(run)
        assertEquals(1, poems.adapter!!.itemCount)
        // one poem fills no screen: a short list lets it scroll to its end, twice
        val list = poems.binding.recyclerItems
        list.layoutParams.height = 1
        repeat(2) {
            list.requestLayout()
            run.idle()
            list.scrollBy(0, 100_000)
            run.idle(2000)
        }
        // the three pages drawn in their order, and the count of the poet's poems
        list.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        list.requestLayout()
        run.idle()
        val rows = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.txtName).text.toString() }
        assertEquals(listOf("مثنوی مدینه", "غزل عاشورا", "رباعی اربعین"), rows)
        assertEquals("3", poems.binding.txtCount.text.toString())
    }

    @Test
    fun closingThePoetChipListsThePoemsOnceAgain() = AppRun().use { run ->
        val poems = openPoetsPoems(run)
        assertEquals(3, poems.adapter!!.itemCount)
        // without the poet filter the list is loaded again: every poem is the same poet's, each listed once
        poems.binding.chipThird.performCloseIconClick()
        run.idle(2000)
        assertEquals(3, poems.adapter!!.itemCount)
    }

    @Test
    fun aPoemRowsNotificationOpensTheRowWithItsPoems() = AppRun().use { run ->
        val main = run.launchMain(Intent(Intent.ACTION_VIEW).setClass(run.app, MainActivity::class.java)
            .setType("row/poem").putExtra("row/poem", "poems"))
        run.idle(3000)
        val row = main.findFragment<RowPoemFragment>()!!
        // the row's three poems, drawn once
        assertEquals(3, row.binding.recyclerView.adapter!!.itemCount)
        val shown = texts(row.requireView())
        assertTrue(shown.toString(), listOf("مثنوی مدینه", "غزل عاشورا", "رباعی اربعین").all { name -> shown.count { it == name } == 1 })
    }
}
