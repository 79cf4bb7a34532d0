/*
 * Routes the outcome of a filter-list request into one of the LiveData fields of
 * FilterListViewModel, chosen by the branch number fixed when the handler is built. Each instance
 * is used as a one-argument function. invoke casts the incoming value to the type its branch
 * expects: SuccessModel, HttpError or Exception. It then stores a Success or Error on that
 * LiveData, or passes the exception to setNoInternet.
 */
package app.filterlist

import ir.norvizo.app.base.Error
import ir.norvizo.app.base.Success
import ir.norvizo.app.ui.navaFilters.filterNavabank.filterList.FilterListViewModel
import ir.norvizo.domain.base.HttpError
import ir.norvizo.domain.base.SuccessModel
import app.errors.setNoInternet

/**
 * نتیجهٔ درخواست (موفقیت، خطای HTTP یا استثنا) را روی LiveData مربوط در ویومدل می‌نشاند.
 */
class FilterListResultHandler(
    private val viewModel: FilterListViewModel,
    private val branch: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        // The branches map to fields as follows: eulogist is 0 (success), 8 (HTTP) and 9
        // (exception), year is 2, 3 and 4, quran is 5, 6 and 7, and subject is 10, else (HTTP) and
        // 1 (exception). A value of the wrong type makes the cast throw ClassCastException.
        when (branch) {
        0 -> {
            val r = value as SuccessModel<*>
            viewModel.eulogistLiveData.value = Success<Any>(r.value)
        }

        1 -> {
            val e = value as java.lang.Exception
            setNoInternet<Any>(e, viewModel.subjectLiveData)
        }

        2 -> {
            val r = value as SuccessModel<*>
            viewModel.yearLiveData.value = Success<Any>(r.value)
        }

        3 -> {
            val r = value as HttpError
            viewModel.yearLiveData.value = Error<Any>(r.throwable, null)
        }

        4 -> {
            val e = value as java.lang.Exception
            setNoInternet<Any>(e, viewModel.yearLiveData)
        }

        5 -> {
            val r = value as SuccessModel<*>
            viewModel.quranLiveData.value = Success<Any>(r.value)
        }

        6 -> {
            val r = value as HttpError
            viewModel.quranLiveData.value = Error<Any>(r.throwable, null)
        }

        7 -> {
            val e = value as java.lang.Exception
            setNoInternet<Any>(e, viewModel.quranLiveData)
        }

        8 -> {
            val r = value as HttpError
            viewModel.eulogistLiveData.value = Error<Any>(r.throwable, null)
        }

        9 -> {
            val e = value as java.lang.Exception
            setNoInternet<Any>(e, viewModel.eulogistLiveData)
        }

        10 -> {
            val r = value as SuccessModel<*>
            viewModel.subjectLiveData.value = Success<Any>(r.value)
        }

        else -> {
            // Branch 11, a negative number or any number not listed lands here and is treated as
            // an HTTP error for subject.
            val r = value as HttpError
            viewModel.subjectLiveData.value = Error<Any>(r.throwable, null)
        }
        }
    }
}
