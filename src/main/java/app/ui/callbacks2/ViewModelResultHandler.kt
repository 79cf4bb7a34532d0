/*
 * Writes the outcome of a load-balancer request into the view model's loadBalancerState. Type 0
 * takes an Exception, type 1 takes a SuccessModel whose value becomes Success, and any other type
 * takes an HttpError whose throwable becomes Error. A result of another class throws
 * ClassCastException at the cast.
 */
package app.ui.callbacks2

import ir.norvizo.app.base.Error
import ir.norvizo.app.base.Success
import ir.norvizo.app.ui.videoPlayer.VideoPlayerViewModel
import ir.norvizo.domain.base.HttpError
import ir.norvizo.domain.base.SuccessModel
import app.errors.setNoInternet

class ViewModelResultHandler(val viewModel: VideoPlayerViewModel,val type: Int) : Function1<Any, Unit> {
    override fun invoke(result: Any) {
        when (type){
            0 ->{
                setNoInternet<Any>(
                    result as Exception,
                    viewModel.loadBalancerState
                )
            }
            1 ->{
                viewModel.loadBalancerState.value = Success<Any>((result as SuccessModel<*>).value)
            }
            else ->{
                viewModel.loadBalancerState.value = Error<Any>((result as HttpError).throwable, null)
            }
        }
    }
}
