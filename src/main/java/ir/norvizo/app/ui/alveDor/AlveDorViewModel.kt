/*
 * Loads data for one id through launchRequest and publishes every outcome (Loading, Success, Error
 * or ErrorPublisher output) on resultLiveData. A forever observer copies only Success values on to
 * stateLiveData. Views that want finished data watch stateLiveData, and views that also need
 * loading and error states watch resultLiveData. observedText holds the text the fragment sets for
 * binding.
 */
package ir.norvizo.app.ui.alveDor

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import helper.ErrorPublisher
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.app.base.Error
import ir.norvizo.app.base.Loading
import ir.norvizo.app.base.Success
import ir.norvizo.data.networking.requestModel.GarteRenRequestModel
import ir.norvizo.domain.interaction.garteRen.GarteRenUseCaseImple

class AlveDorViewModel(app: Application) : BaseViewModel(app) {

    val resultLiveData = MutableLiveData<Any>()

    val observedText = ObservableField<String>()

    val stateLiveData = MutableLiveData<Any>()
    var position: Int = 0

    /**
     * This observer has no lifecycle owner, so it relays every Success for as long as the view
     * model exists, whether or not a view is attached.
     */
    init {
        resultLiveData.observeForever {
            if (it is Success<*>) {
                stateLiveData.value = it
            }
        }
    }

    /**
     * Loading is posted inside the request block, so observers see it before the call starts. The
     * cast requires garteRenUseCase to be a GarteRenUseCaseImple, or it throws
     * ClassCastException.
     */
    fun getGarteRen(navaId: String) {
        // Only onSuccess creates a Success, so only that path reaches stateLiveData. onError keeps
        // the server message and passes null as the second Error field.
        launchRequest(
            type = {
                resultLiveData.value = Loading<Any>()
                (garteRenUseCase as GarteRenUseCaseImple).getGarteRen(GarteRenRequestModel(navaId = navaId))
            },
            onEmpty = { ErrorPublisher.publish(null, resultLiveData) },
            onException = { ErrorPublisher.publish(it, resultLiveData) },
            onSuccess = { resultLiveData.value = Success(it.data) },
            onError = { resultLiveData.value = Error(it.message, null) },
        )
    }

}
