package ir.dorravo.utils.common.di

/**
 * Supplies an instance of [T]. Whether each call returns the same instance is up to the provider.
 */
interface Provider<T> {
    fun get(): T
}
