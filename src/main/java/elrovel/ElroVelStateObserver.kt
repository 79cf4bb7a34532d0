package elrovel

import androidx.lifecycle.Observer
import ir.norvizo.app.base.Success
import ir.norvizo.app.base.ViewState
import ir.norvizo.app.ui.poem_style.poem.elrovelList.ElroVelListViewModel

/**
 * Only Success states are copied: mode 0 to eulogists, 1 to subjects, any other to poetryFormats.
 * All other states are ignored.
 */
class ElroVelStateObserver(val viewModel: ElroVelListViewModel, val mode: Int) :
    Observer<ViewState> {
    override fun onChanged(it: ViewState) {
        return when (mode) {
            0 -> {
                with(viewModel) {
                    if (it is Success<*>) eulogists.j(it.data)
                }
            }
            1 -> {
                with(viewModel) {
                    if (it is Success<*>) subjects.j(it.data)
                }
            }
            else -> {
                with(viewModel) {
                    // Only this mode rejects null data; a Success with null data throws here.
                    if (it is Success<*>) poetryFormats.j(it.data!!)
                }
            }
        }
    }
}
