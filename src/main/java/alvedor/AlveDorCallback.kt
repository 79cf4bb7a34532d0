/*
 * Turns one result object into a loadingState update on the view model, with the type code reading
 * obj as an Exception (0), a SuccessModel (1) or an HttpError (anything else).
 */
package alvedor

import app.errors.setNoInternet
import ir.norvizo.app.base.Error
import ir.norvizo.app.base.Success
import ir.norvizo.app.ui.musicPlayer.alveDor.AlveDorViewModel
import ir.norvizo.domain.base.HttpError
import ir.norvizo.domain.base.SuccessModel

class AlveDorCallback(
    private val viewModel: AlveDorViewModel,
    private val type: Int
) : (Any) -> Unit {
    override fun invoke(obj: Any) {
        val v = viewModel
        when (type) {
            // Each branch casts obj unchecked, so a type code paired with the wrong kind of object
            // throws ClassCastException before loadingState changes.
            0 -> {
                (obj as Exception).setNoInternet<Any>(v.loadingState)
            }
            1 -> {
                v.loadingState.setValue(
                    Success<Any>(
                        (obj as SuccessModel<*>).value
                    )
                )
            }
            else -> {
                v.loadingState.setValue(
                    Error<Any>(
                        (obj as HttpError).throwable,
                        null
                    )
                )
            }
        }
    }
}
