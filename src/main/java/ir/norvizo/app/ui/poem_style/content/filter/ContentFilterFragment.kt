/*
 * Shows a vertically scrolling list of items for the row whose slug comes in the navigation
 * arguments, and loads it one page at a time. The first page is requested when the fragment
 * attaches, before any view exists. Scrolling to the bottom of the list asks the view model for
 * the next page number. Each page that arrives through pageRow is appended to the adapter's list.
 * The view model's hasMore flag is cleared before each next-page request, so later scrolling
 * requests nothing until that flag is true again.
 */
package ir.norvizo.app.ui.poem_style.content.filter

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ir.norvizo.R
import ir.norvizo.app.base.BaseFragment
import app.ui.callbacks.StateCallback
import ir.norvizo.app.utils.WrapContentLinearLayoutManager
import ir.norvizo.databinding.ContentFilterFragmentBinding
import ir.norvizo.domain.model.NavaItemRow

class ContentFilterFragment : BaseFragment<ContentFilterFragmentBinding, ContentFilterViewModel>() {
    override val viewModel: ContentFilterViewModel by viewModels()
    private val args: ContentFilterFragmentArgs by navArgs()
    private var layoutManager: WrapContentLinearLayoutManager? = null
    private var adapter: ContentFilterListAdapter? = null
    /**
     * Counts read from the layout manager on each downward scroll; they are only used inside the
     * scroll listener.
     */
    private var totalItemCount: Int = 0
    private var visibleItemCount: Int = 0
    /**
     * Number of the last page requested; it starts at 1 because onAttach asks for the first page.
     */
    private var page = 1

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs with the default page "1".
        viewModel.getFilterItem(args.slug)
    }

    override fun getLayoutId(): Int {
        return  R.layout.content_filter_fragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        layoutManager =
            WrapContentLinearLayoutManager(LinearLayoutManager.VERTICAL)

        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.setHasFixedSize(true)

        if (adapter == null) {
            adapter =  ContentFilterListAdapter()
            // items is lateinit in the adapter, so it must be set before the list first asks for
            // getItemCount.
            adapter!!.items = arrayListOf()
            binding.recyclerView.adapter = adapter
        }

        // Loads the next page once the list is scrolled down to its end
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (dy > 0 && layoutManager != null) {
                    visibleItemCount = layoutManager!!.childCount
                    totalItemCount = layoutManager!!.itemCount
                    val firstVisibleItem = layoutManager!!.findFirstVisibleItemPosition()
                    if (viewModel.hasMore) {
                        // Example: with 15 items loaded, 6 on screen and the first visible at
                        // position 9, the sum is 6 + 9 = 15, which is at least 15, so page 2 is
                        // requested.
                        if (visibleItemCount + firstVisibleItem >= totalItemCount) {
                            // Cleared first so the scroll events that follow do not request the
                            // same page again while this one loads.
                            viewModel.hasMore = false
                            page++
                            viewModel.request.page = page.toString()
                            viewModel.getFilterItem(args.slug, page.toString())
                        }
                    }
                }
            }
        })

        viewModel.results.observe(viewLifecycleOwner, StateCallback(this))
        // Each page's items are added under the list shown.
        viewModel.pageRow.observe(viewLifecycleOwner) { row ->
            val items = (row as? NavaItemRow)?.items ?: return@observe
            // a recreated view is handed the last page again
            if (adapter!!.items.containsAll(items)) return@observe
            adapter!!.items.addAll(items)
            adapter!!.notifyDataSetChanged()
        }


    }
}
