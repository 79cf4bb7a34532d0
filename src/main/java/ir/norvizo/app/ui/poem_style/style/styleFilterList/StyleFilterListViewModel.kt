package ir.norvizo.app.ui.poem_style.style.styleFilterList

import android.app.Application
import androidx.lifecycle.MutableLiveData
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.app.utils.AppAction
import ir.norvizo.app.utils.Event
import ir.norvizo.data.networking.requestModel.SearchModelRequest
import ir.norvizo.domain.interaction.eulogist.EulogistUseCase
import ir.norvizo.domain.interaction.subject.SubjectItemUseCase
import ir.norvizo.domain.model.Eulogist
import ir.norvizo.domain.model.Subject
import org.koin.core.component.inject
import stylefilter.StyleFilterObserver

/**
 * Loads subjects or eulogists for the style filter list; both share one loadingLiveData.
 */
class StyleFilterListViewModel(application: Application) : BaseViewModel(application) {

    val itemsLiveData = MutableLiveData<Any>()
    val loadingLiveData = MutableLiveData<Any>()

    /**
     * Set by the fragment from its navigation argument before either load starts.
     */
    val listType = MutableLiveData<String>()

    //subject interaction
    val subjectUseCase: SubjectItemUseCase by inject()
    val subjectsLiveData = MutableLiveData<List<Subject>>()

    fun getSubject(request: SearchModelRequest) {
        // Each load emits ShowLoading through action and DismissLoading through both
        // onFailedAction and doAction, so both paths set the dismiss event.
        launchApiCall(
                apiCall = { subjectUseCase.getSubjects(request) },
                onSuccess = {
                              subjectsLiveData.value = it
                            },
                action = {
                             loadingLiveData.value = Event(AppAction.NetworkAction.ShowLoading(true))
                         },
                onFailedAction = {
                    loadingLiveData.value = Event(AppAction.NetworkAction.DismissLoading())
                },
                doAction = {
                    loadingLiveData.value = Event(AppAction.NetworkAction.DismissLoading())
                }
        )
    }
    //end subject interaction

    //eulogist interaction
    val eulogistUseCase: EulogistUseCase by inject()
    val eulogistsLiveData = MutableLiveData<List<Eulogist>>()

    fun getEulogist(request: SearchModelRequest) {
        launchApiCall(
                apiCall = { eulogistUseCase.getEulogist(request) },
                onSuccess = {
                    eulogistsLiveData.value = it
                },
                action = {
                    loadingLiveData.value = Event(AppAction.NetworkAction.ShowLoading(true))
                },
                onFailedAction = {
                    loadingLiveData.value = Event(AppAction.NetworkAction.DismissLoading())
                },
                doAction = {
                    loadingLiveData.value = Event(AppAction.NetworkAction.DismissLoading())
                }
        )
    }
    //end eulogist interaction


    init {
        // observeForever needs no lifecycle owner, so these observers get every value for as long
        // as they stay attached; 0 goes with subjects and 1 with eulogists.
        subjectsLiveData.observeForever(StyleFilterObserver(this, 0))
        eulogistsLiveData.observeForever(StyleFilterObserver(this, 1))
    }
}
