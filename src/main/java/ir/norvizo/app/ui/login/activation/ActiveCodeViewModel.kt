/*
 * Drives the activation-code screen: it submits a four-digit code, runs a one-second countdown
 * that gates resending, requests a new code through login, and after confirmation runs an admin
 * login and loads favourites before navigating. A main-thread Handler posts updateCountdown each
 * second until secondsRemaining reaches zero, then sets resendEnabledLiveData, whose observer
 * removes the pending tick. Results and errors leave through LiveData. userNameLiveData must hold
 * a value before sendCodeConfirmation or loginUser runs, since both read it with a non-null
 * assertion.
 */
package ir.norvizo.app.ui.login.activation

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.navigation.findNavController
import ir.norvizo.R
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.data.networking.requestModel.ConfirmCodeRequestBody
import ir.norvizo.data.networking.requestModel.LoginUserModel
import ir.norvizo.data.networking.requestModel.RowNavaModelRequest
import ir.norvizo.domain.base.HttpError
import ir.norvizo.domain.base.Success
import ir.norvizo.domain.interaction.adminLogin.AdminLoginUseCase
import ir.norvizo.domain.interaction.authentication.ConfirmCodeUseCase
import ir.norvizo.domain.interaction.authentication.LoginUseCase
import ir.norvizo.domain.interaction.favorite.GetUserFavoriteItemUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.observers2.ViewStateObserver

class ActiveCodeViewModel(application: Application) : BaseViewModel(application), KoinComponent {
    private val confirmCodeUseCase by inject<ConfirmCodeUseCase>()
    private val loginUseCase by inject<LoginUseCase>()
    val errorLiveData = MutableLiveData<Any>()
    val progressLiveData = MutableLiveData<Any>()
    private val stateLiveData = MutableLiveData<Any>()
    private val getUserFavoriteItemUseCase by inject<GetUserFavoriteItemUseCase>()
    private val adminLoginUseCase by inject<AdminLoginUseCase>()
    private val resultLiveData = MutableLiveData<Any>()
    companion object {
        const val INITIAL_VALUE = 0
    }
    val userNameLiveData: MutableLiveData<String> = MutableLiveData()

    val resendEnabledLiveData = MutableLiveData<Boolean>()
    var isConfirming = false // guards against sending the code twice

    val countdownLiveData = MutableLiveData<Int>(60)
    val accessToken = MutableLiveData<String>()
    /**
     * Starting at 60, the tick at one second publishes 59 and the tick at sixty seconds publishes
     * 0. The tick after that enables resend instead of posting again.
     */
    var secondsRemaining = 60
    lateinit var handler: Handler
    lateinit var timerRunnable: Runnable


    init {
        val progressObserver = Observer<Any> { }
        // Reads handler and timerRunnable when it fires, so it removes whichever tick loginUser
        // last installed.
        val resendObserver = Observer<Boolean> { isEnabled ->
            if (isEnabled) {
                handler.removeCallbacks(timerRunnable)
            }
        }

        progressLiveData.observeForever(progressObserver)
        // The confirmed token goes to ViewStateObserver (20), which stores it and goes on to sync.
        resultLiveData.observeForever(ViewStateObserver(this, 20))

        resendEnabledLiveData.observeForever(resendObserver)

        // Initialize handler and countdown


        handler = Handler(Looper.getMainLooper())
        // Built after handler so that updateCountdown can post this same runnable again.
        timerRunnable = Runnable(this::updateCountdown)


        // Start the countdown when ViewModel is created
        handler.postDelayed(timerRunnable, 1000)

    }

    /**
     * Counts the resend countdown down by one second.
     */
    private fun updateCountdown() {
        if (secondsRemaining > 0) {
            secondsRemaining--
            countdownLiveData.value = secondsRemaining
            handler.postDelayed(timerRunnable, 1000)
        } else {
            // No tick is posted here, so the countdown stays stopped until loginUser posts a new
            // one.
            resendEnabledLiveData.value = true
        }
    }

    /**
     * Drops any pending tick so that updateCountdown never runs after the ViewModel is cleared.
     */
    override fun onCleared() {
        handler.removeCallbacks(timerRunnable)
        super.onCleared()
    }


