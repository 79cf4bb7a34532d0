package ir.dorravo.sentry.client

/**
 * The SDK's crash report server. No report is sent from this build, so it declares no call yet.
 */
interface SentryService
