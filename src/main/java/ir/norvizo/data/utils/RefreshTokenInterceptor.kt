/*
 * Refreshes the user token through RefreshApi when a response comes back 401, then retries the
 * request once. A successful refresh stores the new access token under token and the refresh time
 * in milliseconds under lastExpireTime in SharedPreferences. A ReentrantLock lets one thread
 * refresh while concurrent 401s wait for it and then retry without refreshing again. Refresh
 * errors surface as IOException, and a timeout during the retry returns the first response.
 */
package ir.norvizo.data.utils

import android.util.Base64
import ir.norvizo.data.networking.RefreshApi
import ir.norvizo.data.sharedPreferences.SharedPreferences
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.SocketTimeoutException
import java.nio.charset.Charset
import java.util.Date
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock

class RefreshTokenInterceptor : Interceptor, KoinComponent {
    private val sharedPreferences: SharedPreferences by inject()
    private val refreshApi: RefreshApi by inject()
    private val refreshLock = ReentrantLock()

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)

        try {
            val currentTime = Date(System.currentTimeMillis())
            val lastExpireTime = sharedPreferences.getString("lastExpireTime", "0")
            val lastExpireTimeMillis =
                if (lastExpireTime.length > 0) lastExpireTime.toLong() else System.currentTimeMillis()
            val lastExpireDateTime = Date(lastExpireTimeMillis)
            val milliseconds = currentTime.time - lastExpireDateTime.time
            TimeUnit.MILLISECONDS.toDays(milliseconds)

            if (response.code != 401) {
                return response
            }

            // Closed here, before either retry path, because proceed is called again on this
            // chain.
            response.close()

            // Another thread is already refreshing: wait for it, then retry
            if (!refreshLock.tryLock()) {
                // Blocks until the refreshing thread releases the lock, then retries without
                // starting a second refresh.
                refreshLock.lock()
                refreshLock.unlock()
                return chain.proceed(request.newBuilder().removeHeader("Authorization").build())
            }

            return try {
                val refreshResponse = refreshApi.refreshToken().execute()
                if (refreshResponse.isSuccessful) {
                    val newToken = refreshResponse.body()!!.accessToken
                    sharedPreferences.putString("token", newToken)
                    sharedPreferences.putString("lastExpireTime", System.currentTimeMillis().toString())
                    decodeJwtPayload(newToken)
                }
                chain.proceed(request.newBuilder().removeHeader("Authorization").build())
            } catch (e: Exception) {
                // Wrapped so that refresh failures, including a null body hitting the !! above,
                // reach OkHttp as IOException; the finally block still releases the lock.
                throw IOException(e)
            } finally {
                refreshLock.unlock()
            }
        } catch (e: SocketTimeoutException) {
            return response
        }
    }

    fun decodeJwtPayload(jwt: String) {
        try {
            val parts = jwt.split("\\.".toRegex()).toTypedArray()
            val payload =
                Base64.decode(parts[1], Base64.URL_SAFE)
            val decodedPayload = String(payload, Charset.forName("UTF-8"))
        } catch (e: UnsupportedEncodingException) {
        }
    }
}
