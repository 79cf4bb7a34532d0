package app.splash.handlers

import android.view.View
import ir.norvizo.app.ui.login.splash.SplashFragment

/**
 * Boolean observers of the splash screen, selected by [kind]:
 *  - 0 stores the loaded flag and calls [SplashFragment.navigateToMain]
 *  - anything else shows/enables or hides/disables the retry button
 */
internal class SplashVisibilityHandler(
    private val fragment: SplashFragment,
    private val kind: Int,
) : Function1<Boolean, Unit> {

    override fun invoke(value: Boolean) {
        when (kind) {
            0 -> {
                // The flag is stored before navigateToMain runs, so that call sees the new value.
                fragment.dataLoaded = value
                fragment.navigateToMain()
            }
            else -> {
                // Visibility and enabled state follow the same value, so a hidden retry button is
                // also disabled. A null button is skipped.
                fragment.binding.retryButton?.visibility = if (value) View.VISIBLE else View.GONE
                fragment.binding.retryButton?.isEnabled = value
            }
        }
    }
}
