/*
 * Keeps the user ID provider alongside an analytics API client built once per holder.
 */
package ir.dorravo.attribution.network

import ir.dorravo.UserIdProvider
import ir.dorravo.internal.MetrixMoshi
import ir.dorravo.network.ServiceGenerator
import ir.norvizo.data.utils.serverUrl

internal class AnalyticsServiceHolder(
    val userIdProvider: UserIdProvider,
    moshi: MetrixMoshi
) {
    /**
     * Built eagerly at construction; the serializer is used here only and is not stored.
     */
    val analyticsApi: AnalyticsApi = ServiceGenerator.createService(
        serverUrl("https://analytics.sdk.example/"),
        AnalyticsApi::class.java,
        moshi
    )
}
