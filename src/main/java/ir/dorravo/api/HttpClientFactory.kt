package ir.dorravo.api

import ir.dorravo.internal.Environment
import ir.dorravo.internal.environment
import ir.dorravo.internal.ioExecutor
import java.io.IOException
import okhttp3.Dispatcher
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

internal object HttpClientFactory {

    /**
     * Configured OkHttpClient to use for all API communications.
     * Adds a User-Agent header to every request and logs bodies in development builds.
     */
    fun createClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
            // Custom dispatcher running on the shared IO thread pool.
            .dispatcher(Dispatcher(ioExecutor()))

            .addInterceptor(Interceptor { chain -> addUserAgent(chain) })

        // Body logging runs only in development builds, because the BODY level writes full request
        // and response payloads to the log.
        if (environment() == Environment.DEVELOPMENT) {
            builder.addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
        }

        return builder.build()
    }

    @Throws(IOException::class)
    private fun addUserAgent(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()

        // Non-ASCII characters are stripped because OkHttp rejects them in header values. A
        // missing or emptied result falls back to Android-Agent.
        val defaultUserAgent = System.getProperty("http.agent")?.replace("[^\\x00-\\x7F]".toRegex(), "")
        val userAgent = if (defaultUserAgent == null || defaultUserAgent.isEmpty()) {
            "Android-Agent"
        } else {
            defaultUserAgent
        }

        // header() replaces any User-Agent already set on the request instead of adding a second
        // one.
        request.header("User-Agent", userAgent)

        return chain.proceed(request.build())
    }
}
