package ir.norvizo.app.ui.poem_style.poem.poet

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.observers.StateObserver
import app.observers.ViewModelActions
import pelvebex.PoetCallback
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.app.base.Loading
import ir.norvizo.app.base.ViewState
import ir.norvizo.data.networking.requestModel.SearchModelRequest
import ir.norvizo.domain.interaction.eulogist.EulogistUseCase
import ir.norvizo.domain.model.Eulogist
import org.koin.core.component.inject

class PoetViewModel(application: Application) : BaseViewModel(application) {

    private val useCase: EulogistUseCase by inject()

    /**
     * Stays Loading until the fetch succeeds.
     */
    val loadingState = MutableLiveData<Any>(Loading<Any>())

    val eulogists = MutableLiveData<List<Eulogist>>()


    init {
        // Every loading state is handled for the whole life of this view model.
        loadingState.observeForever(StateObserver(this, 20))

        // The fetch runs once, when the view model is created. It asks only for eulogists of type
        // "poem".
        executeUseCase(
            {
                useCase.getEulogist(
                    SearchModelRequest(
                        filter = SearchModelRequest.Filter(
                            type = "poem"
                        )
                    )
                )
            },
            PoetCallback(this, 0),
            PoetCallback(this, 1),
            ViewModelActions(this, 22),
            PoetCallback(this, 2)
        )
    }

}
