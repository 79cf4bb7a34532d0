/*
 * Loads the option list for one search filter, picked by the navigation argument type. onAttach
 * seeds the view model with type and contentType. onStart then takes the activity-scoped
 * SharedViewModel and builds a request for contentType. It copies the other filter values from the
 * latest search event and clears the field of the filter being listed. The chosen loader therefore
 * returns options narrowed by every other active filter but not by the one being picked.
 */
package ir.norvizo.app.ui.navaBank.filterNavabank.filterList

import android.content.Context
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import ir.norvizo.R
import ir.norvizo.app.base.BaseFragment
import ir.norvizo.app.ui.navaBank.SharedViewModel
import ir.norvizo.app.utils.Event
import ir.norvizo.data.networking.requestModel.SearchModelRequest
import ir.norvizo.databinding.FilterListFragmentBinding

class FilterListFragment : BaseFragment<FilterListFragmentBinding, FilterListViewModel>(){
   /**
    * Set in onStart; reading it before then throws UninitializedPropertyAccessException.
    */
   lateinit var sharedViewModel: SharedViewModel
    private val args: FilterListFragmentArgs by navArgs()
    private val filterListViewModel: FilterListViewModel by viewModels()

    override fun getLayoutId() = R.layout.filter_list_fragment

    override val viewModel: FilterListViewModel
        get() = filterListViewModel
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // onAttach runs before onStart, so these values are in place before any loader is called.
        viewModel.selectedFilter.value= args.type
        viewModel.soundType.value= args.contentType
    }

    override fun onStart() {
        super.onStart()
        // The activity scope returns the same instance that other fragments of this activity get,
        // which is where the current search event is read from.
        sharedViewModel=ViewModelProvider(requireActivity()).get(SharedViewModel::class.java)
        // Any type not matched in the when below sends no request at all.
        val type= args.type

        val searchModelRequest= SearchModelRequest(filter = SearchModelRequest.Filter(contentType = args.contentType))

        // Each of these lines rereads searchEvent with an unchecked cast. When there is no event
        // yet, the field becomes null, so with no earlier search the request filters by
        // contentType alone.
        searchModelRequest.filter.persone=(sharedViewModel.searchEvent.value as Event<SearchModelRequest>?)?.getContent()?.filter?.persone
        searchModelRequest.filter.year=(sharedViewModel.searchEvent.value as Event<SearchModelRequest>?)?.getContent()?.filter?.year
        searchModelRequest.filter.subjects=(sharedViewModel.searchEvent.value as Event<SearchModelRequest>?)?.getContent()?.filter?.subjects
        searchModelRequest.filter.surahId=(sharedViewModel.searchEvent.value as Event<SearchModelRequest>?)?.getContent()?.filter?.surahId
        searchModelRequest.filter.surahPartId=(sharedViewModel.searchEvent.value as Event<SearchModelRequest>?)?.getContent()?.filter?.surahPartId
        searchModelRequest.filter.hizbId=(sharedViewModel.searchEvent.value as Event<SearchModelRequest>?)?.getContent()?.filter?.hizbId
        searchModelRequest.filter.surahPageId=(sharedViewModel.searchEvent.value as Event<SearchModelRequest>?)?.getContent()?.filter?.surahPageId

        // The filter being listed is cleared so all of its options are loaded
        when (type) {
            "3" -> {
                searchModelRequest.filter.year =null
                viewModel.getYear(searchModelRequest)
            }
            "4" -> {
                searchModelRequest.filter.surahId=null
                // Types 4 to 7 share loadQuranItems and differ only in quranType and which id is
                // cleared. For example, type 6 asks for hizb items while keeping any chosen
                // surahId.
                searchModelRequest.quranType= "surah"
                viewModel.loadQuranItems(searchModelRequest)
            }
            "5" -> {
                searchModelRequest.quranType="surahPart"
                searchModelRequest.filter.surahPartId=null
                viewModel.loadQuranItems(searchModelRequest)
            }
            "6" -> {
                searchModelRequest.quranType="hizb"
                searchModelRequest.filter.hizbId=null
                viewModel.loadQuranItems(searchModelRequest)
            }
            "7" -> {
                searchModelRequest.quranType="surahPage"
                searchModelRequest.filter.surahPageId=null
                viewModel.loadQuranItems(searchModelRequest)
            }
            "1" -> {
                searchModelRequest.filter.subjects=null
                viewModel.getSubject(searchModelRequest)

            }

            "nava","qari","lecture"->{
                // All three person types clear persone and load eulogists in the same way.
                searchModelRequest.filter.persone=null
                viewModel.getEulogist(searchModelRequest)

            }

        }

    }

    companion object

}
