/*
 * One callback class whose type code picks how a style-list outcome reaches
 * viewModel.filterItemsData: 0 posts Success with the SuccessModel value, 1 posts Error from the
 * HttpError's throwable, and any other code posts a no-internet state.
 */
package sounds

import ir.norvizo.app.base.Error
import ir.norvizo.app.base.Success
import ir.norvizo.app.ui.poem_style.style.styleList.StyleListViewModel
import ir.norvizo.domain.base.HttpError
import ir.norvizo.domain.base.SuccessModel
import app.errors.setNoInternet

class StyleListResultCallback(
    val viewModel: StyleListViewModel,
    val type: Int,
    ) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                // The star projection lets any SuccessModel through; its value is posted as is.
                p1 as SuccessModel<*>
                viewModel.filterItemsData.value = Success(p1.value)
            }

            1 -> {
                p1 as HttpError
                viewModel.filterItemsData.value = Error(p1.throwable, null)
            }

            else -> {
                p1 as Exception
                p1.setNoInternet(viewModel.filterItemsData)
            }
        }
    }
}
