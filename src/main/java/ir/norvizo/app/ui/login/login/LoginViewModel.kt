/*
 * Runs the mobile and Google login requests through Koin-injected use cases and reports each
 * outcome through callbacks. Both paths pass a repository call to executeUseCaseWithDialog, with
 * separate error and failure callbacks. On success, the mobile path (the companion's login) opens
 * the activation-code screen, while the Google path dispatches its success together with the view
 * it started from. The init block attaches permanent observers to the result and message LiveData
 * and sets the Farsi-layout flag from the stored language.
 */
package ir.norvizo.app.ui.login.login

import app.login.callbacks.LoginErrorCallback
import android.app.Application
import android.view.View
import app.ui.callbacks.LambdaDispatcher
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.findNavController
import com.google.android.material.textfield.TextInputLayout
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.app.base.ViewState
import ir.norvizo.data.networking.requestModel.LoginUserModel
import ir.norvizo.data.networking.requestModel.LoginWithGoogleUserModel
import ir.norvizo.data.networking.requestModel.RegisterReqModel
import ir.norvizo.data.repository.LoginRepositoryImple
import ir.norvizo.data.repository.LoginWithGoogleRepositoryImple
import ir.norvizo.domain.interaction.authentication.LoginUseCase
import ir.norvizo.domain.interaction.authentication.LoginUseCaseImple
import ir.norvizo.domain.interaction.authentication.LoginWithGoogleUseCase
import ir.norvizo.domain.interaction.authentication.LoginWithGoogleUseCaseImple
import app.ui.callbacks2.StateObserver
import org.koin.core.component.inject
import app.observers2.ViewStateObserver

class LoginViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Resolved from Koin only when value is first read, which happens inside the request lambdas,
     * not at construction.
     */
    private val loginUseCaseLazy: Lazy<LoginUseCase> = inject()
    private val loginWithGoogleUseCaseLazy: Lazy<LoginWithGoogleUseCase> = inject()

    val messageLiveData: MutableLiveData<Any?> = MutableLiveData()
    val resultLiveData: MutableLiveData<Any?> = MutableLiveData()
    /** The Google sign-in's result, with the view it started from. */
    val loginResult: MutableLiveData<Any?> = MutableLiveData()

    /**
     * Read by the fragment to prefill the number field; the empty default leaves the field blank.
     */
    var mobileNumber: String = ""

    init {
        val verificationOtpCodeLiveData: LiveData<ViewState<*>> = MutableLiveData()
        val messageLiveData: LiveData<Any?> = messageLiveData
        val resultLiveData: LiveData<Any?> = resultLiveData
        val farsiLayout = ObservableBoolean(false)


        verificationOtpCodeLiveData.observeForever(StateObserver(6))
        // observeForever binds these observers to no lifecycle, so they get posted values whatever
        // state any screen is in.
        resultLiveData.observeForever(ViewStateObserver(this, 24))
        // Only view states are posted here (see LoginErrorCallback).
        @Suppress("UNCHECKED_CAST")
        (messageLiveData as LiveData<ViewState<*>>).observeForever(StateObserver(7))

        // Farsi layout when the stored app language is Persian
        val layoutMode = preferences.prefs.getString("App_language", "fa") == "fa"
        if (layoutMode != farsiLayout.get()) {
            farsiLayout.set(layoutMode)
        }
    }


    /**
     * The casts need Koin to bind exactly these implementation classes; errors and failures go to
     * LoginErrorCallback with different codes.
     */
    fun loginWithGoogleUser(model: LoginWithGoogleUserModel, view: View) = executeUseCaseWithDialog(
        fn = { ((loginWithGoogleUseCaseLazy.value as LoginWithGoogleUseCaseImple).repository as LoginWithGoogleRepositoryImple).login(model) },
        onNoInternet = {},
        onError = LoginErrorCallback(this, 3),
        onSuccess = LambdaDispatcher(20, this, view),
        onFailure = LoginErrorCallback(this, 0)
    )

    companion object {
        // Lives in the companion and takes the view model explicitly, yet can still read its
        // private use case; the email and password go along unchanged with the mobile number.
        fun login(model: LoginViewModel, registerReqModel: RegisterReqModel, edtTxtMobile : TextInputLayout) {
            val loginUserModel = LoginUserModel(
                registerReqModel.mobile,
                registerReqModel.email,
                registerReqModel.pass
            )

            // Unlike the Google path, this call asks for a connection check. On success it passes
            // the mobile number to the activation screen through the field's navigation
            // controller.
            model.executeUseCaseWithDialog(
                fn = { ((model.loginUseCaseLazy.value as LoginUseCaseImple).repository as LoginRepositoryImple).login(loginUserModel) },
                onNoInternet = {},
                onError = LoginErrorCallback(model, 1),
                // The code is sent: the activation screen asks for it.
                onSuccess = {
                    edtTxtMobile.findNavController().navigate(`LoginFragmentDirections$ActionLoginToActiveCode`(loginUserModel.mobile))
                },
                onFailure = LoginErrorCallback(model, 2),
                checkConnection = true
            )
        }
    }
}
