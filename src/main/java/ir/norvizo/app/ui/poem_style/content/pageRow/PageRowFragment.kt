/*
 * Shows rows of home items in a RecyclerView: once the view exists it observes the view model's
 * rowsData and, on each emission, builds a new HomeItemsAdapter over a copy of the list and
 * attaches it, routing item clicks to the view model's listener.
 */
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
import ir.norvizo.domain.model.HomeItemRows

class PageRowFragment : BaseFragment<FragmentPageRowBinding,PageRowViewModel>() {

    /**
     * Assigned only by the rowsData observer, so reading it before the first emission throws
     * UninitializedPropertyAccessException.
     */
    lateinit var homeItemsAdapter: HomeItemsAdapter
    companion object {
        const val DEFAULT_ARG = 0
    }

    /**
     * Returns the same instance that viewModels creates lazily, so the base class and this
     * fragment share one fragment-scoped view model.
     */
    override val viewModel get() = viewModelDelegate

    override fun getLayoutId(): Int {
        return R.layout.fragment_page_row
    }

    val viewModelDelegate by viewModels<PageRowViewModel>()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so emissions stop reaching the binding once the view is
        // destroyed.
        viewModelDelegate.rowsData.observe(viewLifecycleOwner, Observer {
            @Suppress("UNCHECKED_CAST")
            homeItemsAdapter = HomeItemsAdapter(ArrayList(it as List<HomeItemRows<Any>>), "majless-kamel", true, viewModelDelegate.itemHomeItemClickListener)
            binding.recyclerViewContentXml.adapter = homeItemsAdapter
        })
    }
}
