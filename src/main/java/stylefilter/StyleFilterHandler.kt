/*
 * Feeds the request outcomes for two filter lists into the view model. Branches 0 to 2 go to
 * eulogistsLiveData and branches 3 and above to subjectsLiveData. Each group is ordered
 * SuccessModel, then HttpError, then the no-internet Exception.
 */
package stylefilter

import app.errors.setNoInternet
import ir.norvizo.app.base.Error
import ir.norvizo.app.base.Success
import ir.norvizo.app.ui.poem_style.style.styleFilterList.StyleFilterListViewModel
import ir.norvizo.domain.base.HttpError
import ir.norvizo.domain.base.SuccessModel

class StyleFilterHandler(val viewModel: StyleFilterListViewModel, val branch: Int) :
    Function1<Any?, Unit> {

    override fun invoke(p0: Any?) {
        when (branch) {
            0 -> viewModel.eulogistsLiveData.setValue(Success<Any>((p0 as (SuccessModel<*>)).value))
            1 -> viewModel.eulogistsLiveData.setValue(Error<Any>((p0 as (HttpError)).throwable, null))
            // Branch 2 expects an Exception, and any other type throws ClassCastException.
            2 -> (p0 as (Exception)).setNoInternet<Any>(viewModel.eulogistsLiveData)
            3 -> viewModel.subjectsLiveData.setValue(Success<Any>((p0 as (SuccessModel<*>)).value))
            4 -> viewModel.subjectsLiveData.setValue(Error<Any>((p0 as (HttpError)).throwable, null))
            else -> (p0 as (Exception)).setNoInternet<Any>(viewModel.subjectsLiveData)
        }
    }
}
