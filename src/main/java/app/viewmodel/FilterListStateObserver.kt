/*
 * Copies the data of each Success state into loadingState when argument is 0, and into errorState
 * for any other argument. Other ViewState kinds are ignored, and null or non-ViewState values fail
 * the cast.
 */
package app.viewmodel

import androidx.lifecycle.Observer
import ir.norvizo.app.base.Success
import ir.norvizo.app.base.ViewState
import ir.norvizo.app.ui.poem_style.content.filterList.ContentFilterListViewModel

class FilterListStateObserver(
    @JvmField val viewModel: ContentFilterListViewModel,
    @JvmField val argument: Int
) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        when (val state = it as ViewState<*>) {
            is Success<*> -> when (argument) {
                0 -> {
                    viewModel.loadingState.value = state.data
                }
                else -> {
                    viewModel.errorState.value = state.data
                }
            }
        }
    }
}
