/*
 * Holds the observable state the AlveDor dialog binds to. It fetches a nava's detail through the
 * inherited garteRen use case and marks loadingState before each request.
 */
package ir.norvizo.app.ui.musicPlayer.alveDor

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.app.base.Loading
import ir.norvizo.data.networking.requestModel.GarteRenRequestModel
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.GarteRen

class AlveDorViewModel(app: Application) : BaseViewModel(app) {

    var selectedIndex = 0
    val navaTitle = ObservableField<String>()
    val alveDor = ObservableField<String>()
    val loadingState = MutableLiveData<Any>()
    val dataState = MutableLiveData<Any>()

    init {
        loadingState.observeForever { }
    }

    /**
     * Must be called on the main thread, because it assigns loadingState.value directly. The use
     * case's result is returned unchanged for the caller to handle.
     */
    suspend fun getGarteRen(navaId: String):Result<GarteRen> {
        loadingState.value = Loading<Any>()
        return garteRenUseCase.getGarteRen(
            GarteRenRequestModel(id = navaId)
        )
    }
}
