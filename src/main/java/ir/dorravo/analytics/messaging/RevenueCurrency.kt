package ir.dorravo.analytics.messaging

/**
 * Currency of a revenue event.
 */
enum class RevenueCurrency {
    IRR,
    USD,
    EUR
}
