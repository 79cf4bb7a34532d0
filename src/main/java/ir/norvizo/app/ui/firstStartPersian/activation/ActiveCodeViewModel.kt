/*
 * Drives the activation-code screen: it checks a four-digit code, re-sends the login request, runs
 * a 100-second countdown and, once the code is accepted, logs in the admin and then loads the
 * user's favorites. sendCodeConfirmation posts its outcome into confirmResult. confirmObserver,
 * registered in init, reacts to that outcome by updating pendingState and then either starting the
 * admin-login and favorites chain or showing the error. The handler, countdownRunnable and
 * countdown fields are shared by init, loginUser and onCleared, so each restart removes the old
 * callback before scheduling a new one.
 */
package ir.norvizo.app.ui.firstStartPersian.activation

import android.app.Application
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import ir.norvizo.R
import ir.norvizo.app.base.ApiResult
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.app.base.Error
import ir.norvizo.app.base.Success
import ir.norvizo.data.networking.requestModel.ConfirmCodeRequestBody
import ir.norvizo.data.networking.requestModel.LoginUserModel
import ir.norvizo.data.networking.requestModel.RowNavaModelRequest
import ir.norvizo.domain.base.Success as DomainSuccess
import ir.norvizo.domain.interaction.adminLogin.AdminLoginUseCase
import ir.norvizo.domain.interaction.authentication.ConfirmCodeUseCase
import ir.norvizo.domain.interaction.authentication.LoginUseCase
import ir.norvizo.domain.interaction.favorite.GetUserFavoriteItemUseCase
import org.koin.core.component.inject
import util.publish

class ActiveCodeViewModel(application: Application) : BaseViewModel(application) {
    private val confirmCodeUseCase: Lazy<ConfirmCodeUseCase> = inject()
    private val loginUseCase: Lazy<LoginUseCase> = inject()
    private val observedState = MutableLiveData<Any>()
    val loginResult = MutableLiveData<ApiResult<*>>()
    val favoriteItemResult = MutableLiveData<ApiResult<*>>()
    private val favoriteItemUseCase: Lazy<GetUserFavoriteItemUseCase> = inject()
    private val adminLoginUseCase: Lazy<AdminLoginUseCase> = inject()

    /**
     * Carries the pending icon, progress visibility and active flag that confirmObserver changes
     * on success and on error.
     */
    val pendingState = MutableLiveData<PendingStateModel>()

    // برای ذخیره شماره تلفن
    val phoneNumber = MutableLiveData<String>()

    // برای ارسال نتیجه تأیید
    val confirmResult = MutableLiveData<ApiResult<*>>()

    // Countdown
    private var handler: Handler
    /**
     * Receives the new value of countdown on every tick, starting from the same 100.
     */
    private val countdownLiveData = MutableLiveData<Int>(100)
    /**
     * Seconds left; it is only decremented inside countdownRunnable and reset in loginUser.
     */
    private var countdown = 100
    private lateinit var countdownRunnable: Runnable

    // تابع برای تأیید کد فعال‌سازی
    fun sendCodeConfirmation(btnConfirm: View, activeCodeText: EditText) {
        // Any length other than four posts nothing, so the screen gets no result at all. Because
        // of the !! below, phoneNumber must be set before this call or it throws a
        // NullPointerException.
        if (activeCodeText.text.length == 4) {
            val requestModel = ConfirmCodeRequestBody(
                code = activeCodeText.text.toString(),
                otpId = phoneNumber.value!!,
                phoneNumber = phoneNumber.value.toString()
            )
            // Every callback writes to confirmResult with postValue, so it can be called from off
            // the main thread. Only the success result carries btnConfirm, which later drives
            // navigation.
            launchRequest(
                request = {
                    confirmCodeUseCase.value.execute(requestModel)
                },
                onSuccess = { result ->
                    confirmResult.postValue(Success(data = result.data, v = btnConfirm))
                },
                onFail = { error ->
                    confirmResult.postValue(Error(error.message))
                },
                onTimeout = {
                    confirmResult.publish()
                },

                onNetworkFail = {
                    confirmResult.publish(it)
                },
            )
        }
    }


