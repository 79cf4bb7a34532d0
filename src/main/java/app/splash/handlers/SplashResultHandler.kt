package app.splash.handlers

import androidx.lifecycle.MutableLiveData
import app.errors.setNoInternet
import ir.norvizo.app.base.Error
import ir.norvizo.app.base.Success
import ir.norvizo.app.ui.login.splash.SplashViewModel
import ir.norvizo.data.sharedPreferences.SharedPreferences
import ir.norvizo.domain.base.HttpError
import ir.norvizo.domain.base.SuccessModel

/**
 * Result callbacks of the favorite-items sync, selected by [kind]:
 *  - 0 marks the favorites as synced in the preferences and publishes the result
 *  - 1 publishes the [HttpError]
 *  - anything else publishes the no-internet state for the [Exception]
 * Every case marks the sync as finished and updates the splash state.
 */
internal class SplashResultHandler(
    private val viewModel: SplashViewModel,
    private val kind: Int,
) : Function1<Any, Unit> {

    /**
     * Every outcome, failures included, sets isFavoriteSynced and calls updateState. A failed sync
     * therefore also counts as finished for the splash state.
     */
    override fun invoke(p1: Any) {
        when (kind) {
            0 -> {
                val data = (p1 as SuccessModel<*>).value
                // Only success stores the preference flag; errors leave it unchanged.
                SharedPreferences.setBoolean(viewModel.preferences, "favoriteItemIsSynced", true)
                viewModel.tokenLiveData.value = data as? String
                viewModel.loadingState.value = Success(data)
                viewModel.isFavoriteSynced = true
                viewModel.updateState()
            }
            1 -> {
                val error = p1 as HttpError
                viewModel.loadingState.value = Error(error.throwable, error.statusCode)
                viewModel.isFavoriteSynced = true
                viewModel.updateState()
            }
            else -> {
                (p1 as Exception).setNoInternet<Any?>(viewModel.loadingState)
                viewModel.isFavoriteSynced = true
                viewModel.updateState()
            }
        }
    }
}
