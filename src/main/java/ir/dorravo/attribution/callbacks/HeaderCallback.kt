package ir.dorravo.attribution.callbacks

import ir.dorravo.utils.common.NetworkFailureResponseException
import ir.dorravo.internal.log.Mlog

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Passes the value of the given response header to [callback] on success and logs
 * failures with the given tags.
 */
internal class HeaderCallback(
    private val headerName: String,
    private val tags: Array<String>,
    private val callback: (String) -> Unit
) : Callback<Void> {

    override fun onFailure(call: Call<Void>, t: Throwable) {
        Mlog.error.withTag(*tags).withError(t).log()
    }

    override fun onResponse(call: Call<Void>, response: Response<Void>) {
        if (response.isSuccessful) {
            // A successful response without this header is dropped silently: no callback and no
            // log.
            val value = response.headers().get(headerName) ?: return
            callback.invoke(value)
        } else {
            // Only the status code is logged here; the callback never runs on failure.
            Mlog.error.withTag(*tags).withError(NetworkFailureResponseException(response.code())).log()
        }
    }
}
