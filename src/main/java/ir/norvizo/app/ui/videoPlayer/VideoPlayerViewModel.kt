/*
 * Holds the video player's UI state and calls two injected use cases: one asks the load balancer
 * for a video's address, the other reports a view to the server. getLoadBalancerData suspends, so
 * callers must run it in a coroutine. increaseViewCount starts its own coroutine through
 * launchCoroutine.
 */
package ir.norvizo.app.ui.videoPlayer

import android.app.Application

import androidx.lifecycle.MutableLiveData

import ir.norvizo.app.base.BaseViewModel
import app.ui.callbacks2.StateObserver
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.interaction.LoadBalancerUseCase
import ir.norvizo.domain.interaction.LoadBalancerUseCaseImple
import ir.norvizo.domain.model.LoadBalancerVideoModel

import ir.norvizo.data.networking.requestModel.VideoIncreaseCountReqModel
import ir.norvizo.domain.interaction.increaseViewCount.IncreaseVideoViewCountUseCase
import org.koin.core.component.inject

class VideoPlayerViewModel(application: Application
) : BaseViewModel(application) {
    private val loadBalancerUseCase: LoadBalancerUseCase by inject()
    private val increaseVideoViewCountUseCase: IncreaseVideoViewCountUseCase by inject()

    val state6 = MutableLiveData<StateObserver>()
    /** States of the load balancer request for an online stream. */
    val loadBalancerState = MutableLiveData<Any>()
    init {
        // Giving state6 a value at once lets observers receive StateObserver(0) as soon as they
        // subscribe.
        state6.value = StateObserver(0)
    }

    suspend fun getLoadBalancerData(videoId:String): Result<LoadBalancerVideoModel> {
        // Requires the injected use case to be LoadBalancerUseCaseImple, whose repository is
        // called directly; its Result is returned as is.
        return (loadBalancerUseCase as LoadBalancerUseCaseImple).repository.getVideoUrl(videoId)
    }

    /** Counts one view of the video [id] on the server; the answer is not shown. */
    fun increaseViewCount(id: String) = launchCoroutine {
        increaseVideoViewCountUseCase.increaseViewCount(VideoIncreaseCountReqModel("video", id))
    }
}
