package ir.dorravo.di

import android.content.Context
import ir.dorravo.component.ContextHolder
import ir.dorravo.utils.common.di.Provider

/**
 * Provides the application context the SDK was started with.
 */
internal object Context_Provider : Provider<Context> {
    lateinit var contextHolder: ContextHolder

    override fun get(): Context = contextHolder.context
}
