/*
 * Implements AnalyticsProvider by passing each getter straight to get() on the INSTANCE of a
 * matching provider class. It keeps no fields of its own, so whatever each result is, and whether
 * it is shared, depends entirely on those providers. Callers can therefore swap this class for
 * another AnalyticsProvider without changing how they obtain these objects.
 */
package ir.dorravo.analytics.providers;

import ir.dorravo.analytics.SentryDataProvider_Provider;
import ir.dorravo.analytics.SessionRegistry_Provider;
import ir.dorravo.analytics.UserAttributes;
import ir.dorravo.analytics.UserAttributesHolder_Provider;
import ir.dorravo.analytics.di.EngineRegistry_Provider;
import ir.dorravo.analytics.di.Session_Provider;
import ir.dorravo.analytics.dispatch.AnalyticsEventSender;
import ir.dorravo.analytics.dispatch.MessageRegistryHolder;
import ir.dorravo.analytics.messaging.MessageRegistrar_Provider;
import ir.dorravo.analytics.messaging.MessageSender_Provider;
import ir.dorravo.internal.EngineRegistry;
import ir.dorravo.session.SentryDataProvider;
import ir.dorravo.session.Session;
import ir.dorravo.session.SessionIdProvider;

public final class AnalyticsProviders implements AnalyticsProvider {
    /**
     * An empty companion holder; it has no members, and this field is the class's only static
     * state.
     */
    public static final Companion Companion = new Companion();

    @Override // ir.dorravo.analytics.providers.AnalyticsProvider
    public EngineRegistry getEngineRegistry() {
        return EngineRegistry_Provider.INSTANCE.get();
    }

    @Override // ir.dorravo.analytics.providers.AnalyticsProvider
    public MessageRegistryHolder getMessageRegistrar() {
        // The name and type differ here: the registrar getter returns a MessageRegistryHolder
        // taken from MessageRegistrar_Provider.
        return MessageRegistrar_Provider.INSTANCE.get();
    }

    @Override // ir.dorravo.analytics.providers.AnalyticsProvider
    public AnalyticsEventSender getMessageSender() {
        return MessageSender_Provider.INSTANCE.get();
    }

    @Override // ir.dorravo.analytics.providers.AnalyticsProvider
    public Session getSession() {
        return Session_Provider.INSTANCE.get();
    }

    @Override // ir.dorravo.analytics.providers.AnalyticsProvider
    public SessionIdProvider getSessionRegistry() {
        // Despite its name, this getter returns a SessionIdProvider from SessionRegistry_Provider.
        return SessionRegistry_Provider.INSTANCE.get();
    }

    @Override // ir.dorravo.analytics.providers.AnalyticsProvider
    public SentryDataProvider getSentryDataSource() {
        // The sentry data source comes from SentryDataProvider_Provider and is typed as
        // SentryDataProvider.
        return SentryDataProvider_Provider.INSTANCE.get();
    }

    @Override // ir.dorravo.analytics.providers.AnalyticsProvider
    public UserAttributes getUserAttributes() {
        // UserAttributes come from the holder's provider, UserAttributesHolder_Provider, not from
        // one named after the type.
        return UserAttributesHolder_Provider.INSTANCE.get();
    }

    public static final class Companion {
    }
}
