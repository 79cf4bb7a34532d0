/*
 * Loads one person's videos through GetVideosPersonUseCase and exposes them in videos, while
 * loadState tracks Loading, Success or Error. A load starts only when getZentaTor is called; until
 * then loadState holds its initial Loading value.
 */
package ir.norvizo.app.ui.eulogist.video

import android.app.Application
import androidx.lifecycle.MutableLiveData
import ir.norvizo.app.base.BaseViewModel
import app.errors.setNoInternet
import ir.norvizo.app.base.Error
import ir.norvizo.app.base.Loading
import ir.norvizo.app.base.Success
import ir.norvizo.app.base.ViewState
import ir.norvizo.domain.interaction.GetVideosPersonUseCase
import ir.norvizo.domain.model.VideoPerson
import org.koin.core.component.inject

class ZentaTorViewModel(app: Application) : BaseViewModel(app) {

    companion object {

    }

    /**
     * Koin resolves the use case on first use.
     */
    private val getVideosUseCase by inject<GetVideosPersonUseCase>()

    val videos = MutableLiveData<VideoPerson>()

    val loadState = MutableLiveData<ViewState<*>>(Loading<Any>())

    var personId = ""

    fun getZentaTor(personId: String) {
        this.personId = personId
        // fn reads the personId field, not the parameter, so it uses whatever id the field holds
        // when it runs; onError hands the error and loadState to setNoInternet.
        executeUseCase(
            fn = { getVideosUseCase.getVideos(this.personId) },
            onSuccess = {
                videos.value = it.value
                loadState.value = Success<Any>(it.value)
            },
            onFailure = { loadState.value = Error<Any>(it.throwable, it.statusCode) },
            onError = { setNoInternet<Any>(it, loadState) },
            onLoading = { loadState.value = Loading<Any>() },
        )
    }

    val onZentaTorItemClickListener = object : ZentaTorItemClickListener {}

    init {
        loadState.observeForever {
        }
    }
}
