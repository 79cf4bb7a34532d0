/*
 * Posts a result to StoryViewModel.loadingState by index: 0 casts to SuccessModel and wraps its
 * value in Success, 1 casts to HttpError and wraps its throwable in Error, and others pass an
 * Exception to setNoInternet.
 */
package app.ui.story

import ir.norvizo.app.base.Success
import ir.norvizo.app.base.Error
import app.errors.setNoInternet
import ir.norvizo.domain.base.HttpError
import ir.norvizo.domain.base.SuccessModel
import ir.norvizo.app.ui.story.StoryViewModel

// index selects the handler: 0 = success, 1 = HTTP error, anything else = exception
class StoryViewModelCallback(val viewModel: StoryViewModel, val index: Int):  (Any) -> Unit {

    override fun invoke(it: Any) {
        when (index) {
            // Mismatched input for the index throws ClassCastException instead of posting a state.
            0 -> viewModel.loadingState.postValue(Success<Any>((it as SuccessModel<*>).value))
            1 -> viewModel.loadingState.postValue(Error<Any>((it as HttpError).throwable, null))
            else -> setNoInternet<Any>(it as Exception, viewModel.loadingState)
        }
    }


}
