package ir.norvizo.app.ui.poem_style.style.talriLia

import android.app.Application
import androidx.lifecycle.MutableLiveData
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.app.base.Error
import ir.norvizo.app.base.Loading
import ir.norvizo.app.base.Success
import ir.norvizo.domain.interaction.eulogist.EulogistUseCase
import ir.norvizo.domain.model.Eulogist
import ir.norvizo.data.networking.requestModel.SearchModelRequest
import org.koin.core.component.inject

class TalriLiaViewModel(application: Application) :
    BaseViewModel(application) {

    private val eulogistUseCase: EulogistUseCase by inject()
    val liveData = MutableLiveData<Any>()
    val subjectLiveData = MutableLiveData<List<Eulogist>>()

    /**
     * Loading starts on construction, and nothing here reloads, so the list is fetched once per
     * ViewModel.
     */
    init {
        subjectLiveData.observeForever {
            liveData.value = Success<Any>(it)
        }
        executeUseCase(
            fn = {
                eulogistUseCase.getEulogist(request = SearchModelRequest().apply {
                    // A fresh request per load, so no page or filter state carries over between
                    // loads.
                    filter.type = "style"
                })
            },
            onLoading = {
                liveData.value = Loading<Any>()
            },
            onSuccess = {
                subjectLiveData.value = it.value
            },
            onFailure = {
                liveData.value = Error<Any>(it.throwable, it.statusCode)
            }
        )
    }


}
