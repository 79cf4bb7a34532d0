/*
 * Hosts the expandable subject list for one search type. Attaching asks the view model for that
 * type's subjects, and each list the view model emits replaces the SubjectAdapter. The new adapter
 * is attached with its first group expanded and is wired to the search box through
 * SubjectSearchWatcher. The watcher reads subjectAdapter and searchActive back from this fragment
 * to filter or restore the list.
 */
package ir.norvizo.app.ui.navaBank.subject

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import ir.norvizo.R
import ir.norvizo.app.base.BaseFragment
import ir.norvizo.app.base.LiveDataObserver
import ir.norvizo.app.ui.navaBank.SharedViewModel
import ir.norvizo.app.utils.searchTypeFirst
import ir.norvizo.app.utils.searchTypeSecond
import ir.norvizo.app.utils.searchTypeThird
import ir.norvizo.databinding.SubjectFragmentBinding

class SubjectFragment(private val searchType: String? = null) :
    BaseFragment<SubjectFragmentBinding, SubjectViewModel>() {

    companion object {

        const val defaultIndex = 0
    }


    override val viewModel by viewModels<SubjectViewModel>()
    lateinit var sharedViewModel: SharedViewModel

    /**
     * Null until the first emission; SubjectSearchWatcher skips filtering while it is null.
     */
    var subjectAdapter: SubjectAdapter? = null


    /**
     * Set by SubjectSearchWatcher on a non-empty query; while it is true, emptying the search box
     * restores the full list.
     */
    var searchActive: Boolean = false


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Without a searchType, no load is requested here.
        searchType?.let {
            viewModel.getSubject(it)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedViewModel = ViewModelProvider(requireActivity())[SharedViewModel::class.java]
    }

    /**
     * Override the onViewCreated function for setting up the view components.
     *
     * @param view The inflated view of the fragment.
     * @param savedInstanceState A Bundle containing the data saved from the previous instance of the fragment, if any.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A fresh view starts with no active search.
        searchActive = false

        // Observing for changes in the subjects LiveData object in the ViewModel
        viewModel.subjectsLiveData.observe(viewLifecycleOwner, LiveDataObserver {
            subjectAdapter = SubjectAdapter(it, viewModel.lastExpandableManager, requireContext())
            binding.apply {

                lastExpandableRecyclerView.apply {
                    setAdapter(subjectAdapter)
                    // With defaultIndex at 0, this opens the first subject group.
                    expandGroup(defaultIndex)
                }


                binding.expandAll.expandAll(viewModel.lastExpandableManager)

                binding.searchInput.addTextChangedListener(SubjectSearchWatcher(this@SubjectFragment))

            }


        })


        // Picks the search hint for the three known search types; any other value, or null, keeps
        // the hint from the layout.
        when (searchType) {
            searchTypeFirst -> {

                binding.searchInput.hint = "جستجو در بین موضوعات مداحی"

            }

            searchTypeSecond -> {

                binding.searchInput.hint = "جستجو در بین موضوعات قرآن"

            }

            searchTypeThird -> {

                binding.searchInput.hint = "جستجو در بین موضوعات سخنرانی"

            }

        }

    }


    override fun getLayoutId(): Int = R.layout.subject_fragment


}
