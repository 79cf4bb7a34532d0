/*
 * Lists the collaborators that the analytics commands reach through one object, so the commands
 * depend on this interface rather than on the core and session components directly.
 */
package ir.dorravo.analytics.providers

import ir.dorravo.analytics.UserAttributes
import ir.dorravo.analytics.dispatch.AnalyticsEventSender
import ir.dorravo.analytics.dispatch.MessageRegistryHolder
import ir.dorravo.internal.EngineRegistry
import ir.dorravo.session.SentryDataProvider
import ir.dorravo.session.Session
import ir.dorravo.session.SessionIdProvider

/**
 * What the analytics module works with, taken from the core and session modules.
 */
internal interface AnalyticsProvider {
    fun getEngineRegistry(): EngineRegistry
    fun getMessageRegistrar(): MessageRegistryHolder
    /**
     * Used by the event and revenue commands; getSession serves the listener commands, and
     * getUserAttributes serves the attribute commands.
     */
    fun getMessageSender(): AnalyticsEventSender
    fun getSession(): Session
    fun getSessionRegistry(): SessionIdProvider
    fun getSentryDataSource(): SentryDataProvider
    fun getUserAttributes(): UserAttributes
}
