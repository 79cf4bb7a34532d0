package ir.norvizo.app.base

import ir.norvizo.data.common.utils.Connectivity
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Resolves Connectivity from Koin on first access, then reuses that instance.
 */
fun KoinComponent.injectConnectivity() = lazy { get<Connectivity>() }