    // Observer برای نتیجه تأیید
    private val confirmObserver = Observer<ApiResult<*>> { result ->
        when (result) {
            is Success<*> -> {
                // A Success without a view is ignored. Results from sendCodeConfirmation always
                // pass btnConfirm, so this branch runs for them.
                if (result.v != null) {
                    pendingState.updateVisibility(
                        title = null,
                        body = null,
                        pendingTaskIcon = {
                            it.setBackgroundColor(Color.TRANSPARENT)
                            it.setImageDrawable(
                                AppCompatResources.getDrawable(
                                    getApplication(),
                                    R.drawable.valid_icon100x100
                                )
                            )
                        },
                        progressVisibility = View.GONE,
                        isActive = true
                    )
                    // Shows the valid icon first, then hands the button view on so the favorites
                    // step can navigate from it.
                    onConfirmCodeSuccess(result.v)
                }
            }

            is Error -> {
                pendingState.updateVisibility(
                    title = null,
                    body = null,
                    pendingTaskIcon = {
                        it.setBackgroundColor(Color.TRANSPARENT)
                        it.setImageDrawable(
                            AppCompatResources.getDrawable(
                                getApplication(),
                                R.drawable.invalid_image100x100
                            )
                        )
                    },
                    progressVisibility = View.GONE,
                    isActive = true
                )
                // The invalid icon stays visible for 100 ms before the pending state is turned off
                // and the message is shown.
                Handler(Looper.getMainLooper()).postDelayed(
                    {
                        // copy keeps title, body and icon and changes only isActive; if
                        // pendingState has no value yet, it stays null.
                        pendingState.value = pendingState.value?.copy(
                            isActive = false,
                        )
                        // Shared by both logout branches: it toasts the item's message, then 100
                        // ms later pops back to and including loginFragment, but only if the
                        // result carries a view.
                        fun itemToShow(item: RowNavaModelResult) {
                            Toast.makeText(getApplication(), item.message, Toast.LENGTH_LONG).show()
                            Handler(Looper.getMainLooper()).postDelayed(
                                {
                                    result.v?.let { Navigation.findNavController(it).popBackStack(R.id.loginFragment,true) }

                                },
                                100
                            )
                        }

                        // Only AnetException errors can trigger logout or logoutInterval; every
                        // other error, and any other AnetException value, just toasts its message.
                        if (result.error is AnetException) {
                            when (result.error as AnetException) {
                                AnetException.LOGOUT -> {

                                    logout {
                                        itemToShow(it)
                                    }
                                }

                                AnetException.LOGOUT_INTERVAL -> {
                                    logoutInterval(
                                        context = getApplication(),
                                        onShowItemResult = {
                                            itemToShow(it)
                                        })

                                }

                                else -> {
                                    Toast.makeText(
                                        getApplication(),
                                        result.error?.message,
                                        Toast.LENGTH_LONG
                                    ).show()

                                }
                            }
                        } else Toast.makeText(
                            getApplication(),
                            result.error?.message,
                            Toast.LENGTH_LONG
                        ).show()
                    },
                    100
                )

            }

            else -> {}
        }
    }

    /**
     * The empty observer keeps observedState active. confirmObserver is attached for the whole
     * life of the ViewModel, so confirmation results are handled even when no fragment is
     * observing.
     */
    init {
        observedState.observeForever { }
        confirmResult.observeForever(confirmObserver)

        handler = Handler(Looper.getMainLooper())
        // Each run lowers countdown by one and schedules itself again 1000 ms later until it
        // reaches 0. Starting at 100, the chain runs 100 times, about 100 seconds, then stops
        // without rescheduling.
        countdownRunnable = object : Runnable {
            override fun run() {
                if (countdown > 0) {
                    countdown--
                    countdownLiveData.value = countdown
                    handler.postDelayed(this, 1000)
                }
            }
        }
        handler.postDelayed(countdownRunnable, 1000)
    }

