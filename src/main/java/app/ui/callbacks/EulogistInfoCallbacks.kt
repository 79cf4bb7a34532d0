/*
 * Handles one result on the eulogist screen, with position choosing its kind: 0 success, 1 HTTP
 * error, anything else an exception. Every branch casts the argument to that kind, then hides
 * rootLayout and the progress bar.
 */
package app.ui.callbacks

import android.view.View
import androidx.core.widget.ContentLoadingProgressBar
import ir.norvizo.app.base.Error
import ir.norvizo.app.ui.eulogist.EulogistInformationViewModel
import ir.norvizo.app.utils.hideView
import ir.norvizo.domain.base.HttpError
import ir.norvizo.domain.base.SuccessModel

class EulogistInfoCallbacks(private val viewModel: EulogistInformationViewModel, private val pbLoading: ContentLoadingProgressBar, private val rootLayout: View, private val position: Int) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (position) {
            0 -> {
                // A mismatched argument throws ClassCastException.
                p1 as SuccessModel<*>
                // flip the follow state, then re-emit the same value so observers refresh
                viewModel.eulogistLiveData.value?.person?.isFollowed = viewModel.eulogistLiveData.value?.person?.isFollowed?.not() ?: false
                rootLayout.hideView()
                pbLoading.hide()
                // Setting value must happen on the main thread, unlike postValue in the next
                // branch.
                viewModel.eulogistLiveData.value = viewModel.eulogistLiveData.value
            }
            1 -> {
                p1 as HttpError
                viewModel.personLoading.postValue(Error<Any>(p1.throwable, null))
                rootLayout.hideView()
                pbLoading.hide()
            }
            else -> {
                p1 as Exception
                rootLayout.hideView()
                pbLoading.hide()
            }
        }
    }

}
