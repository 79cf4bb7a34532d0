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
import ir.norvizo.app.ui.navaBank.SharedViewModel
import ir.norvizo.app.ui.navaBank.filterNavabank.filterNava.FilterDialog
import ir.norvizo.app.ui.rows.NavaItemClickListener
import ir.norvizo.app.ui.playListRow.SoundsListAdapterBase
import ir.norvizo.app.utils.WrapContentLinearLayoutManager
import ir.norvizo.data.networking.requestModel.SearchModelRequest
import ir.norvizo.databinding.ItemSoundsListBinding
import ir.norvizo.databinding.GarraNorFragmentBinding
import ir.norvizo.domain.model.NavaItem
import ir.norvizo.domain.model.PaginationSearchModel
import ir.norvizo.playerImplementation.util.MusicPlayerRemote

class GarraNorFragment(
    private val styles: String? = null,
    private val pager: ViewPager2? = null,
    private val type: String? = null,
    integer: Int? = null,
    private val sharedViewModel: SharedViewModel? = null
) : BaseFragment<GarraNorFragmentBinding, GarraNorViewModel>(), NavaItemClickListener
{

    private var layoutManager: WrapContentLinearLayoutManager? = null
    var adapter: SoundsListAdapterBase? = null
    override fun getLayoutId() = R.layout.poem_list_fragment
    override val viewModel: GarraNorViewModel by viewModels()
    private var lastVisibleItem=0
    private var visibleItemCount=0
    private var totalItemCount=0

    override fun onBindSound(position: Int, binding: ItemSoundsListBinding?, item: NavaItem?)
    {
        bindSoundItem(position, binding, item, this)
    }

    private fun showFilterDialog(fragment: GarraNorFragment) {
        FilterDialog(sharedViewModel, fun() {
            // A first-page search empties the current result first, so the new result replaces the
            // list instead of extending it.
            if (sharedViewModel?.searchEvent?.value?.content?.page == "1")
            {
                fragment.viewModel.searchResult.value = PaginationSearchModel()
            }
            // Throws if there is no search event when the dialog reports a change.
            fragment.viewModel.search(sharedViewModel?.searchEvent?.value!!.content)}).show(childFragmentManager,"filterDialog")
    }

    override fun saveSearchState()
    {
        viewModel.preferences().putString("lastPlayListType","search")
        // The cast does not copy, so setting the page below also advances the shared request
        // itself.
        val lastData = sharedViewModel?.searchEvent?.value!!.content as SearchModelRequest
        // Stores the next page to fetch. For example, page "2" is saved as "3".
        lastData.page =(sharedViewModel?.searchEvent?.value!!.content.page.toInt()+1).toString()
        viewModel.preferences().putString("searchLastQuery", Gson().toJson(lastData))
    }

    override fun onListRefreshed() {
    }

    override fun onResume() {
        super.onResume()
        // An empty list means this tab has not loaded yet. The shared request is reset to page 1
        // with this tab's style and type before searching.
        if (adapter != null && adapter!!.items.isEmpty()) {
            sharedViewModel?.searchEvent?.value?.refresh = false
            sharedViewModel?.searchEvent?.value?.content?.page = "1"
            sharedViewModel?.searchEvent?.value?.content?.filter?.styles = if (styles == null) null else listOf(styles)
            sharedViewModel?.searchEvent?.value?.content?.filter?.type = type
            sharedViewModel?.searchEvent?.value?.content?.path = "subjects"
            viewModel.search(sharedViewModel?.searchEvent?.value!!.content)
            binding.searchBar.setText(sharedViewModel?.searchText?.get())
        }
        if (adapter != null) {
            refreshPlayState()
        }
        // Restores this tab's total into the shared count when the tab becomes visible again.
        if (viewModel.searchResult.value?.totalItems != null && sharedViewModel!=null) {
            sharedViewModel.selectedTab?.set(viewModel.searchResult.value?.totalItems)
        }
    }

    // Play mode 3 marks the currently playing item, 0 every other item
    fun refreshPlayState()
    {
        adapter?.items?.forEachIndexed { index, item ->
            if (item.id==MusicPlayerRemote.currentSong().id)
            {
                if (MusicPlayerRemote.isPlaying())
                {
                    item.soundPLayMode=3
                    // The payload true asks the adapter for a partial rebind of the row rather
                    // than a full one.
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
        // Set before the view exists, so the view model knows the type before any search runs.
        viewModel.type=type
    }

    companion object

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        C()
        layoutManager = WrapContentLinearLayoutManager(RecyclerView.VERTICAL)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.setHasFixedSize(true)

        // The adapter is created once per fragment instance and seeded with any result the view
        // model already holds.
        if (adapter== null)
        {
            adapter = SoundsListAdapterBase(
                "navaBank",this)
            binding.recyclerView.adapter = adapter
            adapter?.addItems(viewModel.searchResult.value?.itemList)
        }

        binding.searchBar.setOnClickListener {
            showFilterDialog(this)
        }

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener()
        {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (dy>0){
                    if (layoutManager != null) {
                        visibleItemCount = layoutManager!!.childCount
                        totalItemCount = layoutManager!!.itemCount
                        lastVisibleItem = layoutManager!!.findLastVisibleItemPosition()
                        // Loads more once the last visible row plus the visible row count reaches
                        // the item count. For example, 10 visible, last visible 40, 50 items loads
                        // the next page. Only downward scrolls (dy > 0) count.
                        if ((visibleItemCount + lastVisibleItem) >= totalItemCount) {
                            if (viewModel.canLoadMore) {
                                // Cleared before the request so further scroll events cannot start
                                // a duplicate page load.
                                viewModel.canLoadMore = false
                                // The request object is shared by all tabs, so this tab's style is
                                // written back before paging.
                                sharedViewModel?.searchEvent?.value?.content?.filter?.styles =
                                    if (styles == null) null else listOf(styles)
                                // Page numbers are tracked per pager tab, so each tab resumes its
                                // own paging. For example, page "2" with 5 total pages requests
                                // page "3", and the last page requests nothing.
                                val page = (sharedViewModel?.searchEvent?.value?.content as SearchModelRequest?)?.pageNumbers?.get(
                                    pager!!.currentItem
                                )
                                if (page != null) {
                                    if (page.toInt()<(viewModel.searchResult.value as PaginationSearchModel).totalPages) {
                                        sharedViewModel?.searchEvent?.value?.content?.pageNumbers?.set(
                                            pager!!.currentItem,(page.toInt() + 1).toString())
                                        sharedViewModel?.searchEvent?.value?.content?.page =
                                            (page.toInt() + 1).toString()
                                        viewModel.search(sharedViewModel?.searchEvent?.value!!.content)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        })

        sharedViewModel?.selectedTab?.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // A null count is shown as the text "null".
                binding.totalCount.text = sharedViewModel?.selectedTab?.get().toString()
            }
        })

        sharedViewModel?.searchText?.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                binding.searchBar.setText(sharedViewModel?.searchText?.get())
            }
        })

        viewModel.viewState.observe(viewLifecycleOwner)
        { state ->
            when (state) {
            is Success -> {
               if (pager != null) {
                    // On a tab's first page the list is replaced rather than appended. The
                    // containsAll check keeps an already shown result from being added twice when
                    // the same state is delivered again.
                    if ((sharedViewModel?.searchEvent?.value?.content as SearchModelRequest).pageNumbers!![pager.currentItem]=="1"){
                        if (!adapter?.items!!.containsAll(viewModel.searchResult.value?.itemList!!)){
                            (adapter?.items as ArrayList<NavaItem>).clear()
                            adapter?.notifyDataSetChanged()
                            adapter?.addItems(viewModel.searchResult.value?.itemList)
                            binding.recyclerView.scrollToPosition(0) // Scroll back to the top
                        }else {
                            if (!adapter?.items!!.containsAll(viewModel.searchResult.value?.itemList!!)){
                                adapter?.addItems(viewModel.searchResult.value?.itemList)
                            }
                        }
                    } else {
                        if (!adapter?.items!!.containsAll(viewModel.searchResult.value?.itemList!!)){
                            adapter?.addItems(viewModel.searchResult.value?.itemList)
                        }
                    }

                    refreshPlayState()
                    if (sharedViewModel!=null) {
                        // selectedTab carries the total item count of the latest result, shown in
                        // totalCount by the callback above.
                        sharedViewModel.selectedTab?.set((state.data as PaginationSearchModel?)?.totalItems)
                    }
                }
            }
        }
        }
    }

    override fun onSoundMenu(position: Int, layout: FrameLayout?, id: String) {
        showPopupMenu(layout, id, adapter?.items)
    }

    override fun onSoundSelected(
        id: String,
        view: View?,
        variant: Int,
        adapter: SoundsListAdapterBase?
    ) {

    }

    override fun onTitleClick(view: View?, id: String, name: String?, title: String) {
        openItemDetails(view, id, name, title, true)
    }

    override fun onSoundPlay(
        position: Int,
        view: View?,
        id: String,
        soundPlayMode: Int
    ) {
        showSoundMenu(position, view, id, soundPlayMode, adapter?.items ?: emptyList())
    }

    override fun onEmptyClick() {
    }

    override fun onPlaybackChanged() {
        refreshPlayState()
    }

    override fun openEulogist(view: View?, eulogistId: String?, type: String) {
        ((activity as MainActivity).navController?.value as NavController?)?.navigate(R.id.eulogistInformationFragment, bundleOf("eulogistId" to eulogistId?.replace(
            "nava", ""
        )?.replace(
            "qari", ""
        )?.replace(
            "lecture", ""
        ),
            "soundType" to type), null
        )
    }

    override fun onSoundClick(position: Int, view: View?, id: String, variant: Int) {
        handleSoundClick(position, view, id, variant)
    }
}
