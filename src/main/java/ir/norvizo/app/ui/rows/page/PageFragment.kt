/*
 * Shows a page picked by slug as a scrolling list that loads more rows page by page. onAttach
 * strips "fa-" from the constructor argument or, failing that, the navigation argument, and starts
 * the first fetch. The pageData observer builds the adapter or appends to it. The scroll listener
 * raises pageNumber and fetches again. hasNextPage is cleared before each extra fetch and set
 * again only when rows arrive, so at most one follow-up fetch is pending.
 */
package ir.norvizo.app.ui.rows.page

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ir.norvizo.R
import ir.norvizo.app.base.BaseFragment
import ir.norvizo.app.ui.dynamicAdapter.HomeItemsAdapter
import ir.norvizo.databinding.FragmentPageBinding
import ir.norvizo.domain.model.HomeItemRows

class PageFragment(private val iconName: String? = "") :
    BaseFragment<FragmentPageBinding, PageViewModel>() {
    lateinit var layoutManager: LinearLayoutManager

    private val pageViewModel: PageViewModel by viewModels()
    override fun getLayoutId(): Int = R.layout.fragment_page
    override val viewModel: PageViewModel get() = pageViewModel
    lateinit var homeItemsAdapter: HomeItemsAdapter
    var visibleItemCount = 0
    var totalItemCount = 0

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!iconName.isNullOrEmpty()) {
            // Every "fa-" is removed, so "fa-home" becomes "home".
            pageViewModel.pageSlug = iconName.replace("fa-", "")
            pageViewModel.fetchPage()
        } else try {
            // If the fragment has no arguments bundle, reading navArgs throws, the catch swallows
            // it, and no page is fetched.
            pageViewModel.pageSlug = navArgs.page?.replace("fa-", "") ?: ""
            pageViewModel.fetchPage()
        } catch (ignored: Exception) {
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerXml.layoutManager = layoutManager
        // The first page sets the list; later pages are added under it. A page without rows ends
        // the paging.
        pageViewModel.pageData.observe(viewLifecycleOwner) { model ->
            @Suppress("UNCHECKED_CAST")
            val rows = ArrayList(model.rows) as ArrayList<HomeItemRows<Any>>
            // The list is also rebuilt when the adapter does not exist yet, for example after the
            // view is recreated while pageNumber is above 1.
            if (pageViewModel.pageNumber <= 1 || !::homeItemsAdapter.isInitialized) {
                homeItemsAdapter = HomeItemsAdapter(rows, pageViewModel.pageSlug, true, pageViewModel.itemHomeItemClickListener)
                binding.recyclerXml.adapter = homeItemsAdapter
            } else homeItemsAdapter.addItems(rows)
            // An empty page leaves hasNextPage false, so scrolling never fetches again.
            pageViewModel.hasNextPage = rows.isNotEmpty()
        }
        pageViewModel.loadingState.observe(viewLifecycleOwner) {
        }
        binding.recyclerXml.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // check for scroll down
                if (dy > 0) {
                    visibleItemCount = layoutManager.childCount
                    totalItemCount = layoutManager.itemCount
                    val pastVisibleItems: Int = layoutManager.findFirstVisibleItemPosition()
                    // With 5 children shown, the first at position 15, and 20 items in total, 5 +
                    // 15 >= 20 means the end is visible.
                    if (visibleItemCount + pastVisibleItems >= totalItemCount) {
                        if (pageViewModel.hasNextPage) {
                            // The flag is cleared first so further scroll events cannot start a
                            // duplicate fetch before the reply arrives.
                            pageViewModel.hasNextPage = false
                            pageViewModel.pageNumber++
                            pageViewModel.fetchPage()
                        }
                    }
                }
            }
        })
    }

    val navArgs by navArgs<PageFragmentArgs>()

    companion object {
        const val INITIAL_PAGE = 0
    }
}
