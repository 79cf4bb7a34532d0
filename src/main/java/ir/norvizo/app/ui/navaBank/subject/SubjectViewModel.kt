/*
 * Searches subjects by a query string and reports the outcome on resultLiveData. A forever
 * observer copies only Success values into subjectsLiveData. Loading, success, error, empty and
 * exception outcomes are handled by launchRequest callbacks in the same way as the other view
 * models built on BaseViewModel.
 */
package ir.norvizo.app.ui.navaBank.subject

import android.app.Application
import androidx.lifecycle.MutableLiveData
import helper.ErrorPublisher
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.app.base.Error
import ir.norvizo.app.base.Success
import ir.norvizo.data.networking.requestModel.SearchModelRequest
import ir.norvizo.domain.interaction.subject.SubjectItemUseCase
import ir.norvizo.domain.interaction.subject.SubjectItemUseCaseImple
import org.koin.core.component.inject

class SubjectViewModel(application: Application) : BaseViewModel(application) {
    val subjectsLiveData = MutableLiveData<Any>()
    val resultLiveData = MutableLiveData<Any>()

    /**
     * This observer has no owner, so subjectsLiveData only ever receives Success results and never
     * error states.
     */
    init {
        resultLiveData.observeForever {
            if (it is Success<*>) {
                subjectsLiveData.value = it
            }
        }
    }

    /**
     * Koin's inject resolves this lazily on first access. getSubject casts it to
     * SubjectItemUseCaseImple to reach its repository, so any other binding throws
     * ClassCastException.
     */
    private val useCase by inject<SubjectItemUseCase>()


    /**
     * Every call sends isAll = true, with the query placed inside the filter; for example, "art"
     * becomes Filter(query = "art").
     */
    fun getSubject(query: String) {
        launchRequest(
            type = {
                val searchModelRequest = SearchModelRequest(
                    isAll = true,
                    filter = SearchModelRequest.Filter(query = query),
                )
                (useCase as SubjectItemUseCaseImple).repository.getSubjects(searchModelRequest)
            },
            onSuccess = { resultLiveData.value = Success(it.data) },
            onError = { resultLiveData.value = Error(it.message, null) },
            onEmpty = { ErrorPublisher.publish(null, resultLiveData) },
            onException = { ErrorPublisher.publish(it, resultLiveData) },
        )
    }
}
