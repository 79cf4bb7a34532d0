/*
 * Observes comment request states. Depending on the type code, a Success either shows a message
 * through the view model's app or publishes the loaded CommentModel to comments.
 */
package app.comments

import androidx.lifecycle.Observer
import ir.norvizo.app.base.Error
import ir.norvizo.app.base.Success
import ir.norvizo.app.base.ViewState
import ir.norvizo.app.ui.comments.CommentViewModel
import ir.norvizo.app.utils.extentions.showMessage
import ir.norvizo.domain.model.CommentModel
import ir.norvizo.domain.model.MessageResponse

class CommentStateObserver(private val viewModel: CommentViewModel, private val type: Int) :
    Observer<ViewState<*>> {
    override fun onChanged(viewState: ViewState<*>) {
        // Type 0 expects a MessageResponse payload and every other type expects a CommentModel. A
        // Success whose data is null throws at the !! operator.
        when (type) {
            0 -> {
                if (viewState is Success<*>)
                    viewModel.app.showMessage(
                        (viewState.data!! as MessageResponse).message,
                        null
                    )
                else if (viewState is Error<*>)
                    viewState.error.toString()
            }
            else -> {
                if (viewState is Success<*>)
                   viewModel.comments.value=viewState.data!! as CommentModel
                else if (viewState is Error<*>)
                    viewState.error.toString()
            }
        }
    }
}
