/*
 * Creates the SentryService once, at construction, through ServiceGenerator with the
 * serverUrl-derived base address and the given MetrixMoshi.
 */
package ir.dorravo.sentry.client

import ir.dorravo.internal.MetrixMoshi
import ir.dorravo.network.ServiceGenerator
import ir.norvizo.data.utils.serverUrl

class SentryServiceHolder(moshi: MetrixMoshi) {
    val service: SentryService =
        ServiceGenerator.createService(serverUrl("https://sdk-sentry.sdk-backend.example/"), SentryService::class.java, moshi)
}
