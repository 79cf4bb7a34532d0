package app.courseDetail.handlers

import app.errors.setNoInternet
import ir.norvizo.app.base.Error
import ir.norvizo.app.base.Success
import ir.norvizo.app.ui.training.courseDetail.presentation.PresentationViewModel
import ir.norvizo.domain.base.HttpError
import ir.norvizo.domain.base.SuccessModel

/**
 * Result callbacks of the presentation view model, selected by [kind]:
 *  - 0 receives a [SuccessModel]
 *  - 1 receives an [HttpError]
 *  - anything else receives an [Exception]
 */
internal class PresentationResultHandler(
    private val kind: Int,
    private val model: PresentationViewModel,
) : Function1<Any, Unit> {

    /**
     * Each kind casts p1 to its own type, so a value of another type throws ClassCastException.
     * HTTP errors are published with a null code here.
     */
    override fun invoke(p1: Any) {
        when (kind) {
            0 -> model.resultLiveData.value = Success<Any>((p1 as SuccessModel<*>).value)
            1 -> model.resultLiveData.value = Error<Any>((p1 as HttpError).throwable, null)
            else -> (p1 as Exception).setNoInternet<Any>(model.resultLiveData)
        }
    }
}
