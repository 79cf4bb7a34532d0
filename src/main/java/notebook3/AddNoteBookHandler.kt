/*
 * Routes one outcome of an add-notebook request into the view model's resultLiveData. The branch
 * fixed at construction decides how p0 is read.
 */
package notebook3

import app.errors.setNoInternet
import ir.norvizo.app.base.Error
import ir.norvizo.app.base.Success
import ir.norvizo.app.ui.noteBooks.addNewNoteBook.AddNewNoteBookViewModel
import ir.norvizo.domain.base.HttpError
import ir.norvizo.domain.base.SuccessModel

class AddNoteBookHandler(val viewModel: AddNewNoteBookViewModel, val branch: Int) :
    Function1<Any?, Unit> {

    override fun invoke(p0: Any?) {
        when (branch) {
            // Branch 0 expects an Exception, 1 a SuccessModel and any other value an HttpError. A
            // p0 of the wrong type throws ClassCastException.
            0 -> (p0 as (Exception)).setNoInternet<Any>(viewModel.resultLiveData)
            1 -> viewModel.resultLiveData.setValue(Success<Any>((p0 as (SuccessModel<*>)).value))
            else -> viewModel.resultLiveData.setValue(Error<Any>((p0 as (HttpError)).throwable, null))
        }
    }
}
