/*
 * Observes a view state carrying a version number, and success data must be an Int or the cast
 * throws. The version is compared with the stored lastVersionSetting, and only a higher version is
 * saved and triggers removal of database items. On every success, the app's latest version is
 * checked afterwards.
 */
package ir.norvizo.app.ui.main

import androidx.lifecycle.Observer
import ir.norvizo.app.base.Error
import ir.norvizo.app.base.Success
import ir.norvizo.app.base.ViewState
import ir.norvizo.data.sharedPreferences.SharedPreferences

class ViewStateObserver(private val viewModel: MainViewModel) : Observer<ViewState<*>> {
    override fun onChanged(it: ViewState<*>) {
        when (it) {
            is Success<*> -> {
                val version = it.data as Int

                // Example: with 3 stored, receiving 4 saves 4 and removes items, while receiving 3
                // again changes nothing; a missing key reads as 0.
                if (viewModel.preferences.prefs.getInt("lastVersionSetting", 0)
                    < version
                ) {
                    SharedPreferences.setInt(
                        viewModel.preferences,
                        "lastVersionSetting",
                        version
                    )
                    viewModel.launchCoroutine {
                        viewModel.removeDataBaseItems()
                    }
                }
                viewModel.checkApplicationLastVersion()

            }

            is Error<*> -> {
                val message = it.error.message
            }
        }
    }
}
