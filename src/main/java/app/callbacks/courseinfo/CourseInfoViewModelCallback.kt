/*
 * Turns a result handed to invoke into a state on the course detail LiveData, and the mode fixed
 * at construction decides how value is cast: 0 unwraps a success model's value and 1 wraps an HTTP
 * error's throwable.
 */
package app.callbacks.courseinfo

import ir.norvizo.app.base.Error
import ir.norvizo.app.base.Success
import ir.norvizo.app.ui.training.courseDetail.CourseInfoViewModel
import ir.norvizo.domain.base.HttpError
import ir.norvizo.domain.base.SuccessModel

import app.errors.setNoInternet

class CourseInfoViewModelCallback(
private val model: CourseInfoViewModel,
private val mode: Int,
) : (Any) -> Unit {

    override fun invoke(value: Any) {
        when (mode) {
            0 -> {
                value as SuccessModel<*>
                model.courseDetailLiveData.value =
                    Success<Any>(value.value)
            }
            1 -> {
                value as HttpError
                model.courseDetailLiveData.value =
                    Error<Any>(value.throwable, null)
            }
            else -> {
                // Any mode other than 0 or 1 treats value as an Exception, so a value of another
                // type throws ClassCastException here.
                setNoInternet<Any>(value as Exception, model.courseDetailLiveData)
            }
        }
    }
}
