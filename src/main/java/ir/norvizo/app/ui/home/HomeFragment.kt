package ir.norvizo.app.ui.home

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.garranor.ViewStateObserver
import ir.norvizo.R
import ir.norvizo.app.base.BaseFragment
import ir.norvizo.app.ui.dynamicAdapter.HomeItemsAdapter
import ir.norvizo.app.ui.dynamicAdapter.PaginationFooterAdapter
import ir.norvizo.app.utils.HOME_SLUG
import ir.norvizo.databinding.FragmentHomeBinding
import ir.norvizo.domain.model.HomeItemRows
import org.koin.android.ext.android.inject

/**
 * One dynamic home page (the tab shells pass the page slug): the server's rows in a list that pages
 * on at its end. The view model is one Koin single shared by every home page; [slug] binds it to
 * this page's memory state, so the rows, page and scroll position survive leaving the screen.
 */
@Suppress("UNCHECKED_CAST")
class HomeFragment(@JvmField var slug: String = HOME_SLUG) : BaseFragment<FragmentHomeBinding, HomeViewModel>() {

    override val viewModel: HomeViewModel by inject()

    @JvmField var itemsAdapter: HomeItemsAdapter? = null
    @JvmField var layoutManager: LinearLayoutManager? = null
    @JvmField val paginationFooterAdapter = PaginationFooterAdapter(HomePageCheckAction(this))
    @JvmField val fadeInFilterRunnable = Runnable { if (view != null) binding.txtSubject.animate().alpha(1f).start() }

    override fun getLayoutId() = R.layout.fragment_home

    override fun onCreate(savedInstanceState: Bundle?) {
        savedInstanceState?.getString("slug")?.let { slug = it }
        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("slug", slug)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.bindSlug(slug)
        super.onViewCreated(view, savedInstanceState)
        itemsAdapter = null
        layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.layoutManager = layoutManager
        binding.txtSubject.alpha = 0f
        binding.appBarLayout.addOnOffsetChangedListener(HomeAppBarOffsetListener(this))
        viewModel.stateLiveData.observe(viewLifecycleOwner) { HomeCacheObserver(this).invoke(it) }
        viewModel.pagingLiveData.observe(viewLifecycleOwner) { ViewStateObserver(this, 5).invoke(it) }
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val manager = layoutManager ?: return
                // The next page is asked for once the last row shows, unless a page is on its way
                // or the last answer had no rows (the end of the page).
                if (dy > 0 && manager.findLastVisibleItemPosition() >= manager.itemCount - 1 &&
                    paginationFooterAdapter.state == PaginationFooterAdapter.State.HIDDEN &&
                    viewModel.memoryState.homeModel?.rows?.isNotEmpty() == true
                ) viewModel.getMain(viewModel.getPage() + 1)
            }
        })
        if (viewModel.memoryState.homeModel == null) viewModel.getMain()
        else binding.recyclerView.post(HomeScrollRunnable(this, 1))
        binding.recyclerView.post(HomeScrollRunnable(this, 0))
    }

    /** Shows [rows] as the page's list, with the paging footer under it. */
    fun setUpHomeList(rows: List<HomeItemRows<Any?>>) {
        val adapter = HomeItemsAdapter(ArrayList(rows) as ArrayList<HomeItemRows<Any>>, slug, true, viewModel.itemHomeItemClickListener)
        itemsAdapter = adapter
        binding.recyclerView.adapter = ConcatAdapter(adapter, paginationFooterAdapter)
    }

    override fun onDestroyView() {
        // The list position is kept in the page's memory state for the next visit.
        layoutManager?.let { manager ->
            val first = manager.findFirstVisibleItemPosition()
            viewModel.memoryState.listFirstVisiblePosition = maxOf(first, 0)
            viewModel.memoryState.listTopOffset = manager.findViewByPosition(first)?.top ?: 0
        }
        binding.recyclerView.removeCallbacks(fadeInFilterRunnable)
        super.onDestroyView()
    }
}
