/*
 * Applies one repository result to ContentFilterListViewModel, with argument choosing both the
 * LiveData and how the result is read. Arguments 0 to 2 target subjectsLiveData and 3 upward
 * target contentsLiveData, each as success, HTTP error or no-internet exception.
 */
package app.viewmodel

import app.errors.setNoInternet
import ir.norvizo.app.base.Success
import ir.norvizo.app.ui.poem_style.content.filterList.ContentFilterListViewModel
import ir.norvizo.domain.base.HttpError
import ir.norvizo.domain.base.SuccessModel

class FilterListResultHandler(
    @JvmField val viewModel: ContentFilterListViewModel,
    @JvmField val argument: Int
) : (Any) -> Unit {

    override fun invoke(result: Any) {
        // Every argument outside 0 to 4, negatives included, takes the else branch and must
        // receive an Exception. setValue requires the main thread.
        when (argument) {
            0 -> {
                viewModel.subjectsLiveData.setValue(Success<Any>((result as SuccessModel<*>).value))
            }
            1 -> {
                // An HTTP error keeps only its throwable; the second Error argument is always null
                // here.
                viewModel.subjectsLiveData.setValue(ir.norvizo.app.base.Error<Any>((result as HttpError).throwable, null))
            }
            2 -> {
                (result as Exception).setNoInternet<Any>(viewModel.subjectsLiveData)
            }
            3 -> {
                viewModel.contentsLiveData.setValue(Success<Any>((result as SuccessModel<*>).value))
            }
            4 -> {
                viewModel.contentsLiveData.setValue(ir.norvizo.app.base.Error<Any>((result as HttpError).throwable, null))
            }
            else -> {
                (result as Exception).setNoInternet<Any>(viewModel.contentsLiveData)
            }
        }
    }
}
