/*
 * Rebuilds each outgoing request with headers drawn from the client's stored preferences, and mode
 * chooses which credentials are attached. Every mode sends Accept: application/json. Each optional
 * header is added only when the stored value it depends on is non-empty. Modes other than 0 also
 * drop any Content-Type header set on the request.
 */
package interceptors

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import ir.norvizo.data.networking.client.OkHttpClient
import ir.norvizo.domain.model.UserModel
import okhttp3.Interceptor
import okhttp3.Response

class TokenHeaderInterceptor(val client: OkHttpClient, val mode: Int) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return when (mode) {
            // Sends the stored admin access token once a user token exists
            0 -> {
                chain.request().newBuilder()
                    .apply {
                        addHeader("Accept", "application/json")
                        // The preferences are fetched again for each check and header rather than
                        // once per request.
                        if (client.getPreferences().getToken().isNotEmpty())
                            addHeader("Authorization", "Bearer ${client.getPreferences().getString("adminAccessToken")}")
                    }
                    .build()
                    .let(chain::proceed)
            }

            1 -> {
                chain.request().newBuilder()
                    .apply {
                        addHeader("Accept", "application/json")
                        removeHeader("Content-Type")
                        if (client.getPreferences().getToken().isNotEmpty())
                            // The user id comes from parsing the stored user JSON into a UserModel
                            // with Gson, on every request that has a token.
                            addHeader(
                                "userId",
                                Gson().fromJson(client.getPreferences().getUser(), object : TypeToken<UserModel>() {}).id
                            )
                        if (client.getPreferences().getDeviceId().isNotEmpty())
                            addHeader("imei", client.getPreferences().getDeviceId())
                    }
                    .build()
                    .let(chain::proceed)
            }

            else -> {
                chain.request().newBuilder()
                    .apply {
                        addHeader("Accept", "application/json")
                        removeHeader("Content-Type")
                        if (client.getPreferences().getToken().isNotEmpty())
                            // Here the stored user token itself is the bearer value, whereas mode
                            // 0 sends adminAccessToken.
                            addHeader("Authorization", "Bearer ${client.getPreferences().getToken()}")
                        if (client.getPreferences().getDeviceId().isNotEmpty())
                            addHeader("imei", client.getPreferences().getDeviceId())
                    }
                    .build()
                    .let(chain::proceed)
            }
        }
    }
}
