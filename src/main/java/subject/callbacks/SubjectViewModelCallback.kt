/*
 * Writes one result into SubjectViewModel's loadState, and kind picks how the argument is read.
 * Kind 0 wraps a SuccessModel's value in Success, and kind 1 wraps an HttpError's throwable in
 * Error. Any other kind passes an Exception to setNoInternet. Arguments are cast unchecked, so a
 * kind with the wrong payload type throws.
 */
package subject.callbacks

import app.errors.setNoInternet
import ir.norvizo.app.base.Error
import ir.norvizo.app.base.Success
import ir.norvizo.app.ui.lecture.subjects.SubjectViewModel
import ir.norvizo.domain.base.HttpError
import ir.norvizo.domain.base.SuccessModel

class SubjectViewModelCallback(
    val viewModel: SubjectViewModel,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val data = p1 as SuccessModel<*>

                viewModel.loadState.value = Success<Any>(data.value)
            }

            1 -> {
                val error = p1 as HttpError

                viewModel.loadState.value = Error<Any>(error.throwable, null)
            }

            else -> {
                p1 as Exception
                p1.setNoInternet<Any>(
                    viewModel.loadState
                )
            }
        }
    }
}
