/*
 * Holds a Koin-injected SharedPreferences, resolved lazily on first access.
 */
package ir.norvizo.data.utils

import ir.norvizo.data.sharedPreferences.SharedPreferences
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class MyOkHttpClient : KoinComponent {
    val sharedPreferences: SharedPreferences by inject()
}
