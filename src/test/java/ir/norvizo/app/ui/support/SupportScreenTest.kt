/*
 * Tests for the support screen, run in Robolectric through AppRun with the app's server behind it.
 * A signed-in user goes from the support screen's button to the choice sheet and then to the
 * request sheet to send a ticket, and reopens the screen so the list is read again. The user then
 * opens the ticket's row and replies, and the reply is checked against the server's own ticket
 * record. A guest opening the screen must land on login, and the choice sheet's other button must
 * open the FAQ.
 */
package ir.norvizo.app.ui.support

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ir.norvizo.AppRun
import ir.norvizo.R
import ir.norvizo.app.ui.faq.FaqFragment
import ir.norvizo.app.ui.main.MainActivity
import ir.norvizo.app.ui.support.pelsaTix.PelsaTixFragment
import ir.norvizo.app.ui.support.supportRequest.SupportRequestBottomSheet
import ir.norvizo.findFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SupportScreenTest {

    /**
     * Scrolls first and idles 200 ms so the row is laid out and bound, because
     * findViewHolderForAdapterPosition returns null for positions that are not laid out and the !!
     * would then fail the test.
     */
    private fun RecyclerView.row(run: AppRun, position: Int): View {
        scrollToPosition(position)
        run.idle(200)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The support screen of a logged-in user. */
    private fun AppRun.openSupport() =
        open<SupportFragment>("09350000000") { it.navControllerLiveData!!.value!!.navigate(R.id.supportFragment) }

    @Test
    fun aNewTicketIsSentShowsInTheListAndTakesAReply() = AppRun().use { run ->
        var support = run.openSupport()
        val main = support.requireActivity() as MainActivity
        val nav = main.navControllerLiveData!!.value!!
        // With no ticket yet this message is visible; after the ticket is sent the rebuilt screen
        // must show it as GONE.
        assertEquals(View.VISIBLE, support.binding.txtMessage.visibility)
        // The list's answer closes its loading dialog.
        assertNull(support.parentFragmentManager.findFragmentByTag("loadingFragment"))

        // New ticket: the support screen's button, the choice sheet, then the request sheet.
        support.binding.btnAction.performClick()
        run.idle()
        main.findFragment<NewSupportRequestBottomSheet>()!!.requireView().findViewById<View>(R.id.btnNewRequest).performClick()
        run.idle()
        val request = main.findFragment<SupportRequestBottomSheet>()!!
        request.binding.subjectText.setText("قطع صدا")
        request.binding.descriptionText.setText("پخش نوا وسط کار قطع می شود")
        // The click on titleText is what sends the request; the 2000 ms idle lets the server's
        // answer arrive before the list is read.
        request.binding.titleText.performClick()
        run.idle(2000)

        // The list is read when the screen opens.
        nav.popBackStack(R.id.supportFragment, true)
        nav.navigate(R.id.supportFragment)
        run.idle(2000)
        support = main.findFragment<SupportFragment>()!!
        assertEquals(View.GONE, support.binding.txtMessage.visibility)
        // Position 0 is the only ticket, the one just sent, so its title must be the subject typed
        // into the sheet.
        val row = support.binding.recyclerSupportItems.row(run, 0)
        assertEquals("قطع صدا", row.findViewById<android.widget.TextView>(R.id.txtTitle).text.toString())

        // A reply on the ticket's page reaches the server; an empty one is refused.
        row.performClick()
        run.idle(2000)
        val chat = main.findFragment<PelsaTixFragment>()!!
        val ticketId = chat.viewModel.ticketId
        // The empty send must post nothing: the server's children list further down has to hold
        // exactly the one later reply.
        chat.binding.etMessageInput.setText("")
        chat.binding.btnSend.performClick()
        run.idle()
        assertEquals("لطفا موضوع و توضیحات را به درستی وارد کنید", ShadowToast.getTextOfLatestToast())
        chat.binding.etMessageInput.setText("هنوز هم قطع می شود")
        chat.binding.btnSend.performClick()
        run.idle(2000)
        // The ticket's record is read straight from the server with the run's token, not from the
        // screen.
        val children = run.call("GET", "/api/v1/ticket/$ticketId/show", token = run.token)["children"].asJsonArray
        assertEquals(listOf("هنوز هم قطع می شود"), children.map { it.asJsonObject["description"].asString })
    }

    @Test
    fun aGuestOnTheSupportScreenIsSentToLogin() = AppRun().use { run ->
        val main = run.launchMain()
        // No openSupport here, so no user is signed in; the 2000 ms idle lets the screen redirect
        // before the destination is read.
        main.navControllerLiveData!!.value!!.navigate(R.id.supportFragment)
        run.idle(2000)
        assertEquals(R.id.loginFragment, main.navControllerLiveData!!.value!!.currentDestination!!.id)
    }

    @Test
    fun theNewRequestSheetLinksToTheFaq() = AppRun().use { run ->
        val support = run.openSupport()
        val main = support.requireActivity() as MainActivity
        support.binding.btnAction.performClick()
        run.idle()
        main.findFragment<NewSupportRequestBottomSheet>()!!.requireView().findViewById<View>(R.id.btnFAQ).performClick()
        run.idle(2000)
        assertNotNull(main.findFragment<FaqFragment>())
    }
}
