/*
 * Shows a paged list of poem rows built with HomeItemsAdapter, filled from the view model's
 * poemItems and loading state. A scroll listener asks the view model for the next page near the
 * bottom, and the observer then appends that page's rows. The fragment shares search state with
 * ElroVelDialog through an activity-scoped PoemSharedViewModel, clearing its filter fields on
 * every resume. onAttach must run before onResume, since onResume uses sharedViewModel.
 */
package ir.norvizo.app.ui.poem_style.poem

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.ui.callbacks.StateCallback

import ir.norvizo.R
import ir.norvizo.app.base.BaseFragment
import ir.norvizo.app.ui.dynamicAdapter.HomeItemsAdapter
import ir.norvizo.app.utils.poemPageSlug
import ir.norvizo.databinding.PoemFragmentBinding
import ir.norvizo.domain.model.HomeItemRows
import ir.norvizo.domain.model.HomeModel
import ir.norvizo.domain.model.SelectedFilterModel

class PoemFragment : BaseFragment<PoemFragmentBinding, PoemViewModel>() {

    override val viewModel: PoemViewModel by viewModels()
    lateinit var sharedViewModel: PoemSharedViewModel
    lateinit var layoutManager: LinearLayoutManager
    lateinit var adapter : HomeItemsAdapter
    /**
     * The last poemItems object handled here; it is compared by identity, so the same emitted
     * object is never appended twice.
     */
    private var shownModel: Any? = null
    var visibleItemCount = 0
    var totalItemCount = 0
    override fun getLayoutId(): Int {
        return R.layout.poem_fragment
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Activity scope lets this fragment and ElroVelDialog read and write the same search
        // state.
        sharedViewModel =
            ViewModelProvider(requireActivity())[PoemSharedViewModel::class.java]
    }


    override fun onResume() {
        super.onResume()

        // Each resume clears format, subjects and persone on the pending request's filter and
        // resets the three selections; the null-checked calls skip the filter fields when there is
        // no request or filter.
        sharedViewModel.searchRequest.value?.peekContent()?.filter?.format =
            null
        sharedViewModel.searchRequest.value?.peekContent()?.filter?.subjects =
            null
        sharedViewModel.searchRequest.value?.peekContent()?.filter?.persone =
            null
        sharedViewModel.selectedPoet = SelectedFilterModel()
        sharedViewModel.selectedSubject = SelectedFilterModel()
        sharedViewModel.selectedFilter = SelectedFilterModel()

    }

    override fun onViewCreated(
        rootView: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(rootView, savedInstanceState)

        layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerItems.setHasFixedSize(true)
        binding.recyclerItems.layoutManager = layoutManager
        viewModel.loadingState.observe(
            viewLifecycleOwner,
            StateCallback(this).onMeetingSeriesState
        )
        // The rows of each page (poemItems) fill the list; a later page is added under it.
        viewModel.poemItems.observe(viewLifecycleOwner) { model ->
            @Suppress("UNCHECKED_CAST")
            val rows = ArrayList((model as HomeModel).rows) as ArrayList<HomeItemRows<Any>>
            // The first page, or a missing adapter, builds a new adapter from a copied row list;
            // later pages append to the existing adapter.
            if (viewModel.page <= 1 || !::adapter.isInitialized) {
                adapter = HomeItemsAdapter(rows, poemPageSlug, true, viewModel.itemHomeItemClickListener)
                binding.recyclerItems.adapter = adapter
            } else if (model !== shownModel) adapter.addItems(rows)
            shownModel = model
        }
        //add Scroll listener
        binding.recyclerItems.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only downward scrolls can trigger paging; upward scrolls and layout passes with
                // dy of 0 are ignored.
                if (dy > 0) {
                    visibleItemCount = layoutManager.childCount
                    totalItemCount = layoutManager.itemCount
                    val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()

                    // Example: 10 attached children, last visible position 15 and 25 items give 10
                    // + 15 >= 25, so the next page is requested.
                    if ((visibleItemCount + lastVisibleItemPosition) >= totalItemCount) {
                        // isFirstLoad gates the request: it is cleared before the page is
                        // increased, so further scrolls do nothing until it becomes true again.
                        if (viewModel.isFirstLoad) {
                            viewModel.isFirstLoad = false
                            viewModel.page += 1
                            viewModel.getPoemItems()
                        }
                    }
                }

            }
        })
    }
}
