package ir.norvizo.app.base

import androidx.lifecycle.MutableLiveData
import kotlin.coroutines.cancellation.CancellationException
import app.errors.setNoInternet
import ir.norvizo.app.utils.extentions.logViewModel
import ir.norvizo.app.utils.extentions.showMessage
import ir.norvizo.app.utils.extentions.toErrorMessage
import ir.norvizo.domain.base.Failure
import ir.norvizo.domain.base.HttpError
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.base.SuccessModel

/**
 * Same flow as executeUseCaseWithDialogLaunch: the callback runs first, then state is set, then a
 * toast.
 */
suspend fun BaseViewModel.executeUseCaseWithDialogSecondLaunch(block: suspend () -> Any?, onError: (Exception) -> Unit = {}, onSuccess: (SuccessModel<*>) -> Unit = {}, onFailure: (HttpError) -> Unit = {}) {
    try {
        // A non-Result return throws here, and the catch below handles it.
        val result = block() as Result<*>
        if (result is ir.norvizo.domain.base.Success<*>) {
            SuccessModel(result.data, result.statusCode).let {
                onSuccess(it)
                // This Success is the app's view state; the unqualified name means the domain
                // Success.
                state.value = Success<Any>(it)
            }
        }

        if (result is Failure) {
            result.httpError.throwable.let {
                HttpError(result.httpError.statusCode, it).also { httpError ->
                    onFailure(httpError)
                    // The Error state keeps the raw throwable, so the status code stays separate.
                    state.value = Error<Any>(it, result.httpError.statusCode)
                    (result.httpError.statusCode).also { statusCode ->
                        showMessage(app, statusCode.toErrorMessage())
                    }
                }
            }
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        e.message
        logViewModel()
        onError(e)
        // Any other exception from block, the cast or a callback ends here.
        e.setNoInternet(state as MutableLiveData<ViewState<Nothing>>)
    }
}
