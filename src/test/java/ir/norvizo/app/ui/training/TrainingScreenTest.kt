package ir.norvizo.app.ui.training

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ir.norvizo.AppRun
import ir.norvizo.R
import ir.norvizo.app.ui.training.courseDetail.CourseInfoFragment
import ir.norvizo.app.ui.training.courseDetail.sessions.CourseSessionChildAdapter
import ir.norvizo.app.ui.training.courseDetail.sessions.SessionFragment
import ir.norvizo.app.ui.training.masterDetail.CoursesAdapter
import ir.norvizo.app.ui.training.training.TrainingFragment
import ir.norvizo.findFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TrainingScreenTest {

    /** The first list in [this] view. */
    private fun View.list(): RecyclerView? = this as? RecyclerView
        ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).list() } }

    /** The row the list shows at [position]. */
    private fun RecyclerView.row(run: AppRun, position: Int): View {
        scrollToPosition(position)
        run.idle(200)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun theCourseListShowsTheServersCoursesAndASaleSessionStaysLocked() = AppRun().use { run ->
        val main = run.launchMain()
        // The training page is the first tab of the content tab (Persian users).
        main.getBinding().bottomNavigationView.setItemSelected(R.id.poem_style, true)
        run.idle(2000)
        val list = main.findFragment<TrainingFragment>()!!.requireView().list()!!
        assertEquals(listOf("c1", "c2"), (list.adapter as CoursesAdapter).items.map { it.id })

        list.row(run, 1).performClick()
        run.idle(2000)
        val info = main.findFragment<CourseInfoFragment>()!!
        assertEquals("c2", info.navArgs.value.courseId)
        info.binding.pager.currentItem = 1
        run.idle()
        val sessions = main.findFragment<SessionFragment>()!!.requireView().list()!!
        assertEquals(3, (sessions.adapter as CourseSessionChildAdapter).itemCount)
        val free = sessions.row(run, 0)
        assertEquals(View.GONE, free.findViewById<View>(R.id.imgLock).visibility)
        assertEquals(View.VISIBLE, free.findViewById<View>(R.id.btnVideo).visibility)
        val sale = sessions.row(run, 1)
        assertEquals(View.VISIBLE, sale.findViewById<View>(R.id.imgLock).visibility)
        assertEquals(View.GONE, sale.findViewById<View>(R.id.btnVideo).visibility)
    }
}
