/*
 * Maps a network outcome onto UserPlayListItemsViewModel state by kind. Kinds 0-2 write success,
 * HTTP error and exception results into loadingState. Kind 3 and every other value write only
 * failures into errorState.
 */
package app.playlists

import app.errors.setNoInternet
import ir.norvizo.app.base.Error
import ir.norvizo.app.base.Success
import ir.norvizo.app.ui.playLists.userPlayListItems.UserPlayListItemsViewModel
import ir.norvizo.domain.base.HttpError
import ir.norvizo.domain.base.SuccessModel

class UserPlayListItemsCallback(
    private val viewModel: UserPlayListItemsViewModel,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(o: Any?) {
        when (kind) {
            0 -> {
                val item = o as SuccessModel<*>
                viewModel.loadingState.value = Success<Any>(item.value)
            }
            1 -> {
                val it = o as HttpError
                viewModel.loadingState.value = Error<Any>(it.throwable, null)
            }
            2 -> {
                val it = o as Exception
                setNoInternet<Any>(it, viewModel.loadingState)
            }
            // errorState has no success branch. Kind 3 takes exceptions and the fallthrough below
            // takes HttpError, so kind 4 and kind 99 both expect an HttpError.
            3 -> {
                val it = o as Exception
                setNoInternet<Any>(it, viewModel.errorState)
            }
            else -> {
                val it = o as HttpError
                viewModel.errorState.value = Error<Any>(it.throwable, null)
            }
        }
    }
}
