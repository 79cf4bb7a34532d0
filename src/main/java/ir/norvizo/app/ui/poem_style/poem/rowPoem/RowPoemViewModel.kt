package ir.norvizo.app.ui.poem_style.poem.rowPoem

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.app.base.Loading
import ir.norvizo.data.networking.requestModel.RowNavaModelRequest
import ir.norvizo.domain.interaction.navaRow.RowNavaUseCase
import ir.norvizo.domain.model.NavaItemRow
import org.koin.core.component.inject

class RowPoemViewModel(
    application: Application,
) :
    BaseViewModel(application) {


    /**
     * Values are set with postValue, so the use case callbacks may run off the main thread.
     */
    val poems = MutableLiveData<NavaItemRow>()

    val loadingState = MutableLiveData(Loading<Any>())

    val error = MutableLiveData<String>()

    var initialLoad: Boolean = true


    private val useCase: Lazy<RowNavaUseCase> = inject()

    init {
        loadingState.f(Observer<Loading> { })
    }

    /**
     * Requests one page of 15 rows; page and size are sent as strings. The loading state is posted
     * only while initialLoad is true, so later pages load without it.
     */
    fun getPoems(order: String, page: String = "1") {
        executeUseCase(
            useCase = { useCase.value.execute(RowNavaModelRequest(order, "15", page)) },
            onSuccess = {
                loadingState.postValue(Loading(Loading.LOADING_STATE_LOADED))
                poems.postValue(it)
            },
            onFailed = {
                if (!initialLoad) initialLoad = false
                loadingState.postValue(Loading(Loading.LOADING_STATE_FAILED))
                error.postValue(it)
            },
            onLoading = {
                if (initialLoad) loadingState.postValue(Loading(Loading.LOADING_STATE_LOADING))
            },
            onError = {
                dispatchThrowable(it)
            },
        )
    }


}
