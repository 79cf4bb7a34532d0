/*
 * Shows a searchable grid of eulogists for one sound type. onAttach hands the view model a
 * use-case call that loads the list for that type. It routes success, failure and error to
 * EulogistCallback and loading state to StateCallback, then stores the type in the view model for
 * navigation. onViewCreated observes the view model's list and, on each emission, builds a fresh
 * GridEulogistAdapter and a EulogistSearchWatcher, so typing filters the grid. onCreate binds the
 * activity-scoped SharedViewModel.
 */
package ir.norvizo.app.ui.navaFilters.eulogist

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import ir.norvizo.R
import ir.norvizo.app.base.BaseFragment
import app.ui.callbacks.StateCallback
import belvetec.EulogistCallback
import ir.norvizo.app.ui.navaFilters.SharedViewModel
import ir.norvizo.app.utils.SOUND_TYPE_ALTERNATIVE as lecture
import ir.norvizo.app.utils.SOUND_TYPE_NAVA as nava
import ir.norvizo.app.utils.SOUND_TYPE_QARI as qari
import ir.norvizo.data.networking.requestModel.SearchModelRequest
import ir.norvizo.data.repository.EulogistItemRepositoryImple
import ir.norvizo.databinding.EulogistFragmentBinding
import ir.norvizo.domain.interaction.eulogist.EulogistUseCaseImple
import ir.norvizo.domain.model.Eulogist

class EulogistFragment() :
    BaseFragment<EulogistFragmentBinding,EulogistViewModel>() {
    /** The type rides in the arguments, so a fragment that the framework restores keeps it. */
    constructor(type: String) : this() {
        arguments = bundleOf("type" to type)
    }
    /**
     * Falls back to "nava" when there are no arguments or no "type" key, for example when the
     * no-arg constructor is used directly.
     */
    val type: String get() = arguments?.getString("type") ?: "nava"

    val viewModelLazy by viewModels<EulogistViewModel>()
    /**
     * Becomes true once the list observer is registered and stays true for the fragment's
     * lifetime, so later view creations skip registration.
     */
    var initialized = false
    override val viewModel get() = viewModelLazy

    override fun getLayoutId(): Int {
        return R.layout.eulogist_fragment
    }

    lateinit var sharedViewModel: SharedViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModelLazy.apply {
            // The request carries the type as the last filter field and allows cached data. The
            // use case is cast down to its concrete classes to reach getEulogist. Success and
            // failure both dismiss the loading dialog after their callback runs; error only runs
            // its callback.
            executeUseCase(
                fn = {
                    val filter = SearchModelRequest.Filter(null ,null ,false ,null ,null ,null ,null ,null , type)
                    val req = SearchModelRequest(canUseFromCache = true, filter = filter)
                    ((useCase as EulogistUseCaseImple).eulogistItemRepository as EulogistItemRepositoryImple)
                        .getEulogist(req)
                },
                onSuccess = {
                    EulogistCallback(this, 0)(it)
                    BaseFragment.dismissDialog(loadingDialog)
                },
                onFailure = {
                    EulogistCallback(this, 1)(it)
                    BaseFragment.dismissDialog(loadingDialog)
                },
                onError = EulogistCallback(this, 2),
                onLoading = StateCallback(this@EulogistFragment)
            )
            // Set right after the call is handed over; the item click listener reads it when
            // building navigation arguments.
            soundType = type
        }

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so this instance is shared with other fragments of the same
        // activity.
        sharedViewModel =
            ViewModelProvider(requireActivity()).get(SharedViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!initialized) {
            viewModelLazy.eulogists.observe(viewLifecycleOwner, Observer {
                // The adapter clears and refills the first list while filtering and reads from the
                // second, a separate copy. The first is the view model's own list, so the click
                // listener's position indexes the rows shown.
                val adapter = GridEulogistAdapter(
                    it, ArrayList(it),
                    viewModelLazy.eulogistItemClickListener
                    , type, true
                    )
                with(binding) {
                    recyclerView.adapter = adapter

                    // Each emission adds another watcher to the same field, tied to that
                    // emission's adapter.
                    searchEdit.addTextChangedListener (EulogistSearchWatcher(adapter))


                }
            })
            initialized = true
        }
        // Runs on every view creation, unlike the observer above; a type matching none of the
        // three constants leaves the hint unchanged.
        when(type){
            nava->(binding as EulogistFragmentBinding).searchEdit.
            setHint("جستجو در بین ذاکران")
            qari->(binding as EulogistFragmentBinding).searchEdit.
            setHint("جستجو در بین قاریان")
            lecture->(binding as EulogistFragmentBinding).searchEdit.
            setHint("جستجو در بین سخنرانان")
        }
    }


}
