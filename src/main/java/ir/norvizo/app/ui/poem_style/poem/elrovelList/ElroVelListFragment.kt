/*
 * Loads a poem filter list whose kind comes from the navigation argument type. On each start the
 * fragment publishes that type to its own view model. It then builds a poem search request that
 * copies the subject, persone and format filters from the activity-scoped PoemSharedViewModel.
 * Finally it calls one of three view-model loaders chosen by the type string.
 */
package ir.norvizo.app.ui.poem_style.poem.elrovelList

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import ir.norvizo.R
import ir.norvizo.app.base.BaseFragment
import ir.norvizo.app.ui.poem_style.poem.PoemSharedViewModel
import ir.norvizo.data.networking.requestModel.SearchModelRequest
import ir.norvizo.databinding.FilterListFragmentBinding

class ElroVelListFragment : BaseFragment<FilterListFragmentBinding, ElroVelListViewModel>() {
    private val navArgs by navArgs<ElroVelListFragmentArgs>()
    lateinit var sharedViewModel: PoemSharedViewModel
    private val filterListViewModel by viewModels<ElroVelListViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The ViewModel is scoped to the activity, so fragments in the same activity share this
        // instance. onCreate runs before onStart, so this field is set before it is read.
        sharedViewModel = ViewModelProvider(requireActivity()).get(PoemSharedViewModel::class.java)
    }

    /**
     * This runs on every start, so returning to the fragment sends the request again.
     */
    override fun onStart() {
        super.onStart()

        val type = navArgs.type
        filterListViewModel.filterSelection.value = type

        val requestType = navArgs.type

        val searchParam = SearchModelRequest(
            filter =
            SearchModelRequest.Filter(type = "poem")
        ).apply {
            // If searchRequest, its content or its filter is null, all three fields are set to
            // null.
            val filterParams = sharedViewModel.searchRequest.value
            filter.subjects = filterParams?.content?.filter?.subjects
            filter.persone = filterParams?.content?.filter?.persone
            filter.format = filterParams?.content?.filter?.format
        }

        // A type string other than these three sends no request.
        when (requestType) {
            "poem_poet_type" -> {
                filterListViewModel.getEulogist(searchParam)
            }

            "poem_subject_type" -> {
                filterListViewModel.getSubject(searchParam)
            }

            "poem_poetry_format" -> {
                filterListViewModel.getPoetryFormat(searchParam)
            }
        }
    }

    override fun getLayoutId() = R.layout.poem_filter_list_fragment

    override val viewModel get() = filterListViewModel

}
