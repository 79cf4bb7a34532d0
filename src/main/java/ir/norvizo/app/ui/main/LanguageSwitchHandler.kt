/*
 * Maps a selected language position to a locale: position 0 applies Farsi and every other position
 * applies Arabic. Both branches save the locale through LocaleManager and clear the view model's
 * database cache in a coroutine. Both then post a MainRunnable to the main looper after 500 ms,
 * each with its own code.
 */
package ir.norvizo.app.ui.main

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.viewModelScope
import ir.norvizo.app.utils.LocaleManager
import ir.norvizo.data.common.coroutine.CoroutineContextProvider
import kotlinx.coroutines.launch
import app.main.MainRunnable

class LanguageSwitchHandler(private val activity: MainActivity) : (Int) -> Unit {
    override fun invoke(position: Int) {
        when (position) {
            0 -> {
                // Switch to Farsi
                LocaleManager.applyLocale(activity, activity.appPreferences, "fa")

                // Unlike the Arabic branch, this branch launches directly in viewModelScope with
                // the provider's context instead of calling launchCoroutine.
                activity.viewModel.viewModelScope.launch(CoroutineContextProvider().context) {
                    activity.viewModel.clearDatabaseCache()
                }
                Handler(Looper.getMainLooper()).postDelayed(
                    MainRunnable(activity, 2),
                    500L
                )
            }

            else -> {
                // Switch to Arabic
                LocaleManager.applyLocale(activity, activity.appPreferences, "ar")

                activity.viewModel.launchCoroutine {
                    activity.viewModel.clearDatabaseCache()
                }

                Handler(Looper.getMainLooper()).postDelayed(
                    MainRunnable(activity, 3),
                    500L
                )
            }
        }
    }
}
