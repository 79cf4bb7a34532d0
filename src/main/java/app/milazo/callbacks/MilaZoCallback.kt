/*
 * Delivers the outcome of an edit request to MilaZoViewModel.editResult, with the branch picked by
 * the index fixed at construction: 0 for success, 1 for an HttpError, and any other value for an
 * Exception passed to setNoInternet. On success the view model's editNavaAdminModel is also
 * replaced by one rebuilt from garteRen, so the next edit starts from the current detail.
 */
package app.milazo.callbacks

import app.errors.setNoInternet
import ir.norvizo.app.base.Error
import ir.norvizo.app.base.Success
import ir.norvizo.app.ui.poem_style.poem.milaZo.MilaZoViewModel
import ir.norvizo.data.networking.requestModel.EditNavaAdminModel
import ir.norvizo.domain.base.HttpError
import ir.norvizo.domain.base.SuccessModel
import ir.norvizo.domain.model.GarteRen
import ir.norvizo.domain.model.toEditGarteRen

class MilaZoCallback(
    private val viewModel: MilaZoViewModel,
    private val index: Int
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        when (index) {
            0 -> {
                val model = p1 as SuccessModel<*>
                // editResult is set before editNavaAdminModel is replaced, so anything reacting to
                // this result still sees the previous edit model.
                viewModel.editResult.j(Success(model.data))
                // rebuild the edit model from the current detail after a successful edit
                val detail = viewModel.garteRen.d()!!
                // The !! throws if garteRen holds nothing, and the cast throws unless the held
                // value is a GarteRen.
                val editModel: EditNavaAdminModel = (detail as GarteRen).toEditGarteRen()
                viewModel.editNavaAdminModel = editModel
            }
            1 -> {
                val error = p1 as HttpError
                // Only the error message is passed on, with a null second argument, so the HTTP
                // status code is dropped here.
                viewModel.editResult.j(Error(error.message, null))
            }
            else -> setNoInternet(p1 as Exception, viewModel.editResult)
        }
    }
}
