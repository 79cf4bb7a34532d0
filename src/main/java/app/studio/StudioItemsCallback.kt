/*
 * Routes the outcome of a StudioItemsViewModel request into loadingState according to kind. Kind 0
 * wraps the SuccessModel value in Success, kind 1 wraps the HttpError throwable in Error with a
 * null second argument, and any other kind passes the Exception and loadingState to setNoInternet.
 */
package app.studio

import ir.norvizo.app.base.Error
import ir.norvizo.app.base.Success
import ir.norvizo.app.ui.studioItems.StudioItemsViewModel
import ir.norvizo.domain.base.HttpError
import ir.norvizo.domain.base.SuccessModel

import app.errors.setNoInternet

/**
 * Publishes the outcome of a StudioItemsViewModel request to its loading state.
 *
 * StudioItemsCallback(kind=0): success
 * StudioItemsCallback(kind=1): HTTP error
 * any other kind: exception
 */
class StudioItemsCallback(
    val viewModel: StudioItemsViewModel,
    val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val model = value as SuccessModel<*>
                // postValue lets this callback run off the main thread, and LiveData delivers the
                // value to observers on the main thread.
                viewModel.loadingState.postValue(Success<Any>(model.value))
            }
            1 -> {
                val err = value as HttpError
                viewModel.loadingState.postValue(Error<Any>(err.throwable, null))
            }
            else -> {
                val e = value as Exception
                setNoInternet<Any>(e, viewModel.loadingState)
            }
        }
    }
}
