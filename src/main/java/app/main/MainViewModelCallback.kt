/*
 * Writes a network result into one of four MainViewModel LiveData holders, chosen by kind in
 * groups of three: success, HTTP error, then exception. Kinds 0-2 feed updateLiveData, 3-5
 * navLiveData, 6-8 navListLiveData, and 9, 10 and every other value errorLiveData. The argument is
 * cast to the type its kind expects, so a mismatched object throws ClassCastException.
 */
package app.main

import app.errors.setNoInternet
import ir.norvizo.app.base.Error
import ir.norvizo.app.base.Success
import ir.norvizo.app.ui.main.MainViewModel
import ir.norvizo.domain.base.HttpError
import ir.norvizo.domain.base.SuccessModel

class MainViewModelCallback(
    private val viewModel: MainViewModel,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(o: Any?) {
        when (kind) {
            0 -> {
                val item = o as SuccessModel<*>
                // Only the payload is wrapped; the SuccessModel's status code is dropped.
                viewModel.updateLiveData.value = Success<Any>(item.value)
            }
            1 -> {
                val it = o as HttpError
                viewModel.updateLiveData.value = Error<Any>(it.throwable, null)
            }
            2 -> {
                val it = o as Exception
                // Exceptions are not wrapped here but handed to setNoInternet together with the
                // target holder.
                setNoInternet<Any>(it, viewModel.updateLiveData)
            }
            3 -> {
                val item = o as SuccessModel<*>
                viewModel.navLiveData.value = Success<Any>(item.value)
            }
            4 -> {
                val it = o as HttpError
                viewModel.navLiveData.value = Error<Any>(it.throwable, null)
            }
            5 -> {
                val it = o as Exception
                setNoInternet<Any>(it, viewModel.navLiveData)
            }
            6 -> {
                val item = o as SuccessModel<*>
                viewModel.navListLiveData.value = Success<Any>(item.value)
            }
            7 -> {
                val it = o as HttpError
                viewModel.navListLiveData.value = Error<Any>(it.throwable, null)
            }
            8 -> {
                val it = o as Exception
                setNoInternet<Any>(it, viewModel.navListLiveData)
            }
            9 -> {
                val item = o as SuccessModel<*>
                viewModel.errorLiveData.value = Success<Any>(item.value)
            }
            10 -> {
                val it = o as HttpError
                viewModel.errorLiveData.value = Error<Any>(it.throwable, null)
            }
            else -> {
                val it = o as Exception
                setNoInternet<Any>(it, viewModel.errorLiveData)
            }
        }
    }
}
