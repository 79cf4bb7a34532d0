/*
 * Maps a result value into the content-detail view model's contentState: kind 0 expects a
 * SuccessModel, 1 an HttpError, and any other kind an Exception reported as no internet.
 */
package app.observers

import app.errors.setNoInternet
import ir.norvizo.app.base.Error
import ir.norvizo.app.base.Success
import ir.norvizo.app.ui.poem_style.content.contentDetail.ContentDetailViewModel
import ir.norvizo.domain.base.HttpError
import ir.norvizo.domain.base.SuccessModel

class ContentDetailCallback(
    private val viewModel: ContentDetailViewModel,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Any kind besides 0 and 1 falls to the Exception branch.
        when (kind) {
            0 -> {
                viewModel.contentState.value = Success<Any>((value as SuccessModel<*>).value)
            }
            1 -> {
                viewModel.contentState.value = Error<Any>((value as HttpError).throwable, null)
            }
            else -> {
                (value as Exception).setNoInternet<Any>(viewModel.contentState)
            }
        }
    }
}
