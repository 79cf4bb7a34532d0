/*
 * Shows a filtered list whose kind comes from the navigation argument type. On each start it
 * stores that type in the view model and requests either subjects or contents, both filtered to
 * poems.
 */
package ir.norvizo.app.ui.poem_style.content.filterList

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import ir.norvizo.R
import ir.norvizo.app.base.BaseFragment
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.data.networking.requestModel.SearchModelRequest
import ir.norvizo.databinding.FilterListFragmentBinding

class ContentFilterListFragment : BaseFragment<FilterListFragmentBinding, ContentFilterListViewModel>() {
    /**
     * This is a getter, so the base class reads the view model from the lazy delegate below rather
     * than a value captured at construction.
     */
    override val viewModel get() = contentFilterListViewModel

    private val contentFilterListViewModel: ContentFilterListViewModel by viewModels()




    override fun getLayoutId(): Int {
        return R.layout.content_filter_list_fragment
    }

    val args: ContentFilterListFragmentArgs by navArgs()
    override fun onStart() {
        super.onStart()
        contentFilterListViewModel.typeLiveData.value=args.type
        val searchModel= SearchModelRequest(filter = SearchModelRequest.Filter(type = "poem"))
        // An unrecognized type starts no request, but typeLiveData has already been set.
        when (args.type) {
            "subject_content_list" -> {
                contentFilterListViewModel.getSubject(searchModel)
            }
            "content_list_model" -> {
                contentFilterListViewModel.getContent(searchModel)
            }
        }
    }

    companion object {

    }
}
