/*
 * Holds the content detail screen's state and loads one item by id through garteRenUseCase. The
 * observer on contentState is added in init with observeForever, so it lives as long as the view
 * model.
 */
package ir.norvizo.app.ui.poem_style.content.contentDetail

import android.app.Application
import androidx.lifecycle.MutableLiveData
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.app.utils.Event
import ir.norvizo.data.networking.requestModel.GarteRenRequestModel
import ir.norvizo.domain.model.GarteRen
import app.observers.StateObserver

class ContentDetailViewModel(application: Application) : BaseViewModel(application){

    val loading: MutableLiveData<GarteRen> = MutableLiveData()

    val detail = MutableLiveData<GarteRen>()

    val contentState = MutableLiveData<Any>()

    /** Set by the screen's binding when its action view is tapped. */
    val clickEvent = MutableLiveData<Event<Boolean>>()

    init {
        contentState.observeForever(StateObserver(this, 0))
    }

    /**
     * The id is wrapped in a request model, and the call suspends until the use case returns.
     */
    suspend fun getGarteRen(id: String)=
        garteRenUseCase.getGarteRen(GarteRenRequestModel(
            id = id
        ))

}
