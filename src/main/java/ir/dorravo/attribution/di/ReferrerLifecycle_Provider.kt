/*
 * Hands out the referrer lifecycle object by forwarding to the provider in the internal referrer
 * package.
 */
package ir.dorravo.attribution.di

import ir.dorravo.referrer.internal.ReferrerLifecycle

object ReferrerLifecycle_Provider {
    fun get(): ReferrerLifecycle {
        return ir.dorravo.referrer.internal.ReferrerLifecycle_Provider.get()
    }
}
