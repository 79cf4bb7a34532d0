/*
 * Writes one result into the view model's addResult, with the constructor's kind deciding how the
 * untyped result is cast and wrapped.
 */
package playlist.add

import app.errors.setNoInternet
import ir.norvizo.app.base.Error
import ir.norvizo.app.base.Success
import ir.norvizo.app.ui.playLists.addNewPlayList.AddNewPlayListViewModel
import ir.norvizo.domain.base.HttpError
import ir.norvizo.domain.base.SuccessModel

class AddNewPlayListResultHandler(
    private val viewModel: AddNewPlayListViewModel,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        // Only 0 and 1 are special; every other kind, negatives included, goes to setNoInternet
        // with the result cast to Exception.
        when (kind) {
            0    -> viewModel.addResult.value = Success<Any>((result as SuccessModel<*>).value)
            1    -> viewModel.addResult.value = Error<Any>((result as HttpError).throwable, null)
            else -> setNoInternet<Any>(result as Exception, viewModel.addResult)
        }
    }
}
