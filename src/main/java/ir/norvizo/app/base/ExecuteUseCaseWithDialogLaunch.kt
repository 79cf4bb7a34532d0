/*
 * Runs a suspending use case and routes its Result into the view model's state. A Success is
 * wrapped in a SuccessModel, passed to onSuccess, then set as state. A Failure is passed to
 * onFailure, set as an Error state, and shown as a message chosen by status code. Thrown
 * exceptions go to onError and then to the no-internet handler.
 */
package ir.norvizo.app.base

import androidx.lifecycle.MutableLiveData
import app.errors.setNoInternet
import ir.norvizo.app.utils.extentions.logViewModel
import ir.norvizo.app.utils.extentions.showMessage
import ir.norvizo.app.utils.extentions.toErrorMessage
import ir.norvizo.domain.base.Failure
import ir.norvizo.domain.base.HttpError
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.base.SuccessModel
import kotlin.coroutines.cancellation.CancellationException

suspend fun BaseViewModel.executeUseCaseWithDialogLaunch(block: suspend () -> Any?, onError: (Exception) -> Unit = {}, onSuccess: (SuccessModel<*>) -> Unit = {}, onFailure: (HttpError) -> Unit = {}) {
    try {
        // A null or non-Result return makes this cast throw, which the generic catch below
        // handles.
        val result = block() as Result<*>
        if (result is ir.norvizo.domain.base.Success<*>) {
            SuccessModel(result.data, result.statusCode).let {
                onSuccess(it)
                this.state.value = Success<Any>(it)
            }
        }

        if (result is Failure) {
            result.httpError.throwable.let {
                HttpError(result.httpError.statusCode, it).also { httpError ->
                    onFailure(httpError)
                    state.value = Error<Any>(it, result.httpError.statusCode)
                    (result.httpError.statusCode).also { statusCode ->
                        showMessage(app, statusCode.toErrorMessage())
                    }
                }
            }
        }
    } catch (e: CancellationException) {
        // Rethrown so that coroutine cancellation is not reported as an error.
        throw e
    } catch (e: Exception) {
        logViewModel()
        onError(e)
        e.setNoInternet(state as MutableLiveData<ViewState<Nothing>>)
    }
}
