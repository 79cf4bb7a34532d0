package ir.norvizo.app.ui.support

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import ir.norvizo.AppRun
import ir.norvizo.R
import ir.norvizo.app.ui.support.pelsaTix.PelsaTixFragment
import ir.norvizo.app.ui.support.supportRequest.SupportRequestBottomSheet
import ir.norvizo.data.sharedPreferences.SharedPreferences
import ir.norvizo.findFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

@RunWith(RobolectricTestRunner::class)
class SupportScreenTest {

    private fun AppRun.call(method: String, path: String, form: String? = null, token: String? = null): JsonObject {
        val c = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        token?.let { c.setRequestProperty("Authorization", "Bearer $it") }
        if (form != null) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            c.outputStream.use { it.write(form.toByteArray()) }
        }
        return JsonParser.parseString(c.inputStream.bufferedReader().readText()).asJsonObject
    }

    /** Logs [mobile] in at the server (OTP) and keeps the token as the login screen does. */
    private fun AppRun.login(mobile: String): String {
        call("POST", "/api/auth/v1/otp/login", "credential=$mobile")
        val code = call("GET", "/stub/otp?mobile=$mobile")["code"].asString
        val token = call("POST", "/api/auth/v1/otp/code", "mobile=$mobile&code=$code")["access_token"].asString
        GlobalContext.get().get<SharedPreferences>().putString("token", token)
        return token
    }

    private fun RecyclerView.row(run: AppRun, position: Int): View {
        scrollToPosition(position)
        run.idle(200)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun aNewTicketIsSentShowsInTheListAndTakesAReply() = AppRun().use { run ->
        val token = run.login("09350000000")
        val main = run.launchMain()
        val nav = main.navControllerLiveData!!.value!!
        nav.navigate(R.id.supportFragment)
        run.idle()
        var support = main.findFragment<SupportFragment>()!!
        assertEquals(View.VISIBLE, support.binding.txtMessage.visibility)

        // New ticket: the support screen's button, the choice sheet, then the request sheet.
        support.binding.btnAction.performClick()
        run.idle()
        main.findFragment<NewSupportRequestBottomSheet>()!!.requireView().findViewById<View>(R.id.btnNewRequest).performClick()
        run.idle()
        val request = main.findFragment<SupportRequestBottomSheet>()!!
        request.binding.subjectText.setText("قطع صدا")
        request.binding.descriptionText.setText("پخش نوا وسط کار قطع می شود")
        request.binding.titleText.performClick()
        run.idle(2000)

        // The list is read when the screen opens.
        nav.popBackStack(R.id.supportFragment, true)
        nav.navigate(R.id.supportFragment)
        run.idle(2000)
        support = main.findFragment<SupportFragment>()!!
        assertEquals(View.GONE, support.binding.txtMessage.visibility)
        val row = support.binding.recyclerSupportItems.row(run, 0)
        assertEquals("قطع صدا", row.findViewById<android.widget.TextView>(R.id.txtTitle).text.toString())

        // A reply on the ticket's page reaches the server; an empty one is refused.
        row.performClick()
        run.idle(2000)
        val chat = main.findFragment<PelsaTixFragment>()!!
        val ticketId = chat.viewModel.ticketId
        chat.binding.etMessageInput.setText("")
        chat.binding.btnSend.performClick()
        run.idle()
        assertEquals("لطفا موضوع و توضیحات را به درستی وارد کنید", ShadowToast.getTextOfLatestToast())
        chat.binding.etMessageInput.setText("هنوز هم قطع می شود")
        chat.binding.btnSend.performClick()
        run.idle(2000)
        val children = run.call("GET", "/api/v1/ticket/$ticketId/show", token = token)["children"].asJsonArray
        assertEquals(listOf("هنوز هم قطع می شود"), children.map { it.asJsonObject["description"].asString })
    }
}
