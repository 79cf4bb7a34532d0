/*
 * Loads either a subject list or a style-creator list each time the screen starts, chosen by the
 * listType navigation argument. The search filter reuses the person and subjects from the
 * activity-scoped StyleSharedViewModel, so that view model must be set in onCreate before onStart
 * reads it.
 */
package ir.norvizo.app.ui.poem_style.style.styleFilterList

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import ir.norvizo.R
import ir.norvizo.app.base.BaseFragment
import ir.norvizo.app.ui.poem_style.style.StyleSharedViewModel
import ir.norvizo.data.networking.requestModel.SearchModelRequest
import ir.norvizo.databinding.StyleFilterListFragmentBinding

class StyleFilterListFragment : BaseFragment<StyleFilterListFragmentBinding, StyleFilterListViewModel>() {

    override val viewModel: StyleFilterListViewModel by viewModels()

    override fun getLayoutId(): Int = R.layout.style_filter_list_fragment

    val navArgs by navArgs<StyleFilterListFragmentArgs>()

    lateinit var sharedViewModel: StyleSharedViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so this fragment reads the same search request that other
        // screens in that activity hold.
        sharedViewModel = ViewModelProvider(requireActivity()).get(StyleSharedViewModel::class.java)
    }

    /**
     * Runs on every start, so the list is fetched again whenever the fragment becomes visible.
     */
    override fun onStart() {
        super.onStart()
        val listType: String = navArgs.listType
        viewModel.listType.value = listType
        // If the shared request has no value yet, the safe-call chain leaves persone and subjects
        // null and only type "style" is set.
        val requestBody = SearchModelRequest(filter = SearchModelRequest.Filter(type = "style",persone = sharedViewModel.searchRequest.value?.content?.filter?.persone, subjects =  sharedViewModel.searchRequest.value?.content?.filter?.subjects))
        // Any other listType value is still published to the view model but triggers no request.
        if (listType == "subject_style") {
            viewModel.getSubject(requestBody)
        } else if (listType == "style_creator") {
            viewModel.getEulogist(requestBody)
        }
    }

}
