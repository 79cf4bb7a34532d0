/*
 * Opens an FAQ answer in a bottom sheet. The static helper can be called from data-binding layouts
 * through @JvmStatic. It looks up the answer text by index and navigates to the qAFBottomSheet
 * destination, passing the answer and the clicked view's text.
 */
package ir.norvizo.app.ui.faq

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import ir.norvizo.R
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.app.ui.main.MainActivity
import ir.norvizo.app.utils.extentions.findActivity

class FaqViewModel(application: Application) :
    BaseViewModel(application) {

    companion object {
        @JvmStatic
        fun showFaqDetail(view: View, index: Int) {
            view.context.let {
                // index must fall inside the f_a_q_descriptions array, or the lookup throws; for
                // example, index 2 reads the third entry.
                val description = it.resources.getStringArray(R.array.f_a_q_descriptions)[index]
                // If the live data holds no controller yet, navigation is skipped without error.
                val navController = (findActivity(it) as MainActivity).navControllerLiveData?.value
                navController?.navigate(
                    R.id.qAFBottomSheet,
                    bundleOf(
                        Pair("description", description),
                        Pair("title", (view as TextView).text)
                    ),
                    null
                )
            }
        }
    }
}
