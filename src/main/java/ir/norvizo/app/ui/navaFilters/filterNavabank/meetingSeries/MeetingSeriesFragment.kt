/*
 * Shows a vertical, paged list of meeting-series sessions inside a ViewPager2 page, loading each
 * page through MeetingSeriesViewModel from the search request held in a SharedViewModel. onResume
 * rewrites the shared filter to page "1" and starts a load when the adapter is empty, and the view
 * model's filterItems LiveData then appends each arriving page to the adapter. A scroll listener
 * requests the next page once the last item is visible, gated by the view model's firstLoad flag
 * and the pagination's lastPage. Two observable callbacks copy the shared selectedIndex and
 * searchText into the header views and are removed in onDestroyView.
 */
package ir.norvizo.app.ui.navaFilters.filterNavabank.meetingSeries

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.BaseObservable
import androidx.databinding.Observable
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.ui.actions.ViewModelActionDispatcher
import click.ActionClickListener
import ir.norvizo.R
import ir.norvizo.app.base.BaseFragment
import ir.norvizo.app.ui.navaFilters.SharedViewModel
import ir.norvizo.app.ui.rows.NavaItemClickListener
import ir.norvizo.app.utils.WrapContentLinearLayoutManager
import ir.norvizo.databinding.ItemSoundsListBinding
import ir.norvizo.databinding.MeetingSeriesFragmentBinding
import ir.norvizo.domain.model.MeetingSeriesPagination
import ir.norvizo.domain.model.NavaItem

