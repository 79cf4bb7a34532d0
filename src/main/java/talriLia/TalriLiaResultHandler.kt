/*
 * Feeds a request result into the TalriLiaViewModel's liveData. Kind 0 expects a SuccessModel and
 * kind 1 an HttpError. Any other kind expects an Exception, which setNoInternet handles. A
 * mismatched argument fails at the cast.
 */
package talriLia

import ir.norvizo.app.base.Error
import ir.norvizo.app.base.Success
import app.errors.setNoInternet
import ir.norvizo.domain.base.HttpError
import ir.norvizo.domain.base.SuccessModel
import ir.norvizo.app.ui.poem_style.style.talriLia.TalriLiaViewModel

/** [kind] 0 is success, 1 is an HTTP error, anything else is a caught exception. */
internal class TalriLiaResultHandler(private val viewModel: TalriLiaViewModel,
                                         private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            // Only the unwrapped value is posted, so the SuccessModel's other fields are not
            // passed on.
            0 -> viewModel.liveData.value = Success<Any?>((p1 as SuccessModel<*>).value)
            1 -> viewModel.liveData.value = Error<Any?>((p1 as HttpError).throwable, null)
            else -> setNoInternet<Any?>(p1 as Exception, viewModel.liveData)
        }
    }
}
