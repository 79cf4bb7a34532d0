package ir.norvizo.data.networking.base

import ir.norvizo.domain.base.Failure
import ir.norvizo.domain.base.HttpError
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.base.Success
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.HttpException
import retrofit2.Response

/**
 * A 2xx response becomes Success with its body and code; any other becomes Failure with its code.
 */
fun <T> Response<T>.toResult(): Result<T> =
    if (isSuccessful) Success(body(), code()) else Failure(HttpError(code(), HttpException(this)))

@JvmName("responseToResult")
fun <T> toResult(response: Response<T>): Result<T> = response.toResult()

/**
 * Runs the call; an exception on the way (no connection, unreadable body) becomes Failure with code 0.
 */
suspend fun <T> toResult(call: suspend () -> Response<T>): Result<T> =
    try {
        call().toResult()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Failure(HttpError(0, e))
    }
