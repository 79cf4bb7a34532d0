package ir.dorravo.analytics

import ir.dorravo.attribution.component.CoreComponentHolder
import ir.dorravo.utils.common.di.Provider

/**
 * Provides the one [UserAttributes], made on first use over the core's user id provider.
 */
internal object UserAttributesHolder_Provider : Provider<UserAttributes> {
    private val instance by lazy { UserAttributes(CoreComponentHolder.coreComponent.userIdProvider()) }

    override fun get(): UserAttributes = instance
}
