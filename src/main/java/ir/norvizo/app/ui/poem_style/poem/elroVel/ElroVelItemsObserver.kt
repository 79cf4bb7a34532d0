/*
 * Each request is run through executeUseCase with loading shown. It calls viewModel.getFilterItems
 * and passes ElroVelCallback objects built with codes 0, 1 and 2, the last as onError.
 */
package ir.norvizo.app.ui.poem_style.poem.elroVel

import androidx.lifecycle.Observer
import app.elrovel.ElroVelCallback
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.app.utils.Event
import ir.norvizo.data.networking.requestModel.SearchModelRequest

/** Loads the poems of each shared search request not handled yet; ElroVelCallback puts the outcome on loadingState. */
class ElroVelItemsObserver(val fragment: ElroVelFragment) : Observer<Event<SearchModelRequest>> {
    override fun onChanged(value: Event<SearchModelRequest>) {
        // A request already taken by an earlier delivery returns null here, so it is not loaded
        // twice.
        val request = value.getContentIfNotHandled() ?: return
        val viewModel = fragment.viewModel
        BaseViewModel.run {
            viewModel.executeUseCase(
                { viewModel.getFilterItems(request) },
                ElroVelCallback(viewModel, 0), ElroVelCallback(viewModel, 1),
                onError = ElroVelCallback(viewModel, 2), showLoading = true
            )
        }
    }
}
