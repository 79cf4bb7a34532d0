package ir.norvizo.app.ui.poem_style.style.filterStyle

import android.app.Application
import androidx.lifecycle.MutableLiveData
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.data.networking.requestModel.SearchModelRequest
import ir.norvizo.domain.interaction.style.StyleItemUseCase
import ir.norvizo.domain.model.Style
import org.koin.core.component.inject

class FilterStyleViewModel(application: Application) :
    BaseViewModel(application) {
    private val styleItemUseCase: StyleItemUseCase by inject()
    val stateLiveData = MutableLiveData<State>()
    val styleLiveData = MutableLiveData<List<Style>>()

    private val searchRequest = SearchModelRequest()

    /**
     * Every list set on styleLiveData, from here or elsewhere, is also published as SuccessState,
     * so stateLiveData observers get results without watching styleLiveData.
     */
    init {
        styleLiveData.observeForever {
            stateLiveData.value = State.SuccessState(it)
        }
    }

    /**
     * The filter type is set inside the callable, so each call sends "style" even if searchRequest
     * was changed elsewhere.
     */
    fun getStyle() {
        executeUseCase(
            callable = {
                searchRequest.filter.type = "style"
                styleItemUseCase.getStyles(searchRequest)
            },
            progressHandler = {
                stateLiveData.value = State.ProgressState(it)
            },
            successHandler = {
                styleLiveData.value = it
            },
            completeHandler = {
                stateLiveData.value = State.ProgressState(false)
            },
            errorHandler = {
                stateLiveData.value = State.ErrorState(it)
            }
        )
    }
}
