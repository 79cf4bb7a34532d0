package ir.norvizo.app.ui.eulogist.video

import android.app.Application
import androidx.lifecycle.MutableLiveData
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.app.base.Loading
import ir.norvizo.app.base.ViewState
import ir.norvizo.domain.interaction.GetVideosPersonUseCase
import ir.norvizo.domain.model.VideoPerson
import org.koin.core.component.inject

class ZentaTorViewModel(app: Application) : BaseViewModel(app) {

    companion object {

    }

    private val getVideosUseCase by inject<GetVideosPersonUseCase>()

    val videos = MutableLiveData<VideoPerson>()

    val loadState = MutableLiveData<ViewState<*>>(Loading<Any>())

    var personId = ""

    /**
     * Keeps the id so later calls can reuse it.
     */
    fun getZentaTor(personId: String) {
        this.personId = personId
        // Error, loading and completion results all go to loadState; only success updates videos.
        excecuteUseCase(
            { getVideosUseCase(this.personId) },
            successHandler = { videos.value = it },
            errorHandler = { loadState.value = it },
            loadingHandler = { loadState.value = it },
            finallyHandler = { loadState.value = it },
            showLoading = true,
        )
    }

    val onZentaTorItemClickListener = object : ZentaTorItemClickListener {}

    init {
        loadState.observeForever {
        }
    }
}
