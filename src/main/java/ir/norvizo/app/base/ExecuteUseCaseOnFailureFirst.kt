/*
 * Runs a use case block and forwards its Result to the view model's state and to the callbacks. A
 * Success is wrapped in a SuccessModel, posted, then passed to onSuccess. A Failure posts an Error
 * carrying the HTTP status code, calls onFailure with a new HttpError, and shows a message chosen
 * from the status code. When the block or a callback throws, logViewModel runs before onError, and
 * an Error with a null status code is posted last.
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

suspend fun BaseViewModel.executeUseCaseOnFailureFirst(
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

                state.postValue(
                    Success<Any>(successModel)
                )
                onSuccess.invoke(successModel)
            }

            if (result is Failure) {
                val httpError = HttpError(result.httpError.statusCode, result.httpError.throwable)
                state.postValue(
                    Error<Any>(result.httpError.throwable, result.httpError.statusCode)
                )
                result.httpError.throwable.message
                result.httpError.throwable.cause?.message

                onFailure.invoke(httpError)
                showMessage(
                    app,
                    statusMessage(result.httpError.statusCode),
                    null
                )


            }
        } catch (e: Exception) {
            e.message
            logViewModel()
            e.stackTraceToString()
            e.cause?.message
            onError.invoke(e)
            state.postValue(Error<Any>(e, null))
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        e.message
        logViewModel()
        e.stackTraceToString()
        e.cause?.message
        onError.invoke(e)
        state.postValue(Error<Any>(e, null))
    }

}
