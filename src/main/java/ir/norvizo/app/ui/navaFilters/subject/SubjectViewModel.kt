/*
 * Loads the subjects of one type through a use case injected by Koin and publishes them on
 * results. Failures and connection errors are posted to stateLiveData, which a ViewStateObserver
 * created in init watches for the view model's whole life.
 */
package ir.norvizo.app.ui.navaFilters.subject

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.errors.setNoInternet
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.app.base.Error
import app.observers2.ViewStateObserver
import ir.norvizo.domain.interaction.subject.SubjectItemUseCase
import ir.norvizo.domain.model.Subject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SubjectViewModel(application: Application) : BaseViewModel(application), KoinComponent {

    private val subjectItemUseCase: SubjectItemUseCase by inject()

    /**
     * Set with postValue from the success callback, so the list can be published from a background
     * thread.
     */
    val results: MutableLiveData<List<Subject>> = MutableLiveData()
    val stateLiveData = MutableLiveData<Any>()

    init {
        // Registered without a lifecycle owner, so it receives every state posted here.
        stateLiveData.observeForever(ViewStateObserver(this, 8))
    }

    fun getSubject(type: String) {
        executeUseCase(
            fn = { subjectItemUseCase.getAllSubject(filterType = type) },
            onSuccess = { data -> results.postValue(data.value) },
            onFailure = { error -> stateLiveData.postValue(Error<Any>(error.throwable, null)) },
            onError = { e -> setNoInternet<Any>(e, stateLiveData) },
            onLoading = {}
        )
    }
}
