/*
 * Loads styles of a given type through StyleItemUseCase and writes each outcome into result,
 * either as Success or Error or through ErrorPublisher. In init, a LiveDataObserver bound to this
 * view model is attached to result.
 */
package ir.norvizo.app.ui.navaBank.filterNavabank.filterNava

import android.app.Application
import androidx.lifecycle.MutableLiveData
import helpers.ErrorPublisher
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.app.base.Error
import ir.norvizo.app.base.LiveDataObserver
import ir.norvizo.app.base.Success
import ir.norvizo.data.networking.requestModel.SearchModelRequest
import ir.norvizo.domain.interaction.style.StyleItemUseCase
import org.koin.core.component.inject

class FilteredNavaBankViewModel(application: Application) : BaseViewModel(application) {
    val requestEvent = MutableLiveData<Any>(ArrayList<Any>())
    var searchText = ""
    val result = MutableLiveData<Any>()
    /**
     * One request is reused, and getStyle overwrites only filter.type, so other fields keep their
     * values between calls.
     */
    val request = SearchModelRequest()
    private val styleUseCase by inject<StyleItemUseCase>()
    var styleId: String = ""

    init {
        // observeForever needs no lifecycle owner, so the observer stays attached for as long as
        // this view model lives.
        result.observeForever(
            LiveDataObserver(
                viewModel = this,
            )
        )
    }

    fun getStyle(styleType: String) {
        safeApiCall({
            // The type is set inside the call block, so it is applied just before styleUseCase
            // runs.
            request.filter.type = styleType
            styleUseCase(request)
        }, {
            result.value = Success(data = it.data)
        }, {
            result.value = Error(it.message, null)
        }, {
            ErrorPublisher.publish(null, result)
        }, {
            ErrorPublisher.publish(it, result)
        })
    }
}
