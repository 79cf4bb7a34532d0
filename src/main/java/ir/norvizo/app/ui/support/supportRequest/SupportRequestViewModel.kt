/*
 * Turns a support request into a ticket call to the repository, after checking it in order: login
 * first, then input length, then building the device label. A logged-out user is sent to the
 * limit-access sheet, and nothing is sent. Outcomes reach the bottom sheet through saveResult.
 */
package ir.norvizo.app.ui.support.supportRequest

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
import ir.norvizo.data.repository.SaveTicketRepoImple
import ir.norvizo.domain.interaction.SaveTicketUseCase
import ir.norvizo.domain.interaction.SaveTicketUseCaseImple
import org.koin.core.component.inject
import app.work.dispatch.ViewModelActionDispatcher
import daldeTo.SupportRequestCallback
import java.util.Locale

class SupportRequestViewModel(application: Application) : BaseViewModel(application) {
    //Use Case
    private val saveTicketUseCase: SaveTicketUseCase by inject()

    /**
     * Observers react only to an emission, so the value's type is left open as Any.
     */
    val saveResult = MutableLiveData<Any>()

    fun submitTicket(view: View, subjectText: EditText, descriptionText: EditText) {
        if (!preferences.isLoggedIn()) {
            // Uses the host activity's nav controller; if that or its value is null, no navigation
            // happens, but the method still returns here.
            with((view.context.findActivity() as MainActivity)) {
                navControllerLiveData
                    ?.value
                    ?.navigate(R.id.limitAccessBottomSheet, null, null)
            }
            return
        }

        val subject = subjectText.text.toString()
        val description = descriptionText.text.toString()

        // Both fields need at least three characters, so "ab" is rejected while "abc" passes.
        if (subject.length <= 2 || description.length <= 2) {
            view.context.showMessage("لطفا موضوع و توضیحات را به درستی وارد کنید")
            return
        }

        // If the model already names the maker, only the model is used: "OnePlus"/"OnePlus 9"
        // gives "OnePlus 9", and "samsung"/"SM-G991B" gives "Samsung SM-G991B".
        val phoneModel = (Build.MANUFACTURER to Build.MODEL)
            .let { (m, md) ->
                if (md.lowercase(Locale.getDefault()).contains(m.lowercase(Locale.getDefault()))) {
                    md.capitalize()
                } else {
                    m.capitalize() + " " + md
                }
            } ?: "can't detect phone model"

        val addTicketRequestModel = AddTicketRequestModel(
            description = description,
            phoneModel = phoneModel,
            subject = subject
        )

        // Success, a failure or an exception each set saveResult; offline, the no-internet signal
        // is raised instead.
        executeUseCaseWithDialog(
            fn = {
                (saveTicketUseCase as SaveTicketUseCaseImple).repository.let {
                    (it as SaveTicketRepoImple).saveTicket(addTicketRequestModel)
                }
            },
            onNoInternet = { ViewModelActionDispatcher(this, 3).invoke() },
            onSuccess = SupportRequestCallback(this, 1),
            onFailure = SupportRequestCallback(this, 2),
            onError = SupportRequestCallback(this, 0)
        )
    }

    companion object {
        /**
         * Upper-cases only the first character and leaves the rest unchanged, so "samsung" becomes
         * "Samsung". Empty strings, or strings that already start upper-case, come back as is.
         */
        private fun String.capitalize(): String {
            return if (isEmpty() || first().isUpperCase()) this else (first()
                .uppercaseChar()).toString() + substring(1)
        }
    }
}
