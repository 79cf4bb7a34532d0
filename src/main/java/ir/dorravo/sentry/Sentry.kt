package ir.dorravo.sentry

/**
 * Entry for hosts to provide extension fields for Sentry reports.
 */
class Sentry constructor(private val reportDataProvider: ReportDataProvider) {

    /**
     * Add the given SentryDataProvider to Metrix Sentry reporter.
     * Returns true if the data provider was added.
     */
    fun registerDataProvider(provider: SentryDataProvider): Boolean {
        // The result comes straight from the collection's add, so duplicate handling depends on
        // that collection.
        return reportDataProvider.dataProviders.add(provider)
    }
}
