package app.search.callbacks

import app.errors.setNoInternet
import ir.norvizo.app.base.Error
import ir.norvizo.app.base.Success
import ir.norvizo.app.ui.search.SearchViewModel
import ir.norvizo.domain.base.HttpError
import ir.norvizo.domain.base.SuccessModel

/**
 * Types 0 to 2 write the search state (loadingState) and the rest the suggestion state. In each group the order is
 * SuccessModel, HttpError, then an Exception passed to setNoInternet.
 */
class SearchCallback(val viewModel: SearchViewModel, val type: Int) : Function1<Any?, Unit> {

    override operator fun invoke(any: Any?) {
        when (type) {
            0 -> {
                viewModel.loadingState.value = Success<Any>((any as SuccessModel<*>).value)
            }
            1 -> {
                viewModel.loadingState.value = Error<Any>((any as HttpError).throwable, null)
            }
            2 -> {
                any as Exception
                setNoInternet<Any>(any, viewModel.loadingState)
            }
            3 -> {
                viewModel.suggestions.value = Success<Any>((any as SuccessModel<*>).value)
            }
            4 -> {
                viewModel.suggestions.value = Error<Any>((any as HttpError).throwable, null)
            }
            else -> {
                // Every type other than 0 to 4, negatives included, reaches this branch, so a
                // wrong type fails the Exception cast here.
                any as Exception
                setNoInternet<Any>(any, viewModel.suggestions)
            }
        }
    }
}
