/*
 * Shows one tab of sound search results as a paged list, driven by a search request that lives in
 * a shared view model and is fetched through this fragment's own view model. When the list is
 * empty, onResume points the shared request at page one with this tab's styles and type. Scrolling
 * down to the end advances the page stored for the pager's current position, and the filter dialog
 * reissues the request. Observable callbacks added in onViewCreated keep the count label and
 * filter button in sync with the shared model, and onDestroyView removes them. Row events from the
 * adapter go to base-class helpers for playing, liking and item menus.
 */
package ir.norvizo.app.ui.navaBank.filterNavabank.garraNor

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.databinding.Observable
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.Gson
import ir.norvizo.R
import ir.norvizo.app.base.BaseFragment
import ir.norvizo.app.base.Success
import ir.norvizo.app.ui.main.MainActivity
import app.garranor.ViewStateObserver
import app.ui.actions.ViewModelActionDispatcher
import ir.norvizo.app.ui.navaFilters.SharedViewModel
import ir.norvizo.app.ui.navaFilters.filterNavabank.filterNava.FilterDialog
import ir.norvizo.app.ui.navaFilters.filterNavabank.garraNor.GarraNorViewModel
import ir.norvizo.app.ui.rows.NavaItemClickListener
import ir.norvizo.app.ui.playListRow.SoundsListAdapterBase
import ir.norvizo.app.utils.WrapContentLinearLayoutManager
import ir.norvizo.data.networking.requestModel.SearchModelRequest
import ir.norvizo.databinding.ItemSoundsListBinding
import ir.norvizo.databinding.GarraNorFragmentBinding
import ir.norvizo.domain.model.NavaItem
import ir.norvizo.domain.model.PaginationSearchModel
import ir.norvizo.playerImplementation.util.MusicPlayerRemote

/**
 * styles and type are written into the shared request's filter before each fetch from this tab,
 * and pager's current item picks which entry of the request's pageNumbers this tab advances.
 */
