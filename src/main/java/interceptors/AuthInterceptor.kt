/*
 * Adds request headers in an OkHttp chain before passing the request on. The mode decides whether
 * the stored token and device id are sent along with the Accept header.
 */
package interceptors

import android.content.Context
import ir.norvizo.data.networking.client.LoggingInterceptor
import ir.norvizo.data.sharedPreferences.SharedPreferences
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

// Mode 0 holds a Context and adds the auth headers; any other mode holds an OkHttpClient.Builder.
class AuthInterceptor(val context: Any, val mode: Int) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return when (mode) {
            0 -> {
                chain.request().newBuilder()
                    .apply {
                        addHeader("Accept", "application/json")
                        // The cast here also smart-casts context for the DeviceID header below.
                        // The Authorization header is added without checking whether a token is
                        // stored.
                        addHeader("Authorization", "Bearer ${SharedPreferences(context as Context).getToken()}")
                        addHeader("DeviceID", SharedPreferences(context).getDeviceId())
                        addHeader("UserAgent", "NavaApp/1.8.9")
                    }
                    .build()
                    .let(chain::proceed)
            }
            else -> {
                // context is not read in this branch.
                chain.request().newBuilder()
                    .addHeader("Accept", "application/json")
                    .build()
                    .let(chain::proceed)
            }
        }

    }
}
