package notebook

import ir.norvizo.app.base.Error
import ir.norvizo.app.base.Success
import app.errors.setNoInternet
import ir.norvizo.domain.base.HttpError
import ir.norvizo.domain.base.SuccessModel
import ir.norvizo.app.ui.noteBooks.NotebookViewModel

/**
 * [kind] 0 and 4 report to the status state, 1 to 3 to the notebook list:
 * 0 and 2 are HTTP errors, 1 is success, 3 and 4 are caught exceptions.
 */
internal class NotebookResultHandler(private val viewModel: NotebookViewModel,
                                     private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> viewModel.statusLiveData.value = Error<Any>((p1 as HttpError).throwable, null)
            // After the cast, p1 is a SuccessModel, so its status is read from the same result and
            // passed as position.
            1 -> viewModel.noteBookList.value = Success<Any>((p1 as SuccessModel<*>).value, null, p1.statusCode)
            2 -> {
                // Only list errors keep the HTTP status code. Status errors in kind 0 pass null.
                with(p1 as HttpError) { viewModel.noteBookList.value = Error<Any>(throwable, statusCode) }
            }
            3 -> setNoInternet<Any>(p1 as Exception, viewModel.noteBookList)
            else -> setNoInternet<Any>(p1 as Exception, viewModel.statusLiveData)
        }
    }
}
