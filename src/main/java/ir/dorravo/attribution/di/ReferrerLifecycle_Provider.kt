package ir.dorravo.attribution.di

import ir.dorravo.attribution.z.b_2
import ir.dorravo.referrer.internal.ReferrerLifecycle

object ReferrerLifecycle_Provider {
    fun get(): ReferrerLifecycle {
        // Throws the lateinit error while b_2.c is still null, before delegating.
        b_2.c ?: throw UninitializedPropertyAccessException("lateinit property referrerComponent has not been initialized")
        return ir.dorravo.referrer.internal.ReferrerLifecycle_Provider.get()
    }
}
