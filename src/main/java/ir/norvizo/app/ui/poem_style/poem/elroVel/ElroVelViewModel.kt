package ir.norvizo.app.ui.poem_style.poem.elroVel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.observers.StateObserver
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.app.base.Loading
import ir.norvizo.data.networking.requestModel.SearchModelRequest
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.interaction.search.SearchUseCase
import ir.norvizo.domain.model.PaginationSearchModel
import org.koin.core.component.inject

class ElroVelViewModel(application: Application) : BaseViewModel(application) {
    private val searchUseCase by inject<SearchUseCase>()
    /**
     * These three start empty or at their defaults for each new instance.
     */
    var isInitialLoad: Boolean = true
    val loadingState: MutableLiveData<Any> = MutableLiveData(Loading<Any>())
    val filterItems = MutableLiveData<Result<PaginationSearchModel>>()

    init {
        // This observer is never removed, so loadingState stays active for the life of this
        // object; each loaded page sets filterItems and lets the next page load.
        loadingState.observeForever(StateObserver(this, 16))
    }
    /**
     * This returns the use case result directly and does not post it to filterItems. The caller
     * must supply the coroutine scope.
     */
    suspend fun getFilterItems(param: SearchModelRequest) = searchUseCase.search(param)
}
