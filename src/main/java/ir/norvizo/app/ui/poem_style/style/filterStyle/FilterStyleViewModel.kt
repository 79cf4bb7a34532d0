/*
 * Loads styles through the injected StyleItemUseCase and keeps them in LiveData, with
 * styleLiveData feeding styles through the observer added in init.
 */
package ir.norvizo.app.ui.poem_style.style.filterStyle

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.observers2.ViewStateObserver
import app.style.FilterStyleCallback
import app.ui.actions.ViewModelActionDispatcher
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.data.networking.requestModel.SearchModelRequest
import ir.norvizo.domain.interaction.style.StyleItemUseCase
import ir.norvizo.domain.model.Style
import org.koin.core.component.inject

class FilterStyleViewModel(application: Application) :
    BaseViewModel(application) {
    private val styleItemUseCase: StyleItemUseCase by inject()
    val styleLiveData = MutableLiveData<Any>()
    val styles = MutableLiveData<List<Style>>()

    /**
     * Kept as a field, so filter settings made on it persist from one getStyle call to the next.
     */
    val searchRequest = SearchModelRequest()

    /**
     * Every Success set on styleLiveData also publishes its list on styles.
     */
    init {
        // observeForever has no lifecycle owner, so this observer stays registered for as long as
        // styleLiveData lives.
        styleLiveData.observeForever(ViewStateObserver(this, 5))
    }

    fun getStyle() {
        executeUseCase(
            {
                // Set inside the lambda, so the type is applied again on every call even if it was
                // changed on searchRequest in between.
                searchRequest.filter.type = "style"
                styleItemUseCase.getStyles(searchRequest)
            },
            FilterStyleCallback(this, 0),
            FilterStyleCallback(this, 1),
            { ViewModelActionDispatcher(this, 10)() },
            FilterStyleCallback(this, 2)
        )
    }
}
