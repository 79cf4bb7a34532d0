/*
 * Starts fetching eulogists filtered by type "style" as soon as the view model is created. It
 * reports the request's progress as Loading, Success or Error. Each state is set on
 * subjectLiveData, which passes it on to liveData for the screen and to a ViewStateObserver. When
 * there is no internet, a ViewModelActionDispatcher is run instead of a state being set.
 */
package ir.norvizo.app.ui.poem_style.style.talriLia

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.observers2.ViewStateObserver
import app.ui.actions.ViewModelActionDispatcher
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
    val subjectLiveData = MutableLiveData<Any>()
    val talriLiaData = MutableLiveData<List<Eulogist>>()

    /**
     * The observers are added before executeUseCase, so no state set during the request is missed
     * by them.
     */
    init {
        // Every state of the request reaches the screen; a Success also publishes its list.
        subjectLiveData.observeForever {
            liveData.value = it
        }
        subjectLiveData.observeForever(ViewStateObserver(this, 9))
        executeUseCase(
            fn = {
                eulogistUseCase.getEulogist(request = SearchModelRequest().apply {
                    filter.type = "style"
                })
            },
            onLoading = {
                subjectLiveData.value = Loading<Any>()
            },
            onSuccess = {
                subjectLiveData.value = Success<Any>(it.value)
            },
            onFailure = {
                subjectLiveData.value = Error<Any>(it.throwable, it.statusCode)
            },
            onNoInternet = { ViewModelActionDispatcher(this, 21)() }
        )
    }


}
