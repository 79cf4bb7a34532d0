package ir.norvizo.app.ui.poem_style.content.pageRow

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import ir.norvizo.R
import ir.norvizo.app.base.BaseFragment
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.app.ui.dynamicAdapter.HomeItemsAdapter
import ir.norvizo.databinding.FragmentPageRowBinding

class PageRowFragment : BaseFragment<FragmentPageRowBinding,PageRowViewModel>() {

    /**
     * Assigned only by the loadingState observer, so reading it before the first emission throws
     * UninitializedPropertyAccessException.
     */
    lateinit var homeItemsAdapter: HomeItemsAdapter
    companion object {
        const val DEFAULT_ARG = 0
    }

    override val viewModel get() = viewModelDelegate

    override fun getLayoutId(): Int {
        return R.layout.fragment_page_row
    }

    val viewModelDelegate by viewModels<PageRowViewModel>()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to the view lifecycle so the observer is removed when the view is destroyed and is
        // not stacked when the view is recreated.
        viewModelDelegate.loadingState.observe(viewLifecycleOwner, Observer {
            homeItemsAdapter = HomeItemsAdapter(it)
        })
    }
}
