/*
 * Loads the recommended people of one type through EulogistUseCase and turns item clicks into
 * navigation to their detail screen. getEulogist writes a Success or Error state into
 * eulogistsState, and a permanent observer on that state copies successful data into eulogists,
 * which the fragment watches. soundType keeps the type of the last load and is sent with each
 * click.
 */
package ir.norvizo.app.ui.navaBank.eulogist

import android.app.Application
import android.view.View

import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.navigation.findNavController

import ir.norvizo.R
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.app.base.Error
import ir.norvizo.app.base.Success
import ir.norvizo.data.networking.requestModel.SearchModelRequest
import ir.norvizo.domain.interaction.eulogist.EulogistUseCase
import ir.norvizo.domain.model.Eulogist
import errors.ErrorPublisher

import org.koin.core.component.inject

class EulogistViewModel(application: Application) : BaseViewModel(application) {

    val eulogists = MutableLiveData<List<Eulogist>>()
    val useCase: EulogistUseCase by inject()
    /**
     * observeForever has no lifecycle owner, so this copy runs for every state that is set, even
     * when no screen is showing; Error states leave eulogists unchanged.
     */
    val eulogistsState : MutableLiveData<Any?> = MutableLiveData<Any?>().apply {
        // Forward a successful result to the list shown by the fragment
        observeForever { state ->
            if (state is Success<*>) {
                @Suppress("UNCHECKED_CAST")
                eulogists.value = state.data as List<Eulogist>?
            }
        }
    }

    var soundType = ""
    val eulogistItemClickListener = object : OnEulogistItemClick{
        // The click position indexes the current eulogists list; an id such as "qari42" reaches
        // the detail screen as "42", and every occurrence of the three markers is removed, not
        // only a prefix.
        override fun onItemClick(view: View, item: Int) {
            this@EulogistViewModel.eulogists.value?.get(item)?.let { item ->
                view.findNavController().navigate(R.id.eulogistInformationFragment, bundleOf(
                    // Remove the type markers from the id
                    "eulogistId" to item.id.replace("nava", "")
                        .replace("qari", "")
                        .replace("lecture", ""),
                    "soundType" to soundType
                ))
            }
        }
    }

    fun getEulogist(type: String) {
        request(
            call = {
                useCase.getEulogistList(SearchModelRequest(
                    isRecommended = true,
                    filters = SearchModelRequest.Filter(
                        tag = type
                    )
                ))
            },
            onSuccess = { result ->
                eulogistsState.value = Success(result.data)
            },
            onError = { error ->
                eulogistsState.value = Error(error.throwable, null)
            },
            onNetworkFailed = {
                ErrorPublisher.publishError(null, eulogistsState)
            },
            onNoInternetAccess = { exception ->
                ErrorPublisher.publishError(exception, eulogistsState)
            }
        )
        // Set after the request is issued, so clicks carry the type from the most recent
        // getEulogist call.
        soundType = type
    }
}
