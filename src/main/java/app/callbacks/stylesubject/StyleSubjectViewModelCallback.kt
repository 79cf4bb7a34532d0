/*
 * Feeds the result of a style subject request into messageLiveData, with the mode chosen at
 * construction: 0 publishes a success model's value, 1 publishes an HTTP error's throwable, and
 * any other mode passes an Exception to setNoInternet.
 */
package app.callbacks.stylesubject

import ir.norvizo.app.base.Error
import ir.norvizo.app.base.Success
import ir.norvizo.app.ui.poem_style.style.subject.StyleSubjectViewModel
import ir.norvizo.domain.base.HttpError
import ir.norvizo.domain.base.SuccessModel

import app.errors.setNoInternet

class StyleSubjectViewModelCallback(
    private val model: StyleSubjectViewModel,
    private val mode: Int
) : (Any) -> Unit {

    override fun invoke(value: Any) {
        when (mode) {
            0 -> {
                // A value of the wrong type for the mode throws ClassCastException at this cast.
                value as SuccessModel<*>
                model.messageLiveData.value =
                    Success<Any>(value.value)
            }
            1 -> {
                value as HttpError
                model.messageLiveData.value =
                    Error<Any>(value.throwable, null)
            }
            else -> {
                setNoInternet<Any>(value as Exception, model.messageLiveData)
            }
        }
    }
}