class MeetingSeriesFragment(
    private val viewPager: ViewPager2? = null,
    private val type: String? = null,
    val sharedViewModel: SharedViewModel? = null,
) :
    BaseFragment<MeetingSeriesFragmentBinding, MeetingSeriesViewModel>(),
    NavaItemClickListener {

    override fun getLayoutId() = R.layout.meeting_series_fragment
    override val viewModel: MeetingSeriesViewModel by viewModels()
    /**
     * Kept as a field so the scroll listener can read the child count and first visible position;
     * a new one is made each time the view is created.
     */
    private var layoutManager: WrapContentLinearLayoutManager? = null
    private var sessionsAdapter: SessionsAdapter? = null
    /**
     * Both counts are written by the scroll listener on each downward scroll and read only within
     * that same call.
     */
    private var visibleItemCount: Int = 0
    private var totalItemCount: Int = 0
    /**
     * The exact callback instances are kept so onDestroyView can remove them from the shared
     * observables, which outlive this fragment's view.
     */
    private var selectedIndexCallback: Observable.OnPropertyChangedCallback? = null
    private var searchTextCallback: Observable.OnPropertyChangedCallback? = null

    companion object {
        const val INITIAL_INDEX = 0
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Set on attach, before any view or resume, so the query is already in place when onResume
        // triggers the first load.
        viewModel.query = type
    }

    override fun onResume() {
        super.onResume()
        // Only an empty adapter triggers a load, so coming back to a page that already has items
        // keeps them. The shared filter is rewritten to page "1", no styles, this fragment's type
        // and path "subjects" first, since the shared event may still hold values left by another
        // page.
        if (sessionsAdapter?.items?.isEmpty() == true) {
            sharedViewModel?.searchEvent?.value?.setHandled(false)
            sharedViewModel?.searchEvent?.value?.content?.filter?.pageForFilter = "1"
            sharedViewModel?.searchEvent?.value?.content?.filter?.styles = null
            sharedViewModel?.searchEvent?.value?.content?.filter?.type = type
            sharedViewModel?.searchEvent?.value?.content?.path = "subjects"

            // The let block runs only when an event exists; inside it the same value is read again
            // and passed on as content.
            sharedViewModel?.searchEvent?.value?.let {
                viewModel.loadFilterItems(
                    sharedViewModel?.searchEvent?.value!!.content
                )
            }

            binding.newestButton.text = sharedViewModel?.searchText?.get()
        }
        // Once a page has loaded, its total goes into the shared selectedIndex, and the callback
        // added in onViewCreated then shows that total in postNumberText.
        if (viewModel.filterItems.value != null){
            sharedViewModel?.selectedIndex?.set((viewModel.filterItems.value as MeetingSeriesPagination?)?.total)
        }
    }


    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        layoutManager = WrapContentLinearLayoutManager(LinearLayoutManager.VERTICAL)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.setHasFixedSize(true)
        // create sessionAdapter
        if (sessionsAdapter == null) {
            sessionsAdapter = SessionsAdapter(ArrayList())
            binding.recyclerView.adapter = sessionsAdapter
            // add each loaded page (one already loaded too) into sessionsAdapter, once: the
            // fragment, not its view, observes, so a view made again gets no second copy
            viewModel.filterItems.observe(this) {
                sessionsAdapter?.appendItems((it as MeetingSeriesPagination?)?.items)
            }
        }
        binding.newestButton.setOnClickListener(ActionClickListener(this, 19))

        // loads the next page once the list is scrolled down to its end
        val onScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Upward scrolls and layout passes with dy of zero never request a page.
                if (dy > 0) {
                    if (layoutManager != null) {
                        visibleItemCount = layoutManager!!.childCount
                        totalItemCount = layoutManager!!.itemCount
                        var pastVisibleItems = layoutManager!!.findFirstVisibleItemPosition()

                        // Example: 6 children on screen, first visible position 14 and 20 items in
                        // total gives 6 + 14 = 20 ≥ 20, so the end of the list has been reached.
                        if (visibleItemCount + pastVisibleItems >= totalItemCount) {

                            // The flag is cleared before the request, so later scroll events
                            // request nothing more from here until firstLoad is set to true again.
                            if (viewModel.firstLoad) {
                                viewModel.firstLoad = false
                                sharedViewModel?.searchEvent?.value?.content?.filter?.styles = null
                                // Page numbers are kept as strings, one per ViewPager tab, and the
                                // current tab's entry is the page that has already been loaded.
                                val page =
                                    sharedViewModel?.searchEvent?.value?.content?.pageNumbers
                                        ?.get(viewPager!!.currentItem
                                        )
                                // Example: with page "2" and lastPage 3, the tab's entry and
                                // pageForFilter become "3" and a load starts; once page is "3",
                                // nothing more is requested.
                                if (page != null && page.toInt() < (viewModel.filterItems.value as MeetingSeriesPagination).lastPage) {
                                    sharedViewModel?.searchEvent?.value?.content?.pageNumbers
                                        ?.set(
                                            viewPager!!.currentItem,
                                            (page.toInt() + 1).toString()
                                        )
                                    sharedViewModel?.searchEvent?.value?.content?.pageNumbers
                                        ?.set(
                                            viewPager!!.currentItem,
                                            (page.toInt() + 1).toString()
                                        )
                                    // The request reads its page from pageForFilter, so it must
                                    // carry the new number before loadFilterItems is called.
                                    sharedViewModel?.searchEvent?.value?.content?.filter?.pageForFilter = (page.toInt() + 1).toString()
                                    sharedViewModel?.searchEvent?.value?.let {
                                        viewModel.loadFilterItems(
                                            sharedViewModel?.searchEvent?.value!!.content
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Each change to the shared selectedIndex is written as text into postNumberText.
        sharedViewModel?.selectedIndex?.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable?, i: Int) {
                binding.postNumberText.setText(
                    sharedViewModel?.selectedIndex?.get().toString()
                )
            }
        }.also { selectedIndexCallback = it })
        // Each change to the shared searchText is copied into the newestButton label, the same
        // text onResume sets on a fresh load.
        sharedViewModel?.searchText?.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable?, i: Int) {
                binding.newestButton.setText(
                    sharedViewModel?.searchText?.get()
                )
            }
        }.also { searchTextCallback = it })

        viewModel.state3.observe(viewLifecycleOwner) {
        }

        binding.recyclerView.addOnScrollListener(onScrollListener)
    }

    override fun onDestroyView() {
        // The callbacks use this view's binding, so they are removed before the view goes away;
        // this stops the shared observables from calling into a destroyed view.
        selectedIndexCallback?.let { sharedViewModel?.selectedIndex?.removeOnPropertyChangedCallback(it) }
        searchTextCallback?.let { sharedViewModel?.searchText?.removeOnPropertyChangedCallback(it) }
        selectedIndexCallback = null
        searchTextCallback = null
        super.onDestroyView()
    }

    /** Reloads the list from its first page once the filter dialog changed the sort. */
    fun filterNavaClicked() {
        ViewModelActionDispatcher(this, 3).invoke()
    }

    override fun onItemClick(position: Int, view: View, id: String, musicType: Int) {
    }

    override fun onLikeClick(action: Int, frmLike: FrameLayout, id: String) {
    }

    override fun onItemAction(action: Int, it: View, id: String, position: Int) {
    }

    override fun saveRowState() {
    }

    override fun onTitleClick(view: View, id: String, authorName: String?, itemTitle: String) {
        // Only title clicks do anything here; they open the item menu for that id, author and
        // title.
        showItemMenu(view, id, authorName, itemTitle, true)
    }

    override fun onEulogistClick(view: View, id: String?, itemType: String) {
    }

    override fun onBindItem(position: Int, binding: ItemSoundsListBinding, item: NavaItem) {
        // Each bound row gets its spinner set up by the base class, with this fragment passed as
        // the handler.
        setupSpinner(position, binding, item, this)
    }


}
