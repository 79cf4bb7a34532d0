/*
 * Reports the result of a style-detail request through messageLiveData. On success it also
 * rebuilds editNavaModel from the GarteRen held in resultLiveData, so that value must already be
 * set.
 */
package styledetail

import app.errors.setNoInternet
import ir.norvizo.app.base.Error
import ir.norvizo.app.base.Success
import ir.norvizo.app.ui.poem_style.style.styleDetail.StyleDetailViewModel
import ir.norvizo.domain.base.HttpError
import ir.norvizo.domain.base.SuccessModel
import ir.norvizo.domain.model.GarteRen
import ir.norvizo.domain.model.toEditGarteRen

class StyleDetailHandler(val viewModel: StyleDetailViewModel, val branch: Int) :
    Function1<Any?, Unit> {

    override fun invoke(p0: Any?) {
        when (branch) {
            0 -> {
                val model = p0 as (SuccessModel<*>)
                viewModel.run {
                    messageLiveData.setValue(Success<Any>(model.value))
                    // The non-null assertion throws if resultLiveData is still empty, and the cast
                    // requires a GarteRen.
                    val nava = resultLiveData.value!! as GarteRen
                    editNavaModel = nava.toEditGarteRen()
                }
            }
            1 -> viewModel.messageLiveData.setValue(Error<Any>((p0 as (HttpError)).throwable, null))
            else -> (p0 as (Exception)).setNoInternet<Any>(viewModel.messageLiveData)
        }
    }
}
