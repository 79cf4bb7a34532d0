/*
 * Maps a subject request's outcome onto the SubjectViewModel's stateLiveData. The success branch
 * posts the SuccessModel's value and the HTTP error branch posts its throwable. Any other kind
 * passes the caught exception to setNoInternet for the same LiveData.
 */
package subject

import ir.norvizo.app.base.Error
import ir.norvizo.app.base.Success
import app.errors.setNoInternet
import ir.norvizo.domain.base.HttpError
import ir.norvizo.domain.base.SuccessModel
import ir.norvizo.app.ui.navaFilters.subject.SubjectViewModel

/** [kind] 0 is success, 1 is an HTTP error, anything else is a caught exception. */
internal class SubjectResultHandler(private val viewModel: SubjectViewModel,
                                    private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> viewModel.stateLiveData.value = Success<Any>((p1 as SuccessModel<*>).value)
            // No HTTP status code is kept, so the Error carries null.
            1 -> viewModel.stateLiveData.value = Error<Any>((p1 as HttpError).throwable, null)
            else -> setNoInternet<Any>(p1 as Exception, viewModel.stateLiveData)
        }
    }
}
