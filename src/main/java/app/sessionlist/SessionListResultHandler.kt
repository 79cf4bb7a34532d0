/*
 * Writes the outcome of a session-list request into SessionListViewModel.loadingState. Branch 0
 * stores the success value, branch 1 stores the HTTP error's throwable, and any other branch
 * passes an exception to setNoInternet. All branches share one LiveData, so the latest result
 * replaces the earlier one.
 */
package app.sessionlist

import ir.norvizo.app.base.Error
import ir.norvizo.app.base.Success
import ir.norvizo.app.ui.sessionList.SessionListViewModel
import ir.norvizo.domain.base.HttpError
import ir.norvizo.domain.base.SuccessModel
import app.errors.setNoInternet

/**
 * نتیجهٔ درخواست (موفقیت، خطای HTTP یا استثنا) را روی LiveData ویومدل می‌نشاند.
 */
internal class SessionListResultHandler(
    private val viewModel: SessionListViewModel,
    private val branch: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (branch) {
        0 -> {
            val r = value as SuccessModel<*>
            val position = (SessionListViewModel.DEFAULT_VALUE)
            viewModel.loadingState.value = Success<Any>(r.value)
        }

        1 -> {
            val r = value as HttpError
            val position = (SessionListViewModel.DEFAULT_VALUE)
            // Only the throwable is kept, and the second argument of Error is always null here.
            viewModel.loadingState.value = Error<Any>(r.throwable, null)
        }

        else -> {
            // A value that is not an Exception makes this cast throw ClassCastException rather
            // than reach setNoInternet.
            val e = value as java.lang.Exception
            val position = (SessionListViewModel.DEFAULT_VALUE)
            setNoInternet<Any>(e, viewModel.loadingState)
        }
        }
    }
}
