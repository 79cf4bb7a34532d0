/*
 * Posts one result to a loading LiveData of the view model, with position fixing both the
 * argument's type and the target: 0 and 1 go to streamLoading, 2 and higher go to personLoading.
 * Exceptions pass through setNoInternet, and HTTP errors become Error with their throwable and a
 * null second value.
 */
package app.ui.callbacks

import app.errors.setNoInternet
import ir.norvizo.app.base.Error
import ir.norvizo.app.base.Success
import ir.norvizo.app.ui.eulogist.EulogistInformationViewModel
import ir.norvizo.domain.base.HttpError
import ir.norvizo.domain.base.SuccessModel

class EulogistResultHandler(private val viewModel: EulogistInformationViewModel, private val position: Int) :
    Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (position) {
            0 -> {
                p1 as Exception
                setNoInternet<Any>(p1, viewModel.streamLoading)
            }
            1 -> {
                p1 as HttpError
                viewModel.streamLoading.postValue(Error<Any>(p1.throwable, null))
            }
            2 -> {
                p1 as SuccessModel<*>
                // postValue may be called from any thread.
                viewModel.personLoading.postValue(Success<Any>(p1.value))
            }
            3 -> {
                p1 as HttpError
                viewModel.personLoading.postValue(Error<Any>(p1.throwable, null))
            }
            else -> {
                p1 as Exception
                setNoInternet<Any>(p1, viewModel.personLoading)
            }
        }
    }

}
