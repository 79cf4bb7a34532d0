package ir.norvizo.data.networking.client

import android.content.Context
import android.os.Bundle
import android.util.Log
import app.koin.setup.KoinModuleBlock
import com.google.firebase.analytics.FirebaseAnalytics
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends one "api_request" analytics event per call: host, method, the path with ids, numbers and
 * slugs turned into placeholders (KoinModuleBlock(27)), status code (0 when the call failed) and
 * duration. A failure to send is logged and never reaches the call.
 */
class ApiRequestAnalyticsInterceptor(val context: Context) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val start = System.currentTimeMillis()
        var code = 0
        try {
            return chain.proceed(request).also { code = it.code }
        } finally {
            try {
                val path = request.url.pathSegments.filter { it.isNotEmpty() }
                    .joinToString("/", "/") { KoinModuleBlock(27)(it) as String }
                FirebaseAnalytics.getInstance(context).logEvent("api_request", Bundle().apply {
                    putString("host", request.url.host)
                    putString("method", request.method)
                    putString("endpoint", path.take(100))
                    putLong("status_code", code.toLong())
                    putLong("duration_ms", System.currentTimeMillis() - start)
                })
            } catch (e: Exception) {
                Log.w("ApiRequestAnalytics", "api_request event not sent", e)
            }
        }
    }
}
