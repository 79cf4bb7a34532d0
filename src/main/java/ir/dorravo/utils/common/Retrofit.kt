/*
 * Offers two enqueue wrappers for Retrofit calls. justCall logs any failure under the given tags
 * and passes on only non-null successful bodies, while callBy routes every outcome to caller
 * lambdas. Both turn a non-2xx response into a NetworkFailureResponseException built from the
 * request text and the status code.
 */
package ir.dorravo.utils.common

import ir.dorravo.internal.log.Mlog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

private val onResponseStub: ((Any) -> Unit) = {}

private val onFailureStub: ((Throwable) -> Unit) = {}

fun <T : Any> Call<T>.justCall(
    vararg errorLogTags: String,
    onResponse: ((T) -> Unit) = onResponseStub
) = enqueue(object : Callback<T> {
    override fun onResponse(call: Call<T>, response: Response<T>) {
        if (response.isSuccessful) {
            // A successful response with a null body returns here, without calling onResponse and
            // without logging.
            onResponse(response.body() ?: return)
        } else {
            Mlog.error
                .withTag(*errorLogTags)
                .withError(NetworkFailureResponseException(call.request().toString(), response.code()))
                .log()
        }
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        Mlog.error
            .withTag(*errorLogTags)
            .withError(t)
            .log()
    }
})

/**
 * Extension for Retrofit Call to replace enqueue in a more readable way
 */
fun <T> Call<T>.callBy(
    onResponse: ((T) -> Unit),
    /**
     * In some cases successful response part has nothing,
     * that's where this code block will get hit in that case
     */
    onNoContentResponse: (() -> Unit)? = null,
    onFailure: ((Throwable) -> Unit)
) {
    this.enqueue(object : retrofit2.Callback<T> {
        override fun onFailure(call: Call<T>, t: Throwable) {
            onFailure(t)
        }

        override fun onResponse(call: Call<T>, response: Response<T>) {
            if (response.isSuccessful) {
                // A successful but empty body goes to onNoContentResponse, and is dropped silently
                // when that is null.
                response.body()?.let {
                    onResponse(it)
                } ?: run {
                    onNoContentResponse?.invoke()
                }
            } else {
                // Non-2xx statuses also reach onFailure, so callers can tell them from transport
                // errors only by the exception type.
                onFailure(
                    NetworkFailureResponseException(
                        call.request().toString(),
                        response.code()
                    )
                )
            }
        }
    })
}
