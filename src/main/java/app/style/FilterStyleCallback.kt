package app.style

import ir.norvizo.app.base.Error
import ir.norvizo.app.base.Success
import ir.norvizo.app.ui.poem_style.style.filterStyle.FilterStyleViewModel
import ir.norvizo.domain.base.HttpError
import ir.norvizo.domain.base.SuccessModel

import app.errors.setNoInternet

/**
 * Publishes the outcome of a FilterStyleViewModel request to its style live data.
 *
 * FilterStyleCallback(kind=0): success
 * FilterStyleCallback(kind=1): HTTP error
 * any other kind: exception
 */
class FilterStyleCallback(
    val viewModel: FilterStyleViewModel,
    val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        // kind decides what the value is cast to. A value of another type throws
        // ClassCastException before anything is posted.
        when (kind) {
            0 -> {
                val model = value as SuccessModel<*>
                // postValue may run off the main thread. If several posts arrive before dispatch,
                // observers receive only the last.
                viewModel.styleLiveData.postValue(Success<Any>(model.value))
            }
            1 -> {
                val err = value as HttpError
                viewModel.styleLiveData.postValue(Error<Any>(err.throwable, null))
            }
            else -> {
                val e = value as Exception
                setNoInternet<Any>(e, viewModel.styleLiveData)
            }
        }
    }
}
