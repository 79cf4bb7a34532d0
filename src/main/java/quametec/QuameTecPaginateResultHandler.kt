/*
 * Writes a paginated request's outcome into the view model's loading state, with one handler
 * instance per outcome. Each call casts its argument to the type that kind expects, so a
 * mismatched argument throws ClassCastException.
 */
package quametec

import app.errors.setNoInternet
import ir.norvizo.app.base.Error
import ir.norvizo.app.base.Success
import ir.norvizo.app.ui.videoListStoryRowWithPaginate.QuameTecPaginateViewModel
import ir.norvizo.domain.base.HttpError
import ir.norvizo.domain.base.SuccessModel

// kind picks the callback: 0 for a success, 1 for an HTTP error, anything else for an exception
class QuameTecPaginateResultHandler(val viewModel: QuameTecPaginateViewModel,
                                        val kind: Int
) : Function1<Any, Unit> {
    override fun invoke(o: Any) {
        when (kind) {
            0 -> {
                val it = o as SuccessModel<*>
                // The wrapped value, not the SuccessModel itself, goes into Success.
                viewModel.loading.value = Success<Any>(it.value)
            }
            1 -> {
                val it = o as HttpError
                // Only the throwable is carried over, with null as the second argument.
                viewModel.loading.value = Error<Any>(it.throwable, null)
            }
            else -> {
                val it = o as java.lang.Exception
                // Exceptions go to setNoInternet with the same loading holder.
                it.setNoInternet<Any>(viewModel.loading)
            }
        }
    }

}
