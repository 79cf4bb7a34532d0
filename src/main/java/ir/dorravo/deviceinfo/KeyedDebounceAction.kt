/*
 * Runs the debouncer's callback only if its key is still the pending one.
 */
package ir.dorravo.deviceinfo

internal class KeyedDebounceAction(val debouncer: Debouncer, val key: String) : () -> Unit {
    override fun invoke() {
        if (debouncer.pendingKey == key) debouncer.callback?.invoke()
    }
}
