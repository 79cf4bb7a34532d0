package ir.dorravo.courier

/**
 * The core's network courier is the provider of the entry service.
 */
internal typealias NetworkCourier = ir.dorravo.api.EntryServiceProvider
