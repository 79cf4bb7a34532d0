/*
 * Maps one untyped result onto the view model's loadingState, with kind fixed at construction
 * choosing the cast. A result of the wrong type for its kind makes the cast throw.
 */
package app.ui.actions

import app.errors.setNoInternet
import ir.norvizo.app.base.Error
import ir.norvizo.app.base.Success
import ir.norvizo.app.ui.poem_style.poem.subject.PoemSubjectViewModel
import ir.norvizo.domain.base.HttpError
import ir.norvizo.domain.base.SuccessModel

// kind 0 handles a success, 1 an HTTP error, anything else an exception.
class PoemSubjectResultHandler(
    val viewModel: PoemSubjectViewModel,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (kind) {
            // Only the payload inside SuccessModel reaches loadingState.
            0 -> viewModel.loadingState.value = Success<Any>((result as SuccessModel<*>).value)
            // The HttpError's throwable is kept; the second Error argument is always null.
            1 -> viewModel.loadingState.value = Error<Any>((result as HttpError).throwable, null)
            else -> setNoInternet<Any>((result as Exception), viewModel.loadingState)
        }
    }
}
