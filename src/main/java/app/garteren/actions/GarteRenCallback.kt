/*
 * Routes one network result into GarteRenViewModel state, with kind, fixed at construction,
 * choosing both how args is cast and which state it writes. Kinds 0 and 1 report an HttpError or
 * an Exception on garteRenState. Kind 2 publishes filters, and any other kind publishes the loaded
 * item and builds the edit model.
 */
package app.garteren.actions

import app.errors.setNoInternet
import ir.norvizo.app.base.Error
import ir.norvizo.app.base.Success
import ir.norvizo.app.ui.garteRen.GarteRenViewModel
import ir.norvizo.domain.base.HttpError
import ir.norvizo.domain.base.SuccessModel
import ir.norvizo.domain.model.Filters
import ir.norvizo.domain.model.GarteRen
import ir.norvizo.domain.model.toEditGarteRen

class GarteRenCallback(
    val viewModel: GarteRenViewModel,
    val kind: Int
) : Function1<Any?, Unit> {

    override operator fun invoke(args: Any?) {
        when (kind) {
            0 -> {
                // Each kind must be paired with its matching result type, since a mismatched args
                // throws ClassCastException.
                viewModel.garteRenState.value = Error<Any>((args as HttpError).throwable, null)
            }
            1 -> {
                args as Exception
                setNoInternet<Any>(args, viewModel.garteRenState)
            }
            2 -> {
                val filters = (args as SuccessModel<*>).value!!
                viewModel.filtersState.value = Success<Any>(filters)
                // The edit screen's spinners and search dialogs read them from filtersLiveData.
                viewModel.filtersLiveData.value = filters as Filters
            }
            else -> {
                // The edit model comes from garteRenLiveData, not from the value just published to
                // garteRenState.
                viewModel.garteRenState.value = Success<Any>((args as SuccessModel<*>).value)
                // The !! throws if garteRenLiveData holds null when this runs.
                viewModel.editNavaAdminModel = viewModel.garteRenLiveData.value!!
                    .toEditGarteRen()
            }
        }
    }
}
