/*
 * Holds the state of a ticket thread screen and sends replies to it. The use cases come from Koin
 * injection, and the user is read from preferences once, at construction. submitTicket checks
 * login and a minimum text length, then builds an AddTicketRequestModel from the stored ticketId
 * and a device name. It runs that request through executeUseCaseWithDialog with PelsaTixHandler
 * callbacks. In init, PelsaTixObserver instances are attached to watch saveLiveData and
 * stateLiveData.
 */
package ir.norvizo.app.ui.support.pelsaTix

import android.app.Application
import android.os.Build
import android.view.View
import android.widget.EditText

import androidx.lifecycle.MutableLiveData

import ir.norvizo.R
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.app.ui.main.MainActivity
import ir.norvizo.app.utils.extentions.findActivity
import ir.norvizo.app.utils.extentions.showMessage
import ir.norvizo.data.networking.requestModel.AddTicketRequestModel
import ir.norvizo.domain.interaction.SaveTicketUseCase
import ir.norvizo.domain.interaction.TicketChildUseCase
import ir.norvizo.domain.model.UserModel

import java.util.Locale

import org.koin.core.component.inject
import pelsatix.PelsaTixHandler
import pelsatix.PelsaTixObserver

class PelsaTixViewModel(application: Application) : BaseViewModel(application) {

    private val saveTicketUseCase by inject<SaveTicketUseCase>()
     val stateLiveData = MutableLiveData<Any>()
    val ticketChildUseCase by inject<TicketChildUseCase>()
     val saveLiveData = MutableLiveData<Any>()
     val ticketLiveData = MutableLiveData<Any>()
     /**
      * The fragment sets this on attach, and it is sent as the parentId of every reply.
      */
     var ticketId = ""
     val user = UserModel().userFromJson(preferences.getUser())
    var description = ""
    init {
        // observeForever needs no lifecycle owner, so these observers receive every value posted
        // from construction onward.
        saveLiveData.observeForever(PelsaTixObserver(this, 1))
        stateLiveData.observeForever(PelsaTixObserver(this, 0))
    }

    fun submitTicket(view: View, descriptionText: EditText) {
        // Sending is allowed only when the user is logged in. Otherwise the limited-access sheet
        // opens through MainActivity, which requires the view's context to resolve to
        // MainActivity.
        if (preferences.isLoggedIn()){
         description = descriptionText.text.toString()
        // At least three characters are needed: "ab" shows the message below, while "abc" is sent.
        if (description.length > 2) {
            val device = getDeviceName() ?: "can't detect phone model"
            val request = AddTicketRequestModel(
                description = description,
                parentId = ticketId,
                phoneModel = device,
                subject = null
            )
            executeUseCaseWithDialog(fn = { saveTicketUseCase.saveTicket(request) },
                onNoInternet = {},
                onSuccess = PelsaTixHandler(this, 1),
                onFailure = PelsaTixHandler(this, 2),
                onError = PelsaTixHandler(this, 0))
            // The field is cleared once the use case call has been handed off, since the text
            // already lives in description and in the request.
            descriptionText.setText("")
        } else {
            view.context.showMessage("لطفا موضوع و توضیحات را به درستی وارد کنید")
        }
        } else {
            val mainActivity = view.context.findActivity() as MainActivity
            mainActivity.navControllerLiveData?.value?.navigate(R.id.limitAccessBottomSheet)
        }
    }
    companion object {
        /**
         * Only the first character changes, so "samsung" gives "Samsung". An empty input returns
         * "", and an input that already starts uppercase is returned unchanged.
         */
        private fun capitalizeFirst(input: String): String {
            return if (input.isEmpty()) "" else {
                val firstChar = input[0]
                if (Character.isUpperCase(firstChar)) input else Character.toUpperCase(firstChar)
                    .toString() + input.substring(1)
            }
        }

        /*
        * این متد نام گوشی کاربر را از اطلاعات ساخت آن بدست می اورد
        * */
        fun getDeviceName(): String? {
            val manufacturer = Build.MANUFACTURER
            val modelName = Build.MODEL
            // Prefixing the maker again would repeat it when the model already contains it,
            // compared case-insensitively. Maker "samsung" with model "Galaxy" gives "Samsung
            // Galaxy", while a model containing "samsung" is capitalized and used alone.
            return if (modelName.lowercase(Locale.getDefault())
                    .contains(manufacturer.lowercase(Locale.getDefault()))
            ) {
                capitalizeFirst(modelName)
            } else {
                capitalizeFirst(manufacturer) + " " + modelName
            }
        }
    }
}
