package ir.dorravo.attribution.component

import ir.dorravo.di.CoreComponent
import ir.dorravo.internal.MetrixException
import ir.dorravo.internal.MetrixInternals

/**
 * The core component the other modules work with; it throws while the core is not started.
 */
internal object CoreComponentHolder {
    val coreComponent: CoreComponent
        get() = MetrixInternals.getComponent(CoreComponent::class.java)
            ?: throw MetrixException("Metrix core component is not initialized")
}
