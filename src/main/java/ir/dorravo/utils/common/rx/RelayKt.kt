package ir.dorravo.utils.common.rx

/**
 * Subscribes [action] to every value of the relay.
 */
fun <T> Relay<T>.justDo(action: (T) -> Unit) {
    subscribe(action)
}
