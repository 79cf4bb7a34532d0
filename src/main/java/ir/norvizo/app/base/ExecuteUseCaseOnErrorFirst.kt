/*
 * Runs a use case and routes its Result to the view model's state and to the callbacks. On Success
 * it posts a Success holding a SuccessModel, then calls onSuccess. On Failure it posts an Error
 * with the HTTP status code, calls onFailure, then shows a message for that code. An Exception
 * from the block calls onError, then logViewModel, then posts an Error with no status code.
 * CancellationException from the block is rethrown.
 */
package ir.norvizo.app.base

import ir.norvizo.app.utils.extentions.logViewModel
import ir.norvizo.app.utils.extentions.showMessage
import ir.norvizo.app.utils.extentions.statusMessage
import ir.norvizo.domain.base.Failure
import ir.norvizo.domain.base.HttpError
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.base.SuccessModel
import kotlin.coroutines.cancellation.CancellationException

suspend fun BaseViewModel.executeUseCaseOnErrorFirst(
    block: suspend () -> Result<Any?>,
    onError: (Throwable) -> Unit,
    onSuccess: (SuccessModel<Any?>) -> Unit,
    onFailure: (HttpError) -> Unit,
) {
    try {
        val result = block.invoke()
        try {
            if (result is ir.norvizo.domain.base.Success) {
                val successModel = SuccessModel(result.data, result.statusCode)
                state.postValue(Success<Any>(successModel))
                onSuccess.invoke(successModel)
            }

            if (result is Failure) {
                val httpError = HttpError(result.httpError.statusCode, result.httpError.throwable)

                state.postValue(
                    Error<Any>(result.httpError.throwable, result.httpError.statusCode)
                )
                onFailure.invoke(httpError)
                showMessage(
                    app,
                    statusMessage(result.httpError.statusCode),
                    null
                )
                result.httpError.throwable.message
                result.httpError.throwable.stackTrace.toString()
            }


        } catch (e: Exception) {
            onError.invoke(e)
            e.message
            logViewModel()
            e.stackTraceToString()
            e.cause?.message
            state.postValue(Error<Any>(e, null))
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        onError.invoke(e)
        e.message
        logViewModel()
        e.stackTraceToString()
        e.cause?.message
        state.postValue(Error<Any>(e, null))
    }

}
