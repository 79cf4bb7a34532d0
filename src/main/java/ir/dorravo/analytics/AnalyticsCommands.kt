/*
 * Wraps each public analytics call as a small command object that holds its arguments. When
 * invoked, the command forwards them to the analytics sender, the session, the user attributes or
 * the core's message courier. The commands keep no state beyond their arguments. Each invoke asks
 * the shared AnalyticsProviders for its collaborator at that moment, so a command can be built
 * before the collaborator exists and only needs it when it runs.
 */
package ir.dorravo.analytics

import ir.dorravo.analytics.messaging.Identify
import ir.dorravo.analytics.messaging.MessageChannel
import ir.dorravo.analytics.messaging.RevenueCurrency
import ir.dorravo.analytics.messaging.UserGender
import ir.dorravo.analytics.providers.AnalyticsProvider
import ir.dorravo.analytics.providers.AnalyticsProviders
import ir.dorravo.attribution.component.CoreComponentHolder
import ir.dorravo.internal.messaging.SendPriority

/**
 * The calls of [MetrixAnalytics], each run on the SDK's CPU executor once invoked.
 */
private val analytics: AnalyticsProvider = AnalyticsProviders()

/**
 * Names the event by its registered slug, where NewEventByName passes a custom name instead. A
 * null params map is passed on unchanged.
 */
internal class NewEvent(private val slug: String, private val params: Map<String, Any>?) : () -> Unit {
    override fun invoke() = analytics.getMessageSender().trackCustomEvent(slug = slug, attributes = params)
}

internal class NewEventByName(private val name: String, private val params: Map<String, Any>?) : () -> Unit {
    override fun invoke() = analytics.getMessageSender().trackCustomEvent(customName = name, attributes = params)
}

/**
 * Amount and currency go unchanged to trackRevenue, and there is no range check here, so a zero or
 * negative amount reaches the sender as given.
 */
internal class NewRevenue(
    private val slug: String,
    private val amount: Double,
    private val currency: RevenueCurrency,
) : () -> Unit {
    override fun invoke() = analytics.getMessageSender().trackRevenue(slug = slug, revenue = amount, currency = currency)
}

internal class NewRevenueByName(
    private val name: String,
    private val amount: Double,
    private val currency: RevenueCurrency,
) : () -> Unit {
    override fun invoke() =
        analytics.getMessageSender().trackRevenue(customName = name, revenue = amount, currency = currency)
}

/**
 * Replaces the session's id listener when run; SetSessionNumberListener does the same for the
 * session number listener.
 */
internal class SetSessionIdListener(private val listener: SessionIdListener) : () -> Unit {
    override fun invoke() = analytics.getSession().setSessionIdListener(listener)
}

internal class SetSessionNumberListener(private val listener: SessionNumberListener) : () -> Unit {
    override fun invoke() = analytics.getSession().setSessionNumberListener(listener)
}

/** Sets one user attribute under [key]. */
internal open class SetUserAttribute(private val key: String, private val value: Any) : () -> Unit {
    /**
     * Each call sends a one-entry map, so every subclass below only fixes the key, and the value
     * reaches UserAttributes untouched.
     */
    override fun invoke() = analytics.getUserAttributes().setAttribute(key, value)
}

/**
 * The birthday is stored as the Long the caller passed, in whatever unit that value uses.
 */
internal class SetBirthday(birthDate: Long) : SetUserAttribute("birthday", birthDate)
internal class SetCity(city: String) : SetUserAttribute("city", city)
internal class SetCountry(country: String) : SetUserAttribute("country", country)
/**
 * The key is the caller's own, and nothing here stops it from reusing a fixed key such as email.
 */
internal class SetCustomAttribute(key: String, value: Any) : SetUserAttribute(key, value)
internal class SetEmail(email: String) : SetUserAttribute("email", email)
internal class SetFirstName(firstName: String) : SetUserAttribute("firstName", firstName)
/**
 * Gender is stored by its enum name; for example, UserGender.FEMALE becomes the string FEMALE.
 */
internal class SetGender(gender: UserGender) : SetUserAttribute("gender", gender.name)
internal class SetHashedEmail(hashedEmail: String) : SetUserAttribute("hashedEmail", hashedEmail)
internal class SetHashedPhoneNumber(hashedPhoneNumber: String) : SetUserAttribute("hashedPhoneNumber", hashedPhoneNumber)
internal class SetLastName(lastName: String) : SetUserAttribute("lastName", lastName)
internal class SetLocality(locality: String) : SetUserAttribute("locality", locality)
internal class SetPhoneNumber(phoneNumber: String) : SetUserAttribute("phoneNumber", phoneNumber)
internal class SetRegion(region: String) : SetUserAttribute("region", region)
/**
 * The channel key is channel_ plus the enum name; for example, MessageChannel.SMS gives
 * channel_SMS set to true, and ChannelDisabled writes false under that same key.
 */
internal class ChannelEnabled(channel: MessageChannel) : SetUserAttribute("channel_${channel.name}", true)
internal class ChannelDisabled(channel: MessageChannel) : SetUserAttribute("channel_${channel.name}", false)

/** The FCM token goes to the server at once as a system event. */
internal class SetFcmToken(private val fcmToken: String) : () -> Unit {
    /**
     * Goes straight through the core component rather than the analytics providers, so it throws
     * while the core is not started.
     */
    override fun invoke() = CoreComponentHolder.coreComponent.messageCourier().pushTokenReceived(fcmToken)
}

/** Identifies the user by the custom id; an empty id sends an identify event without one. */
internal class SetUserCustomId(private val customId: String) : () -> Unit {
    /**
     * ifEmpty turns only an empty id into null, so a blank but non-empty id such as a single space
     * is sent as it is.
     */
    override fun invoke() =
        CoreComponentHolder.coreComponent.messageCourier()
            .newMessage(Identify(customId.ifEmpty { null }), SendPriority.IMMEDIATE)
}
