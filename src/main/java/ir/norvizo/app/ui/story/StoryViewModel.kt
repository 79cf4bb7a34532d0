/*
 * Loads the video stories for a slug through the injected use case and publishes them as LiveData.
 * getVideoStories moves loadingState to a loading state and then requests the stories inside
 * executeUseCase, with one callback type told apart by a number. The observer registered in init
 * copies each Success payload into stories.
 */
package ir.norvizo.app.ui.story

import android.app.Application
import androidx.lifecycle.MutableLiveData
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.app.base.Loading
import ir.norvizo.data.networking.requestModel.RowNavaModelRequest
import ir.norvizo.app.base.Success
import app.ui.story.StoryViewModelCallback
import ir.norvizo.domain.interaction.rowStory.RowStoryUseCase
import ir.norvizo.domain.model.VideoStory
import app.errors.setLoading
import org.koin.core.component.inject

class StoryViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Starts as Loading, so an observer sees a loading state before any request has been made.
     */
    val loadingState = MutableLiveData<Any>(Loading<Any>())
    val rowStoryUseCase: RowStoryUseCase by inject()
    val stories = MutableLiveData<VideoStory?>()
    val onStoryItemClickListener: StoryItemClickListener = object : StoryItemClickListener {}

    init {
        // Kept active with no view observing: each Success publishes its stories.
        loadingState.observeForever { if (it is Success<*>) stories.value = it.data as VideoStory? }
    }

    fun getVideoStories(slug: String) {
        // setLoading runs inside the function handed to executeUseCase, so the state turns to
        // loading just before getStories is called.
        executeUseCase(fn = {
            setLoading<Any>(loadingState)
            rowStoryUseCase.getStories(RowNavaModelRequest(slug))
        }, onSuccess = StoryViewModelCallback(this, 0),
            onFailure = StoryViewModelCallback(this, 1),
            onError = StoryViewModelCallback(this, 2))
    }
}
