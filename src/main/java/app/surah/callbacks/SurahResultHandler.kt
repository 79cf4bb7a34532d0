/*
 * Turns the outcome of a request into an `Event` set on the view model's `loadingLiveData`. The
 * `mode` says which kind of outcome `result` holds, and each branch casts `result` to that type
 * and wraps it in the matching state.
 */
package app.surah.callbacks

import ir.norvizo.app.base.Error
import ir.norvizo.app.base.NoInternetState
import ir.norvizo.app.base.Success
import ir.norvizo.app.ui.quran.surah.SurahViewModel
import ir.norvizo.app.utils.Event
import ir.norvizo.domain.base.HttpError
import ir.norvizo.domain.base.SuccessModel

// mode 0 handles a connection failure, 1 a successful response, anything else an HTTP error
class SurahResultHandler(@JvmField val viewModel: SurahViewModel, @JvmField val mode: Int) :
    (Any?) -> Unit {
    /**
     * If `mode` does not match the real type of `result`, the cast throws ClassCastException
     * before any value is set.
     */
    override fun invoke(result: Any?) {
        when (mode) {
            0 -> {
                val e = result as Exception
                viewModel.loadingLiveData.value = Event(NoInternetState<Any>(e))
            }
            1 -> {
                val model = result as SuccessModel<*>
                viewModel.loadingLiveData.value = Event(Success<Any>(model.value))
            }
            else -> {
                val e = result as HttpError
                // Only the HttpError's throwable is passed on; the second argument to Error is
                // always null here.
                viewModel.loadingLiveData.value = Event(Error<Any>(e.throwable, null))
            }
        }
    }
}
