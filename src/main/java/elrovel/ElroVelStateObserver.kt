/*
 * Copies the data of each observed Success state into one of the view model's typed lists: mode 0
 * writes eulogists, 1 writes subjects, and any other value writes poetryFormats.
 */
package elrovel

import androidx.lifecycle.Observer
import ir.norvizo.app.base.Success
import ir.norvizo.domain.model.Eulogist
import ir.norvizo.domain.model.PoetryFormatModel
import ir.norvizo.domain.model.Subject
import ir.norvizo.app.ui.poem_style.poem.elrovelList.ElroVelListViewModel

class ElroVelStateObserver(val viewModel: ElroVelListViewModel, val mode: Int) :
    Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(it: Any?) {
        return when (mode) {
            0 -> {
                with(viewModel) {
                    // States other than Success are ignored, so the list keeps its last value.
                    if (it is Success<*>) eulogists.value = it.data as List<Eulogist>?
                }
            }
            1 -> {
                with(viewModel) {
                    if (it is Success<*>) subjects.value = it.data as List<Subject>?
                }
            }
            else -> {
                with(viewModel) {
                    // Here !! makes a Success with null data throw, while modes 0 and 1 store the
                    // null.
                    if (it is Success<*>) poetryFormats.value = it.data!! as List<PoetryFormatModel>
                }
            }
        }
    }
}
