/*
 * Tests for the training pages, run in Robolectric through AppRun against the app's server. Each
 * test reaches the course list through the content bottom tab and opens a course's page, whose
 * pager holds the presentation on page 0 and the sessions on page 1. The helpers all work on the
 * view tree: list finds the first RecyclerView depth-first, row scrolls and binds a row, and
 * saleSessionLocked moves the pager and reads the lock icon of session row 1. The purchase test
 * swaps the store connection between two clicks of the same buy button and checks the result on
 * the server and in the sessions list.
 */
package ir.norvizo.app.ui.training

import android.content.pm.PackageInfo
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ir.myket.billingclient.IabConnection
import ir.myket.billingclient.util.Purchase
import ir.norvizo.AppRun
import ir.norvizo.R
import ir.norvizo.app.ui.feature.connectionDialogs.LoadingDialog
import ir.norvizo.app.ui.main.MainActivity
import ir.norvizo.app.ui.training.courseDetail.CourseInfoFragment
import ir.norvizo.app.ui.training.courseDetail.presentation.PresentationFragment
import ir.norvizo.app.ui.training.courseDetail.sessions.CourseSessionChildAdapter
import ir.norvizo.app.ui.training.courseDetail.sessions.SessionFragment
import ir.norvizo.app.ui.training.masterDetail.CoursesAdapter
import ir.norvizo.app.ui.training.masterDetail.MasterDetailFragment
import ir.norvizo.app.ui.training.training.TrainingFragment
import ir.norvizo.findFragment
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TrainingScreenTest {

    /** The first list in [this] view. */
    private fun View.list(): RecyclerView? = this as? RecyclerView
        ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).list() } }

    /** The row the list shows at [position]. */
    private fun RecyclerView.row(run: AppRun, position: Int): View {
        // Scrolling and a 200 ms idle are needed before the view holder exists, because an unlaid
        // position gives null and the !! fails.
        scrollToPosition(position)
        run.idle(200)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Opens the training page (first tab of the content tab, Persian users) as [mobile] and then course [position]. */
    private fun AppRun.openCourse(mobile: String? = null, position: Int = 1): CourseInfoFragment {
        // mobile is passed on to open; the lambda selects the poem_style bottom tab, whose first
        // page holds TrainingFragment.
        val training = open<TrainingFragment>(mobile) { it.getBinding().bottomNavigationView.setItemSelected(R.id.poem_style, true) }
        // The default position 1 is the second course, which is c2 in the order the course list
        // test asserts.
        training.requireView().list()!!.row(this, position).performClick()
        idle(2000)
        return training.requireActivity().findFragment<CourseInfoFragment>()!!
    }

    /** Whether the sale session (second row) of the course on screen is locked. */
    private fun MainActivity.saleSessionLocked(run: AppRun): Boolean {
        // The pager is left on the sessions page, so a caller that next needs the presentation
        // must set it back to 0 first.
        findFragment<CourseInfoFragment>()!!.binding.pager.currentItem = 1
        run.idle()
        // Row 1 is the sale session; row 0 is the free one, which is never locked.
        val sale = findFragment<SessionFragment>()!!.requireView().list()!!.row(run, 1)
        return sale.findViewById<View>(R.id.imgLock).visibility == View.VISIBLE
    }

    @Test
    fun theCourseListShowsTheServersCoursesAndASaleSessionStaysLocked() = AppRun().use { run ->
        val training = run.open<TrainingFragment> { it.getBinding().bottomNavigationView.setItemSelected(R.id.poem_style, true) }
        val main = training.requireActivity() as MainActivity
        val list = training.requireView().list()!!
        // The adapter keeps the server's order: c1 first, c2 second.
        assertEquals(listOf("c1", "c2"), (list.adapter as CoursesAdapter).items.map { it.id })
        // the courses' answer closes the loading box
        assertNull(main.findFragment<LoadingDialog>())

        list.row(run, 1).performClick()
        run.idle(2000)
        val info = main.findFragment<CourseInfoFragment>()!!
        // The clicked row's id reaches the course page through its nav arguments.
        assertEquals("c2", info.navArgs.value.courseId)
        info.binding.pager.currentItem = 1
        run.idle()
        val sessions = main.findFragment<SessionFragment>()!!.requireView().list()!!
        // The course has three sessions: the free one, the sale one and a third.
        assertEquals(3, (sessions.adapter as CourseSessionChildAdapter).itemCount)
        val free = sessions.row(run, 0)
        assertEquals(View.GONE, free.findViewById<View>(R.id.imgLock).visibility)
        assertEquals(View.VISIBLE, free.findViewById<View>(R.id.btnVideo).visibility)
        val sale = sessions.row(run, 1)
        assertEquals(View.VISIBLE, sale.findViewById<View>(R.id.imgLock).visibility)
        assertEquals(View.GONE, sale.findViewById<View>(R.id.btnVideo).visibility)
    }

    @Test
    fun buyingACourseOpensItsSessionsOnlyWhenTheStoreSaysPaid() = AppRun().use { run ->
        // Myket is on the device; its stand-in answers unpaid.
        shadowOf(run.app.packageManager).installPackage(PackageInfo().apply { packageName = "ir.mservices.market" })
        // Signs in with this mobile, because the purchase and the registration check both need the
        // run's token.
        val main = run.openCourse("09350000000").requireActivity() as MainActivity
        val presentation = main.findFragment<PresentationFragment>()!!
        presentation.binding.layoutBottom.performClick()
        run.idle(2000)
        // Registration is read from the server with the run's token, so it reflects the payment
        // result rather than the screen.
        fun registered() = run.call("POST", "/api/v1/course/c2", token = run.token)["course"].asJsonObject["isRegistered"].asBoolean
        assertFalse(registered())
        assertTrue(main.saleSessionLocked(run))

        // The store says paid (set here, by the test).
        presentation.purchaseHelper.paymentRepository!!.iabHelper!!.connection = object : IabConnection() {
            // The replacement connection makes pay return a purchase for the requested sku and
            // echoes the developer payload back; it is set on the existing helper, so the next
            // click uses it.
            override fun pay(sku: String, developerPayload: String?) = Purchase(JSONObject(mapOf("orderId" to "o1",
                "packageName" to "ir.norvizo", "productId" to sku, "purchaseToken" to "t1", "developerPayload" to developerPayload)).toString(), "sig")
        }
        // saleSessionLocked left the pager on sessions, and the buy button lives on the
        // presentation page.
        main.findFragment<CourseInfoFragment>()!!.binding.pager.currentItem = 0
        run.idle()
        presentation.binding.layoutBottom.performClick()
        run.idle(3000)
        assertTrue(registered())
        assertFalse(main.saleSessionLocked(run))
    }

    @Test
    fun theAuthorOfACourseOpensTheMastersPageWithHisCourses() = AppRun().use { run ->
        val main = run.openCourse().requireActivity() as MainActivity
        // The presentation's author line (the binding's mLayoutAuthor, the layout's 12th view).
        val author = main.findFragment<PresentationFragment>()!!.binding.root.let { it as ViewGroup }.getChildAt(11)
        author.performClick()
        run.idle(2000)
        val master = main.findFragment<MasterDetailFragment>()!!
        // p1 is the author of course c2, and only c2 is listed as that author's course.
        assertEquals("p1", master.requireArguments().getString("masterId"))
        val courses = master.requireView().list()!!.adapter as CoursesAdapter
        assertEquals(listOf("c2"), courses.items.map { it.id })
        // Back: the course page comes back with its tabs
        main.onBackPressedDispatcher.onBackPressed()
        // After back, the presentation must be shown again, not only kept in the fragment manager.
        run.idle(2000)
        assertTrue(main.findFragment<PresentationFragment>()!!.requireView().isShown)
    }
}
