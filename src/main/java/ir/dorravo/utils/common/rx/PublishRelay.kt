package ir.dorravo.utils.common.rx

/**
 * Relay that hands each accepted value to its current subscribers right away, on the caller's
 * thread. Values accepted before a subscription are not replayed.
 */
class PublishRelay<T> : Relay<T>() {
    fun accept(value: T) {
        emit(value)
    }
}
