/*
 * Loads the surah items as soon as the view model is created, by passing the injected use case and
 * a fresh SearchModelRequest to executeUseCaseWithDialog with connection checking on.
 * loadingLiveData starts out holding a Loading event, so an observer that attaches before any
 * result sees the loading state first.
 */
package ir.norvizo.app.ui.quran.surah

import app.observers.ViewModelActions
import app.surah.callbacks.SurahResultHandler
import ir.norvizo.app.base.ViewState
import android.app.Application
import androidx.lifecycle.MutableLiveData
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.app.base.Loading
import ir.norvizo.app.utils.Event
import ir.norvizo.data.networking.requestModel.SearchModelRequest
import ir.norvizo.domain.interaction.GetSurahItemsUseCase
import org.koin.core.component.inject

class SurahViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Koin's inject is a lazy delegate, so the use case is resolved on first access, which happens
     * inside the request lambda below.
     */
    val surahItemsUseCase by inject<GetSurahItemsUseCase>()
    val loadingLiveData = MutableLiveData<Event<ViewState<Any>>>(Event(Loading<Any>()))

    init {
        val request = SearchModelRequest()
        // Runs from init, so the request is made once per view model instance, not once per
        // observer.
        executeUseCaseWithDialog(
            {
                // Every outcome replaces the loading event with its own state.
                surahItemsUseCase.getSurahItems(request)
            },
            { ViewModelActions(this, 14).invoke() },
            SurahResultHandler(this, 1),
            SurahResultHandler(this, 2),
            checkConnection = true,
            onError = SurahResultHandler(this, 0),
        )
    }

}
