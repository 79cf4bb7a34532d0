/*
 * Turns the outcome of a home-page request into LiveData updates on the HomeViewModel. The branch
 * is fixed by kind when the handler is built, so each instance must be registered for the matching
 * callback. The target is chosen by page: page 1 feeds the screen state, wrapped in a one-shot
 * Event, while later pages mostly feed the paging state. Every branch first logs under the
 * HomeCacheDebug tag with the view model's slug.
 */
package app.home.debug

import android.util.Log
import ir.norvizo.app.base.Error
import ir.norvizo.app.base.NoInternetState
import ir.norvizo.app.base.Success
import app.errors.setNoInternet
import ir.norvizo.app.ui.home.HomeViewModel
import ir.norvizo.app.utils.Event
import ir.norvizo.domain.base.HttpError
import ir.norvizo.domain.base.SuccessModel
import ir.norvizo.domain.model.HomeModel

/**
 * Handles the result of loading a home page: [kind] 0 is success, 1 is an HTTP error,
 * anything else is a caught exception. Later pages go to the paging state.
 */
internal class HomeMainResultHandler(
    private val viewModel: HomeViewModel,
    private val page: Int,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val model = p1 as SuccessModel<*>
                // home is read only for the log line, so a null value just logs page=null and
                // rows=0.
                val home = model.value as HomeModel?
                Log.d(
                    "HomeCacheDebug",
                    "getMain <- SUCCESS slug=${viewModel.slug} page=${home?.page} rows=${home?.rows?.size ?: 0}"
                )
                // Success on a later page, for example page 2, is posted here and also to the
                // screen state below; page 1 gets only the screen-state update.
                if (page > 1) {
                    viewModel.pagingLiveData.value = Success<Any?>(model.value)
                }
                viewModel.stateLiveData.value = Event(Success(model.value))
            }
            1 -> {
                val error = p1 as HttpError
                Log.d(
                    "HomeCacheDebug",
                    "getMain <- FAILURE slug=${viewModel.slug} page=$page error=${error.throwable.message}"
                )
                // Unlike success, an HTTP failure reaches exactly one target: page 3 sets an Error
                // on pagingLiveData, page 1 sets an Event on stateLiveData; neither passes a
                // status code.
                if (page > 1) viewModel.pagingLiveData.value = Error<Any?>(error.throwable, null) else viewModel.stateLiveData.value =
                    Event(Error(error.throwable, null))
            }
            else -> {
                val e = p1 as Exception
                Log.d(
                    "HomeCacheDebug",
                    "getMain <- CATCH slug=${viewModel.slug} page=$page error=${e.message}"
                )
                // A caught exception on a later page goes through setNoInternet into the paging
                // state, while page 1 posts NoInternetState itself.
                if (page > 1) {
                    setNoInternet<Any?>(e, viewModel.pagingLiveData)
                } else {
                    viewModel.stateLiveData.value = Event(NoInternetState(e))
                }
            }

        }
    }
}
