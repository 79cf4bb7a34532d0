package ir.norvizo.app.ui.poem_style.style.talriLia

import android.app.Application
import androidx.lifecycle.MutableLiveData
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.domain.interaction.eulogist.EulogistUseCase
import ir.norvizo.domain.model.Eulogist
import ir.norvizo.data.networking.requestModel.SearchModelRequest
import org.koin.core.component.inject

class TalriLiaViewModel(application: Application) :
    BaseViewModel(application) {

    private val eulogistUseCase: EulogistUseCase by inject()
    val liveData = MutableLiveData<State>()
    val subjectLiveData = MutableLiveData<List<Eulogist>>()

    /**
     * Loading starts on construction, and nothing here reloads, so the list is fetched once per
     * ViewModel.
     */
    init {
        subjectLiveData.observeForever {
            liveData.value = State.SuccessState(it)
        }
        executeUseCase(
            callable = {
                eulogistUseCase.getEulogist(searchRequest = SearchModelRequest().apply {
                    // A fresh request per load, so no page or filter state carries over between
                    // loads.
                    filter.type = "style"
                })
            },
            progressHandler = {
                liveData.value = State.ProgressState(it)
            },
            successHandler = {
                subjectLiveData.value = it
            },
            completeHandler = {
                liveData.value = State.ProgressState(false)
            },
            errorHandler = {
                liveData.value = State.ErrorState(it)
            }
        )
    }


}
