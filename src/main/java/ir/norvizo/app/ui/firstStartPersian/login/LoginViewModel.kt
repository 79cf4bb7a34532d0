/*
 * Sends the login request and reports its outcome through loginState. loginUser copies mobile,
 * email and pass into a LoginUserModel and passes BaseViewModel.request a block that reaches the
 * repository by casting the injected use case. Its callbacks publish to or set loginState. On
 * success it shows two messages and navigates to the activation-code screen with a contact value.
 */
package ir.norvizo.app.ui.firstStartPersian.login

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.navigation.Navigation
import com.google.android.material.textfield.TextInputLayout
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.app.base.Error
import ir.norvizo.app.base.Success
import ir.norvizo.app.utils.extentions.showMessage
import ir.norvizo.data.networking.requestModel.LoginUserModel
import ir.norvizo.data.networking.requestModel.RegisterReqModel
import ir.norvizo.data.repository.LoginRepositoryImple
import ir.norvizo.domain.interaction.authentication.LoginUseCase
import ir.norvizo.domain.interaction.authentication.LoginUseCaseImple
import org.koin.core.component.inject
import state.ErrorPublisher

class LoginViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Koin resolves the use case lazily, on first access inside loginUser's request block.
     */
    private val loginUseCase: LoginUseCase by inject()

    val loginState = MutableLiveData<Any>()

    /**
     * LoginFragment reads this in onViewCreated to refill its input.
     */
    var mobileText = ""

    init {
        val data = MutableLiveData<Any>()
        val isPersian = ObservableBoolean(false)
        data.observeForever { }
        loginState.observeForever { }
        // Persian is the default app language
        isPersian.set(prefs().preferences.getString("App_language", "fa") == "fa")
    }

    companion object{
        /**
         * Lets loginUser be called as a static method from Java code.
         */
        @JvmStatic
        fun loginUser(
            loginViewModel: LoginViewModel,
            registerReqModel: RegisterReqModel,
            root: TextInputLayout
        ) {
            val userInput = LoginUserModel(
                registerReqModel.mobile,
                registerReqModel.email,
                registerReqModel.pass
            )

        // The casts need loginUseCase to be a LoginUseCaseImple whose repository is a
        // LoginRepositoryImple, or a ClassCastException is thrown.
        loginViewModel.request(
            {
                ((loginViewModel.loginUseCase as LoginUseCaseImple).repository as LoginRepositoryImple)
                    .loginUser(loginUserModel = userInput)
            },
            {
                // Publishes with null, whereas the next callback passes its argument through.
                ErrorPublisher.publish(null, loginViewModel.loginState)
            },
            {
                ErrorPublisher.publish(it, loginViewModel.loginState)
            },
            onSuccess = { userModel ->
                loginViewModel.loginState.value = Success(userModel.data)
                userInput.mobile.let { mobile ->
                    // fall back to the e-mail when no mobile number was given
                    var contact = mobile
                    if(mobile.isEmpty()){
                        contact = userInput.email
                    }
                    // If root has no context, both messages are skipped, but navigation still
                    // runs.
                    root.context?.showMessage(
                        "ارسال درخواست موفقیت آمیز بود"
                    )
                    root.context?.showMessage(
                        "تا چند لحظه دیگر پیام حاوی کد فعالسازی فرستاده میشود"
                    )
                    val activeCode = LoginFragmentDirections.actionLoginToActiveCode(contact)
                    // findNavController searches root's view hierarchy, so root must still be
                    // attached when the response arrives.
                    Navigation.findNavController(root).navigate(activeCode)
                }
            },
            {
                // Stores the failure's massage text as an Error with no data.
                loginViewModel.loginState.value = Error(it.massage, null)
            },
            true
        )
    }
    }

}
