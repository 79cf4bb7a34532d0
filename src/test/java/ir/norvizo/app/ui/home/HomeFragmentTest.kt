package ir.norvizo.app.ui.home

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import ir.norvizo.AppRun
import org.junit.Assert.assertEquals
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
            val texts = texts(home.requireActivity().window.decorView)
            assertTrue(texts.toString(), "تازه ترین نواها" in texts)
        }
    }

    private fun texts(view: View): List<String> =
        if (!view.isShown) emptyList()
        else if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else if (view is TextView) listOf(view.text.toString()) else emptyList()
}
