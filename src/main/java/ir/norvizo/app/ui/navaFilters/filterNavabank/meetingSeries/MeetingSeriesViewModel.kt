/*
 * Loads meeting series for a SearchModelRequest through a lazily injected MeetingSeriesUseCase and
 * publishes the result in filterItems. state3 carries the view state (loading, error or
 * no-internet) and is observed from construction by a ViewStateObserver with code 1. firstLoad
 * drops to false while a load is running and returns to true after a successful one.
 */
package ir.norvizo.app.ui.navaFilters.filterNavabank.meetingSeries

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.observers2.ViewStateObserver
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.app.base.NoState
import ir.norvizo.data.networking.requestModel.SearchModelRequest
import ir.norvizo.domain.interaction.MeetingSeriesUseCase
import kotlin.Lazy
import app.errors.setLoading
import app.errors.setNoInternet
import ir.norvizo.app.base.Error
import org.koin.core.component.inject

/*
    * Object: MeetingSeriesViewModel
    * This viewModel is use to handle search filter and their objects
*/
class MeetingSeriesViewModel(application: Application): BaseViewModel(application){
    private val useCaseLazy: Lazy<MeetingSeriesUseCase> = inject()
    private val useCase get() = useCaseLazy.value
    var firstLoad: Boolean = true

    val filterItems = MutableLiveData<Any>()
    val state3 = MutableLiveData<Any>(NoState<Any>())
    var query : String? = ""


    /**
     * state3 is set to loading inside the work block, just before the use case runs; a failed
     * result posts an Error holding its throwable, and the onError path hands off to
     * setNoInternet.
     */
    fun loadFilterItems(searchModelRequest: SearchModelRequest){
        executeUseCase(
            {
                state3.setLoading<Any>()
                useCase.getMeetingSeries(searchModelRequest)
            },
            { it.value?.let { v -> onSuccess(v) }; firstLoad = true },
            { state3.postValue(Error<Any>(it.throwable, null)) },
            onError = { setNoInternet<Any>(it, state3) },
            onLoading = { firstLoad = false })
    }
    init {
        state3.observeForever(ViewStateObserver(this, 1))
    }

}

/**
 * postValue lets the result arrive from a background thread; it is delivered to observers later on
 * the main thread.
 */
private fun MeetingSeriesViewModel.onSuccess(it: Any) {
    filterItems.postValue(it)
}
