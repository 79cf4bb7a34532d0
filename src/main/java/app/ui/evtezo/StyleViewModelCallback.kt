/*
 * Maps a result to a state posted on StyleViewModel.loadingState, with the fixed index choosing
 * the cast: a SuccessModel's value becomes Success, an HttpError's throwable becomes Error with a
 * null second argument, and anything else goes to setNoInternet as an Exception.
 */
package app.ui.evtezo

import ir.norvizo.app.base.Success
import ir.norvizo.app.base.Error
import ir.norvizo.app.ui.poem_style.style.StyleViewModel
import app.errors.setNoInternet
import ir.norvizo.domain.base.HttpError
import ir.norvizo.domain.base.SuccessModel

// index selects the handler: 0 = success, 1 = HTTP error, anything else = exception
class StyleViewModelCallback(val viewModel: StyleViewModel, val index: Int) :  (Any) -> Unit {

    override fun invoke(it: Any) {
        when (index) {
            // postValue lets this run off the main thread; input of the wrong type for the index
            // throws ClassCastException here.
            0 -> viewModel.loadingState.postValue(Success<Any>((it as SuccessModel<*>).value))
            1 -> viewModel.loadingState.postValue(Error<Any>((it as HttpError).throwable, null))
            else -> setNoInternet<Any>(it as Exception, viewModel.loadingState)
        }
    }

}
