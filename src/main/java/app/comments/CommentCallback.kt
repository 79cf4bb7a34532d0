/*
 * Routes a finished comment request into one of two LiveData results on the comment view model.
 * The type code given at construction picks both the target and how the untyped response is cast.
 */
package app.comments

import app.errors.setNoInternet
import ir.norvizo.app.base.Error
import ir.norvizo.app.base.Success
import ir.norvizo.app.ui.comments.CommentViewModel
import ir.norvizo.domain.base.HttpError
import ir.norvizo.domain.base.SuccessModel

class CommentCallback(private val viewModel: CommentViewModel, private val type: Int) :
    (Any?) -> Unit {

    override fun invoke(response: Any?) {
        // Codes 0–2 write likeResult: 0 a SuccessModel, 1 an HttpError, 2 an Exception. Codes 3–4
        // write addCommentResult, and so does any other code. An unexpected response class throws
        // ClassCastException.
        when (type) {
            0 -> {
                viewModel.likeResult.value = Success<Any>((response as SuccessModel<*>).value)
            }
            1 -> {
                viewModel.likeResult.value = Error<Any>((response as HttpError).throwable, null)
            }
            2 -> {
                setNoInternet<Any>(response as Exception, viewModel.likeResult)
            }
            3 -> {
                setNoInternet<Any>(response as Exception, viewModel.addCommentResult)
            }
            4 -> {
                viewModel.addCommentResult.value = Success<Any>((response as SuccessModel<*>).value)
            }

            else -> {
                viewModel.addCommentResult.value = Error<Any>((response as HttpError).throwable, null)
            }

        }


    }
}