    /**
     * The countdown resets to 100 only once it has expired. If a resend happens at 37, it keeps
     * counting from 37.
     */
    fun loginUser(view: View) {
        if (countdown <= 0) countdown = 100
        // Removes the pending tick from the current handler before that handler is replaced.
        // Without this, two chains would decrement countdown at the same time.
        handler.removeCallbacks(countdownRunnable)
        handler = Handler(Looper.getMainLooper())
        countdownRunnable = object : Runnable {
            override fun run() {
                if (countdown > 0) {
                    countdown--
                    countdownLiveData.value = countdown
                    handler.postDelayed(this, 1000)
                }
            }
        }
        handler.postDelayed(countdownRunnable, 1000)
        // Throws if phoneNumber was never set.
        val phoneNum = phoneNumber.value!!
        val model = LoginUserModel(
            phoneNumber = phoneNum,
            nationalNumber = "",
            fullName = ""
        )
        // Login outcomes go only to loginResult; this method neither navigates nor touches
        // pendingState.
        launchRequest(
            request = {
                loginUseCase.value.execute(model)
            },
            onSuccess = { result ->
                loginResult.postValue(Success(data = result.data))
            },
            onFail = { error ->
                loginResult.postValue(Error(error.message))
            },
            onTimeout = {
                loginResult.publish()
            },

            onNetworkFail = {
                loginResult.publish(it)
            },
            loading = true
        )
    }

    // بعد از تأیید کد، ورود ادمین و سپس دریافت علاقه‌مندی‌ها
    private fun onConfirmCodeSuccess(view: View?) {
        // Favorites are requested only when admin login returns the domain Success. Any other
        // result ends the chain with nothing posted.
        launch {
            when (adminLoginUseCase.value.execute()) {
                is DomainSuccess -> {
                    getFavoriteItem(view)
                }

                else -> {}
            }
        }
    }

    private fun getFavoriteItem(view: View?) {
        // On success, only favoriteItemResult is updated and v is left null, so no navigation
        // happens here. Fail, timeout and network-fail each post their result, then pop both
        // loginFragment and activeCodeFragment inclusively when a view was given.
        launchRequest(
            request = {
                favoriteItemUseCase.value.execute(RowNavaModelRequest("", "1000", "1"))
            },
            onSuccess = { result ->
                favoriteItemResult.postValue(Success(data = result.data, v = null))
                Handler(Looper.getMainLooper()).postDelayed({
                }, 100)
            },
            onFail = { error ->
                favoriteItemResult.postValue(Error(error.message))
                if (view != null) Navigation.findNavController(view)
                    .popBackStack(R.id.loginFragment, true)
                if (view != null) Navigation.findNavController(view).popBackStack(R.id.activeCodeFragment,  true)
            },
            onTimeout = {
                favoriteItemResult.publish()
                if (view != null) Navigation.findNavController(view)
                    .popBackStack(R.id.loginFragment, true)
                if (view != null) Navigation.findNavController(view).popBackStack(R.id.activeCodeFragment,  true)
            },
            onNetworkFail = {
                favoriteItemResult.publish(it)
                if (view != null) Navigation.findNavController(view)
                    .popBackStack(R.id.loginFragment, true)
                if (view != null) Navigation.findNavController(view)
                    .popBackStack(R.id.activeCodeFragment, true)
            },
            loading = true
        )
    }

    /**
     * Stops the countdown chain so no tick runs after the ViewModel is cleared.
     */
    override fun onCleared() {
        handler.removeCallbacks(countdownRunnable)
        super.onCleared()
    }

    companion object {
        private const val ZERO = 0
    }
}
