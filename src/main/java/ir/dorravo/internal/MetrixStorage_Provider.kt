package ir.dorravo.internal

import ir.dorravo.di.Context_Provider
import ir.dorravo.utils.common.di.Provider

/**
 * Provides the one [MetrixStorage] of the core component, made on first use.
 */
internal object MetrixStorage_Provider : Provider<MetrixStorage> {
    private val instance by lazy {
        MetrixStorage(Context_Provider.get(), MetrixMoshi_Provider.get())
    }

    override fun get(): MetrixStorage = instance
}
