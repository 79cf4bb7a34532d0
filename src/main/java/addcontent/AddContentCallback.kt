/*
 * Writes one asynchronous result into the view model's reportResult. Kind 0 reads the message as
 * an Exception for setNoInternet, kind 1 as a success shown with a fixed user message, and any
 * other kind as an HTTP error that keeps its status code.
 */
package addcontent

import app.errors.setNoInternet
import ir.norvizo.app.base.Error
import ir.norvizo.app.base.Success
import ir.norvizo.app.ui.musicPlayer.addContent.AddContentViewModel
import ir.norvizo.app.utils.extentions.showMessage
import ir.norvizo.domain.base.HttpError
import ir.norvizo.domain.base.SuccessModel

class AddContentCallback(val viewModel: AddContentViewModel, val kind:Int) : Function1<Any?, Unit> {
    override fun invoke(message: Any?) {
        when(kind){
            0->{
                // Each branch casts the message without a check, so a message whose type does not
                // match kind throws ClassCastException.
                message as Exception
                message.setNoInternet<Any>(viewModel.reportResult)
            }
            1->{
                message as SuccessModel<*>
                viewModel.app.showMessage("متن شما ارسال شد. پس از تایید نمایش داده خواهد شد", null)
                viewModel.reportResult.value = Success<Any>(message.value)
            }
            else->{
                message as HttpError
                viewModel.reportResult.value = Error<Any>(message.throwable, message.statusCode)
            }
        }
    }
}
