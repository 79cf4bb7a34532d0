/*
 * Writes the outcome of a row-poem request into RowPoemViewModel.loadingState: branch 0 for
 * success, branch 1 for an HTTP error, and anything else for an exception.
 */
package app.soltalia

import ir.norvizo.app.base.Error
import ir.norvizo.app.base.Success
import ir.norvizo.app.ui.poem_style.poem.rowPoem.RowPoemViewModel
import ir.norvizo.domain.base.HttpError
import ir.norvizo.domain.base.SuccessModel
import app.errors.setNoInternet

/**
 * نتیجهٔ درخواست (موفقیت، خطای HTTP یا استثنا) را روی LiveData ویومدل می‌نشاند.
 */
internal class RowPoemResultHandler(
    private val viewModel: RowPoemViewModel,
    private val branch: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        // Every branch casts without checking, so the caller must pass the type that matches the
        // branch given at construction.
        when (branch) {
        0 -> {
            val r = value as SuccessModel<*>
            viewModel.loadingState.value = Success<Any>(r.value)
        }

        1 -> {
            val r = value as HttpError
            viewModel.loadingState.value = Error<Any>(r.throwable, null)
        }

        else -> {
            val e = value as java.lang.Exception
            setNoInternet<Any>(e, viewModel.loadingState)
        }
        }
    }
}
