package ir.norvizo.app.ui.poem_style.style.styleDetail

import androidx.core.os.bundleOf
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

/** On the style page a row's sound opens the style detail (not the player); an admin saves its text there. */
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
}
