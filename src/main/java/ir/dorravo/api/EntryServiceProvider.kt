/*
 * Creates the entry API service through ServiceGenerator, pointed at the URL that serverUrl
 * derives.
 */
package ir.dorravo.api

import ir.dorravo.internal.MetrixMoshi
import ir.dorravo.network.ServiceGenerator
import ir.norvizo.data.utils.serverUrl

internal class EntryServiceProvider(moshi: MetrixMoshi) {
    val entryService: EntryService =
        ServiceGenerator.createService(serverUrl("https://entry.analytics.example/"), EntryService::class.java, moshi)
}
