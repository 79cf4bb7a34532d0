/*
 * Saves the chosen language code under "App_language" when preferences are given. It then makes
 * that language the JVM default locale and writes it into the context's resource configuration, so
 * later resource lookups through that context use the language.
 */
package ir.norvizo.app.utils

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources

import ir.norvizo.data.sharedPreferences.SharedPreferences

import java.util.Locale

object LocaleManager {

    fun applyLocale(context: Context, sharedPreferences: SharedPreferences?, languageCode: String) {
        sharedPreferences?.let { SharedPreferences.setString(it, "App_language", languageCode) }

        val resources: Resources? = context.resources
        val config: Configuration? = resources?.configuration
        val locale = Locale(languageCode)
        Locale.setDefault(locale)
        config?.setLocale(locale)
        context.createConfigurationContext(config!!)
        context.resources?.updateConfiguration(config, context.resources.displayMetrics)
    }

}
