/*
 * Maps one favorites-request result onto FavoriteViewModel.stateData, with type telling how value
 * is read: 0 as a success model, 1 as an HTTP error, anything else as an exception.
 */
package app.favorites.layout

import ir.norvizo.app.base.Error
import ir.norvizo.app.base.Success
import ir.norvizo.app.ui.profile.favorite.favorites.FavoriteViewModel
import ir.norvizo.domain.base.HttpError
import ir.norvizo.domain.base.SuccessModel
import app.errors.setNoInternet

class FavoriteResultCallback(val viewModel: FavoriteViewModel, val type: Int)
    : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                // The caller must pair value with the matching type; each cast throws
                // ClassCastException otherwise.
                val result = value as SuccessModel<*>
                viewModel.stateData.setValue(Success<Any>(result.value))
            }
            1 -> {
                val error = value as HttpError
                // Keeps the HTTP status code with the error; the other result callbacks pass null
                // here.
                viewModel.stateData.setValue(Error<Any>(error.throwable, error.statusCode))
            }
            else -> {
                val error = value as Exception
                error.setNoInternet<Any>(viewModel.stateData)
            }
        }
    }
}
