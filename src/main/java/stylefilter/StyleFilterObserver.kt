/*
 * Copies the data of Success emissions into itemsLiveData for branch 0 or into loadingLiveData for
 * other branches. Any other emitted value is ignored.
 */
package stylefilter

import androidx.lifecycle.Observer
import ir.norvizo.app.base.Success
import ir.norvizo.app.ui.poem_style.style.styleFilterList.StyleFilterListViewModel

class StyleFilterObserver(val viewModel: StyleFilterListViewModel, val branch: Int) :
    Observer<Any> {

    override fun onChanged(p0: Any) {
        when (branch) {
            0 -> if (p0 is Success<*>) {
                viewModel.itemsLiveData.value = p0.data
            }
            else -> if (p0 is Success<*>) {
                // The data is assigned unchanged, including null.
                viewModel.loadingLiveData.value = p0.data
            }
        }
    }
}
