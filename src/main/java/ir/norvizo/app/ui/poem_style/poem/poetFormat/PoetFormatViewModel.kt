package ir.norvizo.app.ui.poem_style.poem.poetFormat

import android.app.Application
import androidx.lifecycle.MutableLiveData
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.data.networking.requestModel.SearchModelRequest
import ir.norvizo.domain.interaction.poetryFormat.PoetryFormatUseCase
import org.koin.core.component.inject

class PoetFormatViewModel(application: Application) : BaseViewModel(application) {
    private val useCase: PoetryFormatUseCase by inject()
    val formats: MutableLiveData<Any> = MutableLiveData()
    val formatsUpdate: MutableLiveData<Any> = MutableLiveData()

    init {
        // Every value posted to formatsUpdate is mirrored into formats, so observers of formats
        // also see later updates.
        formatsUpdate.observeForever { update ->
            formats.value = update
        }
        // The fetch starts as soon as the view model is built.
        getPoetryFormat()
    }

    private fun getPoetryFormat() {
        // Only a successful result reaches formatsUpdate. On error or network failure, formats
        // keeps its previous value.
        executeUseCase(
            useCaseFunction = {
                useCase.execute(SearchModelRequest(
                    paginate = true,
                    filter = SearchModelRequest.Filter(reader_type = "poem")
                ))
            },
            onError = { _ ->

            },
            stateLoading = {

            },
            onSuccess = { result ->
                formatsUpdate.value = result
            }, onNetworkException = {

            }
        )
    }



}
