/*
 * Turns the result of a playlist request into a state on the favorite-playlist view model. The
 * constructor's mode picks both the type the argument is cast to and the holder that receives it.
 * Modes 0 to 2 feed refreshTrigger with a success, an HTTP error or a no-internet exception. Mode
 * 3 passes an exception to playListLiveData through setNoInternet, and any other mode writes an
 * HTTP error there.
 */
package app.functions

import ir.norvizo.app.base.Error
import ir.norvizo.app.base.Success
import ir.norvizo.app.ui.favorite.playlist.FavoritePersonalPlayListViewModel
import ir.norvizo.domain.base.HttpError
import ir.norvizo.domain.base.SuccessModel
import app.errors.setNoInternet

class FavoritePlayListCallback(val viewModel: FavoritePersonalPlayListViewModel, val mode: Int) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        return when (mode) {
            0 -> {
                with(viewModel) {
                    // Each branch casts without checking, so an argument that does not match the
                    // mode throws ClassCastException.
                    val result = it as SuccessModel<*>
                    refreshTrigger.value = Success<Any>(result.value)
                }
            }
            1 -> {
                with(viewModel) {
                    val result = it as HttpError
                    refreshTrigger.value = Error<Any>(result.throwable, null)
                }
            }
            2 -> {
                with(viewModel) {
                    val result = it as Exception
                    result.setNoInternet<Any>(refreshTrigger)
                }
            }
            3 -> {
                with(viewModel) {
                    val result = it as Exception
                    result.setNoInternet<Any>(playListLiveData)
                }
            }
            else -> {
                with(viewModel) {
                    val result = it as HttpError
                    playListLiveData.value = Error<Any>(result.throwable, null)
                }
            }
        }
    }
}
