/*
 * Shows a searchable grid of people of one type, starting the load when the fragment attaches and
 * wiring the result to the view once it exists. EulogistViewModel fetches and publishes the list,
 * each emission builds a GridEulogistAdapter over it, and EulogistSearchWatcher connects the
 * search box to that adapter.
 */
package ir.norvizo.app.ui.navaBank.eulogist

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider

import ir.norvizo.R
import ir.norvizo.app.base.BaseFragment
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.app.ui.navaBank.SharedViewModel
import ir.norvizo.app.utils.lecture
import ir.norvizo.app.utils.nava
import ir.norvizo.app.utils.qari
import ir.norvizo.databinding.EulogistFragmentBinding

/**
 * The type, "nava" by default, goes to the load request, the adapter and the choice of search
 * hint.
 */
class EulogistFragment(val type: String = "nava") : BaseFragment<EulogistFragmentBinding, EulogistViewModel>() {

    private val viewModel by viewModels<EulogistViewModel>()
    /**
     * Kept on the fragment instance rather than the view, so the observer block below is
     * registered at most once per instance.
     */
    private var observersBound = false
    companion object{
        private const val INITIAL_INDEX = 0
    }

    override val getViewModel: BaseViewModel
        get() = viewModel

    override val getLayoutId: Int
        get() = R.layout.eulogist_fragment

    lateinit var sharedViewModel : SharedViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Started before any view exists; LiveData holds the result until the observer below
        // attaches.
        viewModel.getEulogist(type)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        sharedViewModel = ViewModelProvider(requireActivity()).get(SharedViewModel::class.java)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (!observersBound) {
            observersBound = true
            viewModel.eulogists.observe(viewLifecycleOwner) { eulogists ->
                // The adapter filters the view model's own list in place, so a click's position
                // indexes the row shown.
                binding.rec.adapter =
                    GridEulogistAdapter(eulogists, ArrayList(eulogists), viewModel.eulogistItemClickListener, type)

                binding.tvSearch.addTextChangedListener(EulogistSearchWatcher(binding.rec.adapter as GridEulogistAdapter))
            }
        }
        // A type matching none of the three constants leaves the hint as the layout sets it.
        when(type){
            nava ->{
                binding.tvSearch.hint = "جستجو در بین ذاکران"
            }
            qari ->{
                binding.tvSearch.hint = "جستجو در بین قاریان"
            }
            lecture ->{
                binding.tvSearch.hint = "جستجو در بین سخنرانان"
            }
        }
    }

}
