package ir.dorravo.internal

import java.util.concurrent.ConcurrentHashMap

/**
 * Where the SDK's components register themselves, by interface, so each module can find the
 * others. [appId] is the app's id at the SDK's server.
 */
object MetrixInternals {
    private val components = ConcurrentHashMap<Class<*>, Any>()

    @JvmStatic
    var appId: String = ""

    fun <T : Any> registerComponent(type: Class<T>, component: T) {
        components[type] = component
    }

    /** Null while no component is registered for [type]. */
    fun <T> getComponent(type: Class<T>): T? {
        @Suppress("UNCHECKED_CAST")
        return components[type] as T?
    }
}
