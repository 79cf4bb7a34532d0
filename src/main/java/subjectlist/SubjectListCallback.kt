/*
 * Writes one asynchronous result into the view model's loading state, with kind choosing how the
 * message is read. Kind 0 reads it as a success model and gives Success, kind 1 as an HTTP error
 * and gives Error without a status code, and any other kind as an Exception passed to
 * setNoInternet.
 */
package subjectlist

import app.errors.setNoInternet
import ir.norvizo.app.base.Error
import ir.norvizo.app.base.Success
import ir.norvizo.app.ui.poem_style.content.content.SubjectListViewModel
import ir.norvizo.domain.base.HttpError
import ir.norvizo.domain.base.SuccessModel

class SubjectListCallback(val viewModel: SubjectListViewModel, val kind:Int) : Function1<Any?, Unit> {
    override fun invoke(message: Any?) {
        when(kind){
            0->{
                message as SuccessModel<*>
                viewModel.loading.value = Success<Any>(message.value)
            }
            1->{
                message as HttpError
                viewModel.loading.value = Error<Any>(message.throwable, null)
            }
            else->{
                message as Exception
                message.setNoInternet<Any>(viewModel.loading)
            }
        }
    }
}
