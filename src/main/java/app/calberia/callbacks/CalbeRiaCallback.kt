package app.calberia.callbacks

import app.errors.setNoInternet
import ir.norvizo.app.base.Error
import ir.norvizo.app.base.Success
import ir.norvizo.app.ui.musicPlayer.calbeRia.CalbeRiaViewModel
import ir.norvizo.app.utils.extentions.showToast
import ir.norvizo.domain.base.HttpError
import ir.norvizo.domain.base.SuccessModel

/**
 * index picks both the branch and the type p1 must have: 0 to 2 report on sendResult, 3 and above
 * on reportTypesResult. A p1 of any other type throws ClassCastException.
 */
class CalbeRiaCallback(
    private val viewModel: CalbeRiaViewModel,
    private val index: Int
) : Function1<Any, Unit> {

    override fun invoke(p1: Any) {
        when (index) {
            0 -> setNoInternet(p1 as Exception, viewModel.sendResult)
            1 -> {
                val model = p1 as SuccessModel<*>
                viewModel.context.showToast(
                    "\u06af\u0632\u0627\u0631\u0634 \u062e\u0637\u0627 \u0627\u0631\u0633\u0627\u0644 \u0634\u062f",
                    null
                )
                viewModel.sendResult.j(Success(model.data))
            }
            2 -> {
                val error = p1 as HttpError
                viewModel.sendResult.j(Error(error.message, error.code))
            }
            3 -> setNoInternet(p1 as Exception, viewModel.reportTypesResult)
            4 -> {
                val model = p1 as SuccessModel<*>
                viewModel.reportTypesResult.j(Success(model.data))
            }
            else -> {
                val error = p1 as HttpError
                viewModel.reportTypesResult.j(Error(error.message, error.code))
            }
        }
    }
}
