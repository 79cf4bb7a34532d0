/*
 * Runs once at process start. It stores the application context, builds the core component and
 * stops early when the manifest has no app id. Otherwise it registers the core and session
 * components with MetrixInternals, registers message types and stamps, turns session start and
 * stop events into outgoing messages, and hooks the session lifecycle to activity callbacks. The
 * rest of startup runs later on the CPU executor in a fixed order, between the lifecycle's
 * preInitComplete and postInitComplete.
 */
package ir.dorravo.internal

import android.app.Application
import android.content.Context
import ir.dorravo.DeviceStoreSourceType
import ir.dorravo.analytics.messaging.Action
import ir.dorravo.analytics.messaging.Identify
import ir.dorravo.analytics.messaging.Revenue
import ir.dorravo.component.ContextHolder
import ir.dorravo.component.CoreComponentImpl
import ir.dorravo.di.Context_Provider
import ir.dorravo.di.CoreComponent
import ir.dorravo.executor.initializer.InitializerProvider
import ir.dorravo.internal.log.Mlog
import ir.dorravo.internal.messaging.FCMToken
import ir.dorravo.internal.messaging.SendPriority
import ir.dorravo.referrer.bazaar.broadcast.BroadcastReferrerClient
import ir.dorravo.referrer.internal.ReferrerLifecycle_Provider
import ir.dorravo.registry.stamp.AppStamp
import ir.dorravo.registry.stamp.ConnectionStamp
import ir.dorravo.registry.stamp.DeviceStamp
import ir.dorravo.session.SessionStartMessage
import ir.dorravo.session.SessionStopMessage
import ir.dorravo.session.component.SessionComponentImpl
import ir.dorravo.session.di.SessionComponent

/**
 * Starts the SDK when the app process starts (declared as a content provider in the manifest).
 * Without the "metrix_appId" meta-data the SDK stays off.
 */
class MetrixInitializer : InitializerProvider() {

    override fun initialize(context: Context) {
        val app = context.applicationContext
        // Set before the core is built, because Context_Provider's lateinit holder throws if it is
        // read earlier.
        Context_Provider.contextHolder = ContextHolder(app)
        val core = CoreComponentImpl()
        val appId = core.appManifest().appId
        // A blank id counts as missing, so a whitespace-only app id also leaves the SDK off with
        // nothing registered.
        if (appId.isNullOrBlank()) {
            Mlog.error("Metrix", "No metrix_appId meta-data in the manifest; Metrix is not started")
            return
        }
        MetrixInternals.appId = appId
        // From here on, CoreComponentHolder resolves the core instead of throwing.
        MetrixInternals.registerComponent(CoreComponent::class.java, core)

        // Message types are registered before the message store takes its adapters.
        core.messageRegistry().apply {
            register()
            withSystemEvent(FCMToken.EVENT, FCMToken::class.java)
            // identify is a system event like the FCM token, whereas the event, revenue and
            // session messages are custom types.
            withSystemEvent("identify", Identify::class.java)
            withCustomMessage(Action.TYPE, Action::class.java)
            withCustomMessage(Revenue.TYPE, Revenue::class.java)
            withCustomMessage(SessionStartMessage.TYPE, SessionStartMessage::class.java)
            withCustomMessage(SessionStopMessage.TYPE, SessionStopMessage::class.java)
        }
        core.stampRegistry().registerStamps(listOf(AppStamp, DeviceStamp, ConnectionStamp))

        val session = SessionComponentImpl()
        MetrixInternals.registerComponent(SessionComponent::class.java, session)
        // Gives the crash reporter the session module's data provider.
        session.sentry().registerDataProvider(session.sentryDataProvider())
        // Each session's start and stop go to the server as messages.
        session.session().onSessionStarted().subscribe {
            // Posted to the CPU executor so the courier is only used on that thread; session
            // messages use WHENEVER priority, unlike the immediate identify.
            cpuExecutor { core.messageCourier().newMessage(SessionStartMessage(it.sessionId, it.sessionNum), SendPriority.WHENEVER) }
        }
        session.session().onSessionStopped().subscribe {
            cpuExecutor { core.messageCourier().newMessage(SessionStopMessage(it.sessionId, it.sessionNum, it.activityFlow, it.duration), SendPriority.WHENEVER) }
        }
        (app as? Application)?.registerActivityLifecycleCallbacks(session.lifecycle())

        // Everything below runs in order on the CPU thread after initialize has returned.
        cpuExecutor {
            val lifecycle = core.coreLifecycle()
            // Making the courier makes the post office, which restores the pending messages.
            core.messageCourier()
            // Comes after the courier has restored pending messages; config reporting and the user
            // id check follow, and postInitComplete comes last, after the referrer client is
            // created.
            lifecycle.preInitComplete()
            core.metrixConfig().initializeReporting()
            core.userIdProvider().checkUserIdStatus()
            // The callback tells the referrer lifecycle that a Bazaar referrer was captured.
            BroadcastReferrerClient(app) {
                ReferrerLifecycle_Provider.get().referrerCaptured(DeviceStoreSourceType.BAZAAR)
            }
            lifecycle.postInitComplete()
        }
    }
}
