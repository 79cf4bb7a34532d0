/*
 * Retries an admin request once after a 401 by refreshing the admin access token through
 * AdminWebApi and saving it under adminAccessToken in SharedPreferences. A ReentrantLock lets one
 * thread do the refresh while other threads that hit a 401 at the same time wait for it and then
 * retry. Any exception falls back to returning the first response.
 */
package ir.norvizo.data.utils

import ir.norvizo.data.networking.AdminWebApi
import ir.norvizo.data.sharedPreferences.SharedPreferences
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import okhttp3.Interceptor
import okhttp3.Response
import java.util.concurrent.locks.ReentrantLock

class AdminRefreshTokenInterceptor : Interceptor, KoinComponent {
    private val sharedPreferences: SharedPreferences by inject()
    private val adminWebApi: AdminWebApi by inject()
    private val refreshLock = ReentrantLock()

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)

        try {
            if (response.code != 401) {
                return response
            }

            // Another thread is already refreshing: wait for it, then retry
            if (!refreshLock.tryLock()) {
                // Locking and then unlocking at once only blocks until the refreshing thread
                // finishes; the new token is not read here.
                refreshLock.lock()
                refreshLock.unlock()
                response.close()
                return chain.proceed(request.newBuilder().removeHeader("Authorization").build())
            }

            return try {
                val refreshResponse = adminWebApi.refreshAdminToken().execute()
                if (refreshResponse.isSuccessful) {
                    val newToken = refreshResponse.body()!!.accessToken
                    sharedPreferences.putString("adminAccessToken", newToken)
                }
                // The 401 response must be closed before proceed is called again on the same
                // chain.
                response.close()
                chain.proceed(request.newBuilder().removeHeader("Authorization").build())
            } catch (e: Exception) {
                response
            } finally {
                refreshLock.unlock()
            }
        } catch (e: Exception) {
            return response
        }
    }
}
