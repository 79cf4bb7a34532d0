/*
 * Shows the list of choices for one kind of search filter and handles back presses on that screen.
 * The navigation arguments are copied into the fragment's own view model on attach. On start, a
 * search request is built from the filters already held by the activity-scoped SharedViewModel,
 * and the filter being picked is cleared. The view model is then asked to load items for that
 * kind.
 */
package ir.norvizo.app.ui.navaFilters.filterNavabank.filterList

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import ir.norvizo.R
import ir.norvizo.app.base.BaseFragment
import ir.norvizo.app.ui.navaFilters.SharedViewModel
import ir.norvizo.data.networking.requestModel.SearchModelRequest
import ir.norvizo.databinding.FilterListFragmentBinding

class FilterListFragment : BaseFragment<FilterListFragmentBinding, FilterListViewModel>() {

    private val args: FilterListFragmentArgs by navArgs()
    override val viewModel: FilterListViewModel by viewModels()
    lateinit var sharedViewModel: SharedViewModel

    override fun getLayoutId(): Int = R.layout.filter_list_fragment

    companion object {}

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Set in onAttach, before onStart, so the view model holds both values before any load is
        // requested.
        viewModel.filterType.value = args.type
        viewModel.soundType.value = args.contentType
    }

    override fun onStart() {
        super.onStart()

        // Scoped to the activity, so other fragments of the same activity get this same instance;
        // the lateinit field is unset until the first onStart.
        sharedViewModel = ViewModelProvider(requireActivity())[SharedViewModel::class.java]

        val search = SearchModelRequest(
            filter = SearchModelRequest.Filter(type = args.contentType)
        )

        // Carry over the filters already chosen in the shared search request
        search.filter.persone = sharedViewModel.searchEvent.value?.content?.filter?.persone
        search.filter.year = sharedViewModel.searchEvent.value?.content?.filter?.year
        search.filter.subjects = sharedViewModel.searchEvent.value?.content?.filter?.subjects
        search.filter.surahId = sharedViewModel.searchEvent.value?.content?.filter?.surahId
        search.filter.surahPartId = sharedViewModel.searchEvent.value?.content?.filter?.surahPartId
        search.filter.hizbId = sharedViewModel.searchEvent.value?.content?.filter?.hizbId
        search.filter.surahPageId = sharedViewModel.searchEvent.value?.content?.filter?.surahPageId

        val filterType = args.type

        // A type matching none of these branches loads nothing. For example, with "year_type" the
        // chosen year is cleared while the chosen persone and subjects stay, so the years are
        // listed under the other filters only.
        when (filterType) {
            "nava", "qari", "lecture" -> {
                // Clears this filter's own current value so it does not narrow the list being
                // chosen from.
                search.filter.persone = null
                viewModel.getEulogist(search)
            }
            "year_type" -> {
                search.filter.year = null
                viewModel.getYear(search)
            }
            "subject_type" -> {
                search.filter.subjects = null
                viewModel.getSubject(search)
            }
            "4" -> {

                search.filter.surahId = null
                // Each numeric type sets its own quranType and clears its own id, then uses the
                // same getQuranItems call.
                search.quranType = "surah"
                viewModel.getQuranItems(search)
            }
            "5" -> {
                search.quranType = "surahPart"
                search.filter.surahPartId = null
                viewModel.getQuranItems(search)

            }
            "6" -> {
                search.quranType = "hizb"
                search.filter.hizbId = null
                viewModel.getQuranItems(search)

            }
            "7" -> {
                search.quranType = "surahPage"
                search.filter.surahPageId = null
                viewModel.getQuranItems(search)

            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val navController = Navigation.findNavController(requireView())
                val currentDes = navController.currentDestination
                // With a current destination, back goes up the nav graph instead of leaving the
                // activity.
                if (currentDes != null) {
                    navController.navigateUp()
                } else {
                    // Disabled while re-dispatching so the dispatcher skips this callback instead
                    // of calling it again; the finally block re-enables it even if the call
                    // throws.
                    this.isEnabled = false
                    try {
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                    } finally {
                        this.isEnabled = true
                    }
                }
            }
        }
        // Tied to the view lifecycle, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)

    }


}