class GarraNorFragment(
    private val styles: String? = null,
    val pager: ViewPager2? = null,
    private val type: String? = null,
    integer: Int? = null,
    val sharedViewModel: SharedViewModel? = null
) : BaseFragment<GarraNorFragmentBinding, GarraNorViewModel>(), NavaItemClickListener
{

    // Kept as a field so the scroll listener can read child, item and last-visible counts from the
    // same manager the list uses.
    private var layoutManager: WrapContentLinearLayoutManager? = null
    var adapter: SoundsListAdapterBase? = null
    override fun getLayoutId() = R.layout.poem_list_fragment
    override val viewModel: GarraNorViewModel by viewModels()
    // Scratch values refreshed on every downward scroll event and read only inside that listener.
    private var lastVisibleItem=0
    private var visibleItemCount=0
    private var totalItemCount=0
    // The exact callback instances are stored so onDestroyView can remove them and the shared
    // model stops holding lambdas that touch this view's binding.
    private var selectedIndexCallback: Observable.OnPropertyChangedCallback? = null
    private var searchTextCallback: Observable.OnPropertyChangedCallback? = null

    override fun onBindItem(position: Int, view: ItemSoundsListBinding, item: NavaItem)
    {
        setupSpinner(position, view, item, this)
    }

    // The dialog runs the lambda after the filter changes. A request back on page "1" replaces the
    // list data with an empty model first, so new results do not follow the old ones. The !!
    // throws if searchEvent holds no value.
    private fun showFilterDialog(fragment: GarraNorFragment) {
        FilterDialog(sharedViewModel, fun() {
            if (sharedViewModel?.searchEvent?.value?.content?.page == "1")
            {
                fragment.viewModel.poemsLiveData.value = PaginationSearchModel()
            }
            fragment.viewModel.getFilterItem(sharedViewModel?.searchEvent?.value!!.content)}).show(childFragmentManager,"filterDialog")
    }

    /** Reloads this tab from the shared request once the filter dialog changed the sort. */
    fun filterPoem() {
        ViewModelActionDispatcher(this, 8).invoke()
    }

    // Saves the query so a later session can continue this list. The cast does not copy, so
    // writing page here also moves the shared request on by one, e.g. "2" becomes "3".
    override fun saveRowState()
    {
        viewModel.preferences.setString("lastPlayListType","search")
        val lastData = sharedViewModel?.searchEvent?.value!!.content as SearchModelRequest
        lastData.page =(sharedViewModel?.searchEvent?.value!!.content.page.toInt()+1).toString()
        viewModel.preferences.setString("searchLastQuery", Gson().toJson(lastData))
    }

    override fun onResume() {
        super.onResume()
        // An existing but empty adapter means this tab has not loaded yet. The shared request is
        // reset to page one with this tab's filter and marked unhandled before the fetch.
        if (adapter != null && adapter!!.items.isEmpty()) {
            sharedViewModel?.searchEvent?.value?.handled = false
            sharedViewModel?.searchEvent?.value?.content?.page = "1"
            sharedViewModel?.searchEvent?.value?.content?.filter?.styles = if (styles == null) null else listOf(styles)
            sharedViewModel?.searchEvent?.value?.content?.filter?.type = type
            sharedViewModel?.searchEvent?.value?.content?.path = "subjects"
            viewModel.getFilterItem(sharedViewModel?.searchEvent?.value!!.content)
            binding.btnNewest.setText(sharedViewModel?.searchText?.get())
        }
        if (adapter != null) {
            updatePlayState()
        }
        // Republishes this tab's total into the shared selectedIndex, so the count label shows
        // this tab's figure after a tab switch.
        if ((viewModel.poemsLiveData.value as PaginationSearchModel?)?.totalItems != null && sharedViewModel!=null) {
            sharedViewModel.selectedIndex.set((viewModel.poemsLiveData.value as PaginationSearchModel?)?.totalItems)
        }
    }

    // Play mode 3 marks the currently playing item, 0 every other item
    fun updatePlayState()
    {
        (adapter?.items as List<NavaItem>?)?.forEachIndexed { index, item ->
            if (item.id==MusicPlayerRemote.currentSong.id)
            {
                // A matching song that is paused gets 0, the same as every non-matching item.
                if (MusicPlayerRemote.isPlaying)
                {
                    item.soundPLayMode=3
                    // The position comes from indexOf on the adapter's list. The true payload asks
                    // for a partial rebind rather than a full one.
                    adapter?.notifyItemChanged(adapter?.items?.indexOf(item)!!,true)
                }else
                {
                    item.soundPLayMode=0
                    adapter?.notifyItemChanged(adapter?.items?.indexOf(item)!!,true)
                }
            }else
            {
                item.soundPLayMode=0
                adapter?.notifyItemChanged(adapter?.items?.indexOf(item)!!,true)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Copies the tab type into the view model on attach, ahead of the fetches that onResume
        // and the scroll listener start.
        viewModel.type=type
    }

    companion object {
        const val NO_FLAGS = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        layoutManager = WrapContentLinearLayoutManager(RecyclerView.VERTICAL)
        binding.recyclerItems.layoutManager = layoutManager
        binding.recyclerItems.setHasFixedSize(true)

        // The adapter is built once per fragment instance and seeded with any pages the view model
        // already holds.
        if (adapter== null)
        {
            adapter = SoundsListAdapterBase(
                "navaBank",this)
            binding.recyclerItems.adapter = adapter
            adapter?.addItems((viewModel.poemsLiveData.value as PaginationSearchModel?)?.itemList)
        }

        binding.btnNewest.setOnClickListener {
            showFilterDialog(this)
        }

        binding.recyclerItems.addOnScrollListener(object : RecyclerView.OnScrollListener()
        {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only downward scrolls can trigger paging. For example, 10 visible children, last
                // visible position 45 and 55 items give 10 + 45 >= 55, so the next page is
                // requested.
                if (dy>0){
                    if (layoutManager != null) {
                        visibleItemCount = layoutManager!!.childCount
                        totalItemCount = layoutManager!!.itemCount
                        lastVisibleItem = layoutManager!!.findLastVisibleItemPosition()
                        if ((visibleItemCount + lastVisibleItem) >= totalItemCount) {
                            // The flag acts as a gate: clearing it stops repeated scroll events
                            // from sending duplicate requests until it is set true again.
                            if (viewModel.isInitialLoad) {
                                viewModel.isInitialLoad = false
                                sharedViewModel?.searchEvent?.value?.content?.filter?.styles =
                                    if (styles == null) null else listOf(styles)
                                val page = (sharedViewModel?.searchEvent?.value?.content as SearchModelRequest?)?.pageNumbers?.get(
                                    pager!!.currentItem
                                )
                                if (page != null) {
                                    // Stops at the last page, e.g. page "3" of 5 totalPages
                                    // becomes "4" in both pageNumbers and page; page "5" sends
                                    // nothing.
                                    if (page.toInt()<(viewModel.poemsLiveData.value as PaginationSearchModel).totalPages) {
                                        sharedViewModel?.searchEvent?.value?.content?.pageNumbers?.set(
                                            pager!!.currentItem,(page.toInt() + 1).toString())
                                        sharedViewModel?.searchEvent?.value?.content?.page =
                                            (page.toInt() + 1).toString()
                                        viewModel.getFilterItem(sharedViewModel?.searchEvent?.value!!.content)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        })

        // Mirrors every change of the shared total into this tab's count label.
        sharedViewModel?.selectedIndex?.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                binding.txtPostNumber.text = sharedViewModel?.selectedIndex?.get().toString()
            }
        }.also { selectedIndexCallback = it })

        // Keeps the filter button's text equal to the shared search text whenever it changes.
        sharedViewModel?.searchText?.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                binding.btnNewest.setText(sharedViewModel?.searchText?.get())
            }
        }.also { searchTextCallback = it })

        // The list, paging and total are updated by the shared handler for this screen.
        viewModel.stateLiveData.observe(viewLifecycleOwner) { ViewStateObserver(this, 0).invoke(it) }
    }

    // Removing before nulling detaches the callbacks from the shared model, which outlives this
    // view.
    override fun onDestroyView() {
        super.onDestroyView()
        selectedIndexCallback?.let { sharedViewModel?.selectedIndex?.removeOnPropertyChangedCallback(it) }
        searchTextCallback?.let { sharedViewModel?.searchText?.removeOnPropertyChangedCallback(it) }
        selectedIndexCallback = null
        searchTextCallback = null
    }

    override fun onLikeClick(position: Int, frmLike: FrameLayout, soundId: String) {
        onLikeClick(frmLike, soundId, adapter?.items as List<NavaItem>?)
    }

    override fun onTitleClick(view: View, id: String, s: String?, title: String) {
        showItemMenu(view, id, s, title, true)
    }

    override fun onItemAction(position: Int, view: View, id: String, adapterPosition: Int) {
        clickPlayAt(position, view, id, adapterPosition)
    }

    // Strips "nava", "qari" and "lecture" from the id before navigating, e.g. "nava12" becomes
    // "12". A null id stays null in the bundle.
    override fun onEulogistClick(view: View, eulogistId: String?, soundType: String) {
        (activity as MainActivity).navControllerLiveData?.value?.navigate(R.id.eulogistInformationFragment, bundleOf("eulogistId" to eulogistId?.replace(
            "nava", ""
        )?.replace(
            "qari", ""
        )?.replace(
            "lecture", ""
        ),
            "soundType" to soundType), null
        )
    }

    override fun onItemClick(position: Int, view: View, id: String, kind: Int) {
        // Falls back to an empty list when the adapter or its items are missing, so playSong never
        // gets null.
        playSong(position, view, id, kind, adapter?.items as List<NavaItem>? ?: emptyList())
    }
}
