package ir.norvizo.app.utils

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import java.util.Locale

/**
 * Wraps a context so that its resources use the stored app language.
 */
class MyContextWrapper(base: Context) : ContextWrapper(base) {

    companion object {
        /** An empty language leaves the context's own locale. */
        @JvmStatic
        fun wrap(context: Context, language: String): ContextWrapper {
            if (language.isEmpty()) return MyContextWrapper(context)
            val locale = Locale(language)
            Locale.setDefault(locale)
            val config = Configuration(context.resources.configuration)
            config.setLocale(locale)
            config.setLayoutDirection(locale)
            return MyContextWrapper(context.createConfigurationContext(config))
        }
    }
}
