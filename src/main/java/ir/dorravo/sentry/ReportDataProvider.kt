package ir.dorravo.sentry

/**
 * The data providers whose fields go into the SDK's crash reports.
 */
class ReportDataProvider {
    val dataProviders: MutableSet<SentryDataProvider> = LinkedHashSet()

    /** The fields of every provider; a later provider's field wins over an earlier one's. */
    fun collectData(): Map<String, Any?> =
        dataProviders.fold(mutableMapOf()) { data, provider -> data.apply { putAll(provider.getData()) } }
}
