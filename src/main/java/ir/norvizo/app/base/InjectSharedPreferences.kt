package ir.norvizo.app.base

import ir.norvizo.data.sharedPreferences.SharedPreferences
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Resolves the app's SharedPreferences wrapper from Koin once, then reuses it.
 */
fun KoinComponent.injectSharedPreferences() = lazy { get<SharedPreferences>() }
