package ir.norvizo.app.ui.poem_style.poem

import android.view.ViewGroup
import android.widget.TextView
import ir.norvizo.AppRun
import ir.norvizo.R
import ir.norvizo.app.ui.poem_style.poem.elroVel.ElroVelFragment
import ir.norvizo.app.ui.poem_style.poem.poet.PoetFragment
import ir.norvizo.findFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The poem lists: a poet's poems page by page. */
@RunWith(RobolectricTestRunner::class)
class PoemListsTest {
    @Test
    fun aPoetsPoemsPageOnPastTheSecondPage() = AppRun().use { run ->
        // one poem a page: the poet's three poems come in three pages
        run.server.setSetting("searchPageSize", "1")
        val main = run.launchMain()
        main.navControllerLiveData!!.value!!.navigate(R.id.poetFragment)
        run.idle(2000)
        main.findFragment<PoetFragment>()!!.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        run.idle(2000)
        val poems = main.findFragment<ElroVelFragment>()!!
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
}
