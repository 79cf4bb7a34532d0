package ir.dorravo.session.di

import ir.dorravo.attribution.component.CoreComponentHolder
import ir.dorravo.internal.MetrixStorage
import ir.dorravo.utils.common.di.Provider

/**
 * Provides the core's [MetrixStorage] to the session module.
 */
internal object MetrixStorage_Provider : Provider<MetrixStorage> {
    override fun get(): MetrixStorage = CoreComponentHolder.coreComponent.metrixStorage()
}
