/*
 * Opens the home screen through an AppRun, taps the first row's "more" area, and checks that the
 * row screen it opens carries the "new-nava" slug and holds sounds in its adapter. The
 * three-second idle gives the navigation and the row's load time to finish before the fragment is
 * looked up.
 */
package ir.norvizo.app.ui.rows

import ir.norvizo.AppRun
import ir.norvizo.findFragment
import ir.norvizo.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RowNavaFragmentTest {

    @Test
    fun aHomeRowOpensItsListOfSounds() {
        AppRun().use { run ->
            val home = run.openHome()
            // The first row of the list is "new-nava"; its "more" opens the row screen.
            home.binding.recyclerView.getChildAt(0).findViewById<android.view.View>(R.id.layoutMore).performClick()
            run.idle(3000)
            val row = home.requireActivity().findFragment<RowNavaFragment>()!!
            assertEquals("new-nava", row.args.slug)
            assertTrue(row.adapter!!.items!!.isNotEmpty())
        }
    }
}
