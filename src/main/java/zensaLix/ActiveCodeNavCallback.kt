/*
 * Handles activation outcomes that also move the screen: code 0 posts the resend result, 2 posts
 * success to progressLiveData and schedules follow-up work, and 1 or any code above 2 posts a
 * failure there and pops the login and activation fragments off the back stack.
 */
package zensaLix

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.navigation.Navigation
import app.common.BitmapPostRunnable
import ir.norvizo.R
import ir.norvizo.app.base.Error
import ir.norvizo.app.base.Success
import ir.norvizo.app.ui.login.activation.ActiveCodeViewModel
import ir.norvizo.domain.base.HttpError
import ir.norvizo.domain.base.SuccessModel
import app.errors.setNoInternet

class ActiveCodeNavCallback(
    val viewModel: ActiveCodeViewModel,
    val view: View?,
    val type: Int
    ) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                p1 as SuccessModel<Boolean>
                // Unlike the other branches, this Success carries view as its second argument.
                viewModel.resendEnabledLiveData.value = Success<Any>(p1.value, view)
            }

            1 -> {
                p1 as Exception
                p1.setNoInternet(viewModel.progressLiveData)
                // Any exception from popping the back stack is swallowed, so the no-internet state
                // already posted stays in place.
                try {
                    if (view != null) {
                        // popBackStack with true removes the destination with that id as well as
                        // everything above it.
                        Navigation.findNavController(view).popBackStack(R.id.loginFragment, true)
                    }
                    if (view != null) {
                        Navigation.findNavController(view).popBackStack(R.id.activeCodeFragment, true)
                    }
                } catch (e: Exception) {
                }
            }

            2 -> {
                p1 as SuccessModel<String>
                viewModel.progressLiveData.value = Success<Any>(p1.value, null)
                // BitmapPostRunnable, built with 24, viewModel and view, runs on the main looper
                // 100 ms later, after the success value has been set.
                Handler(Looper.getMainLooper()).postDelayed(BitmapPostRunnable(24, viewModel, view), 100L)
            }

            else -> {
                p1 as HttpError
                // The Error is posted before navigation, so it is set even if popping the back
                // stack throws.
                viewModel.progressLiveData.value = Error<Any>(p1.throwable, null)
                if (view != null) {
                    Navigation.findNavController(view).popBackStack(R.id.loginFragment, true)
                }
                if (view != null) {
                    Navigation.findNavController(view).popBackStack(R.id.activeCodeFragment, true)
                }
            }
        }
    }
}
