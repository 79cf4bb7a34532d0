package ir.dorravo.sentry

/**
 * A module's extra fields for the SDK's crash reports.
 */
interface SentryDataProvider {
    fun getData(): Map<String, Any?>
}
