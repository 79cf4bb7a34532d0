package ir.norvizo.app.ui.story

import android.app.Application
import androidx.lifecycle.MutableLiveData
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.app.base.Loading
import ir.norvizo.data.networking.requestModel.RowNavaModelRequest
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.interaction.rowStory.RowStoryUseCase
import ir.norvizo.domain.model.VideoStory
import app.errors.setLoading
import org.koin.core.component.inject

/**
 * Each story request reports its state through loadingState and its outcome through videoModels.
 */
class StoryViewModel(application: Application) : BaseViewModel(application) {
    val loadingState = MutableLiveData<Any>(Loading<Any>())
    val rowStoryUseCase: RowStoryUseCase by inject()
    val videoModels = MutableLiveData<Result<VideoStory>>()
    val onStoryItemClickListener: StoryItemClickListener = object : StoryItemClickListener {}

    init {
        // This permanent no-op observer keeps loadingState active even when no view is observing
        // it.
        loadingState.observeForever { }
    }

    fun getVideoStories(slug: String) {
        // Success, error and non-null results all land in videoModels; postValue may be called
        // from any thread.
        executeUseCase(action = {
            setLoading(loadingState)
            rowStoryUseCase.getStories(RowNavaModelRequest(slug))
        }, onLoading = {
            loadingState.postValue(Loading())
        }, onResult = { resource ->
            resource?.let {
                this.videoModels.postValue(resource)
            }

        }, onSuccess = {
            this.videoModels.postValue(it)
        }, onError = {
            this.videoModels.postValue(it)
        })
    }


}
