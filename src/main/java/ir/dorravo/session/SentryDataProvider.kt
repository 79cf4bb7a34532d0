package ir.dorravo.session

/**
 * The session fields of the SDK's crash reports.
 */
internal class SentryDataProvider(private val sessionIdProvider: SessionIdProvider) :
    ir.dorravo.sentry.SentryDataProvider {
    override fun getData(): Map<String, Any?> = mapOf(
        "sessionId" to sessionIdProvider.sessionId,
        "sessionNumber" to sessionIdProvider.getSessionNumber()
    )
}
