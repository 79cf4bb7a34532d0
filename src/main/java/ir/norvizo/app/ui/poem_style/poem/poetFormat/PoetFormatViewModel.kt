/*
 * Fetches the poetry formats of type "poem" once, when the view model is created, and exposes them
 * through LiveData. The init block registers a StateObserver on formatsUpdate before it starts the
 * request. The request goes through executeUseCase together with four handlers built from this
 * view model.
 */
package ir.norvizo.app.ui.poem_style.poem.poetFormat

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.observers.StateObserver
import app.observers.ViewModelActions
import obrator.PoetFormatCallback
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.data.networking.requestModel.SearchModelRequest
import ir.norvizo.domain.interaction.poetryFormat.PoetryFormatUseCase
import org.koin.core.component.inject

class PoetFormatViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Koin resolves the use case lazily, on its first use inside the request block.
     */
    private val useCase: PoetryFormatUseCase by inject()
    val formats: MutableLiveData<Any> = MutableLiveData()
    val formatsUpdate: MutableLiveData<Any> = MutableLiveData()

    init {
        // The data of every Success posted to formatsUpdate is copied into formats.
        formatsUpdate.observeForever(StateObserver(this, 24))
        // Runs once per view model instance, so a screen that keeps its view model does not fetch
        // again.
        getPoetryFormat()
    }

    private fun getPoetryFormat() {
        // On error or network failure, formats keeps its previous value.
        executeUseCase(
            {
                // The filter type "poem" limits the search to formats for poems.
                useCase.execute(SearchModelRequest(
                    filter = SearchModelRequest.Filter(type = "poem")
                ))
            },
            PoetFormatCallback(this, 0),
            PoetFormatCallback(this, 1),
            ViewModelActions(this, 26),
            PoetFormatCallback(this, 2)
        )
    }



}
