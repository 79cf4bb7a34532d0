/*
 * Writes a request outcome into the view model's results: type 0 wraps a SuccessModel value in
 * Success, 1 wraps an HttpError's throwable in Error, and any other code passes an Exception to
 * setNoInternet with results.
 */
package app.ui.click

import app.errors.setNoInternet
import ir.norvizo.app.base.Error
import ir.norvizo.app.base.Success
import ir.norvizo.app.ui.poem_style.content.filter.ContentFilterViewModel
import ir.norvizo.domain.base.HttpError
import ir.norvizo.domain.base.SuccessModel

class ContentFilterCallback(
    private val viewModel: ContentFilterViewModel,
    private val type: Int
) : (Any) -> Unit {
    override fun invoke(obj: Any) {
        val v = viewModel
        // Each branch casts obj unchecked, so a code paired with the wrong object type throws
        // ClassCastException and results is left as it was.
        when (type) {
            0 -> {
                val value = (obj as SuccessModel<*>).value
                v.results.setValue(
                    Success<Any>(value)
                )
            }
            1 -> {
                v.results.setValue(
                    Error<Any>(
                        (obj as HttpError).throwable,
                        null
                    )
                )
            }
            else -> {
                (obj as Exception).setNoInternet<Any>(v.results)
            }
        }
    }
}