    /**
     * Submit the activation code to the server.
     * If the code is 4 digits long, it will be sent to the server.
     */
    fun sendCodeConfirmation(btnConfirm: View, activeCodeText: EditText) {
        val code = activeCodeText.text.toString()
        // Exactly four characters are required; any other length, or a tap while a request is in
        // flight, is ignored without feedback.
        if (activeCodeText.text.length == 4 && !isConfirming) {
            isConfirming = true
            val confirmCodeRequest =
                ConfirmCodeRequestBody(
                    userNameLiveData.value!!,
                    code,
                    "${userNameLiveData.value}"
                )

            // Every completion path clears isConfirming so that a retry is possible. On success,
            // secondsRemaining drops to zero, so the next tick enables resend and stops the timer.
            executeUseCase(
                fn = {
                    confirmCodeUseCase.codeConfirmation(confirmCodeRequest)
                },
                onLoading = {},
                onSuccess = { result ->
                    isConfirming = false
                    secondsRemaining = 0
                    resultLiveData.value = ir.norvizo.app.base.Success<Any>(result.value, btnConfirm)
                },
                onFailure = { error ->
                    isConfirming = false
                    errorLiveData.value = error
                },
                onError = { error ->
                    isConfirming = false
                    errorLiveData.value = error
                },
            )
        }
    }


    /**
     * Logs the user in again to resend the code and restarts the countdown.
     */
    fun loginUser(view: View) {
        // Only an expired countdown restarts at 60. If 25 seconds remain, the count resumes from
        // 25.
        if (secondsRemaining <= 0) {
            // Reset countdown
            secondsRemaining = 60
        }
        // Any pending tick is dropped before a new tick is posted one second later.
        handler.removeCallbacks(timerRunnable)
        // The old tick was removed first, so only one chain of ticks runs. updateCountdown and the
        // resend observer use these new instances from here on.
        handler = Handler(Looper.getMainLooper())
        timerRunnable = Runnable(this::updateCountdown)
        handler.postDelayed(timerRunnable, 1000)

        val loginUserRequest = LoginUserModel(
            userNameLiveData.value!!,
            "",
            ""
        )

        // On success, resend is disabled while the restarted countdown runs. Failures and network
        // errors go to errorLiveData.
        executeUseCaseWithDialog(fn = {
            loginUseCase.login(loginUserRequest)
        }, onSuccess = { data ->
            resendEnabledLiveData.value = false
        }, onFailure = { error ->
            handleApiError(error)
        }, onError = { error ->
            handleNetworkError(error)
        }, onNoInternet = { }, checkConnection = true)
    }

    /**
     * loads user favorite item
     */
    fun getFavoriteItem(view: View) {
        // Navigation happens only when the favourites request succeeds.
        executeUseCaseWithDialog(fn = {
            getUserFavoriteItemUseCase.getUserFavoriteItems(
                RowNavaModelRequest(
                    "",
                    "1000",
                    "1",
                )
            )
        }, onSuccess = { data ->
            showNavaPage(view, R.id.naveToProductIntractionFragment)
        }, onFailure = { error -> handleApiError(error) }, onError = { error ->
            handleNetworkError(error)
        }, onNoInternet = { }, checkConnection = true
        )
    }

    /**
     * handles confirmation code success state and performs admin user login
     */
    private fun handleApiError(error: HttpError) {
        // errorLiveData is typed Any because it carries both HttpError and Exception values.
        errorLiveData.value = error
    }

    private fun handleNetworkError(error: Exception) {
        errorLiveData.value = error
    }

    private fun showNavaPage(view: View, actionId: Int) {
        view.findNavController().navigate(actionId)
    }

    /**
     * Any result other than Success is dropped without updating errorLiveData. Only Success
     * continues to the favourites load and the navigation.
     */
    fun onConfirmCodeSuccess(view: View) {
        launchCoroutine {
            val result = adminLoginUseCase.login()
            if (result is Success) {
                getFavoriteItem(view)
            }
        }
    }


}
