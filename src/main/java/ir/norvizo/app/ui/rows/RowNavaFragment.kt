/*
 * Shows one row's sound list. The first page is fetched through RowNavaViewModel as soon as the
 * fragment attaches, and later pages are fetched as the user scrolls to the bottom. The fragment
 * is its adapter's click listener, so row events come back here and are passed on to calls such as
 * playSong, clickPlayAt and showItemMenu. Play markers are recomputed from MusicPlayerRemote on
 * resume, on queue changes and when the service connects. saveRowState writes the query, page,
 * sort and filter under fixed preference keys.
 */
package ir.norvizo.app.ui.rows

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import click.ActionClickListener
import ir.norvizo.R
import ir.norvizo.app.ui.playListRow.SoundsListAdapterBase
import ir.norvizo.app.base.BaseFragment
import ir.norvizo.app.ui.main.MainActivity
import ir.norvizo.app.utils.WrapContentLinearLayoutManager
import ir.norvizo.app.utils.showView
import ir.norvizo.databinding.ItemSoundsListBinding
import ir.norvizo.databinding.RowNavaFragmentBinding
import ir.norvizo.domain.model.NavaItem
import ir.norvizo.playerImplementation.util.MusicPlayerRemote
import torralio.RowNavaLambda

class RowNavaFragment : BaseFragment<RowNavaFragmentBinding, RowNavaViewModel>(),
    NavaItemClickListener {
    override val viewModel: RowNavaViewModel by viewModels()
    val args: RowNavaFragmentArgs by navArgs()
    /**
     * Starts at 1, since onAttach fetches the first page. It is only increased by the scroll
     * listener, one step per page request.
     */
    var pageNumber = 1
    private var layoutManager: WrapContentLinearLayoutManager? = null
    var adapter: SoundsListAdapterBase? = null
    private var visibleCount: Int = 0
    private var totalCount: Int = 0
    var sortOrder = ""
    /**
     * Holds the first visible adapter position, updated on downward scrolls. It is not the filter
     * code used by RowFilterDialog.
     */
    var rowPosition = 0
    override fun getLayoutId(): Int {
        return R.layout.row_nava_fragment
    }

    /**
     * Marks the currently loaded song 3 while it plays and 0 when paused, and sets every other
     * NavaItem to 0. Each item is notified with the payload true, so the adapter can update the
     * row partially instead of rebinding it fully.
     */
    fun refreshSoundStates() {
        adapter?.items?.filterIsInstance<NavaItem>()?.forEach { item ->
            if (item.id == MusicPlayerRemote.currentSong.id) {
                if (MusicPlayerRemote.isPlaying) {
                    item.soundPLayMode = 3
                    adapter?.notifyItemChanged(adapter!!.items?.indexOf(item)!!, true)
                } else {
                    item.soundPLayMode = 0
                    adapter?.notifyItemChanged(adapter!!.items?.indexOf(item)!!, true)
                }
            } else {
                item.soundPLayMode = 0
                adapter?.notifyItemChanged(adapter!!.items?.indexOf(item)!!, true)
            }
        }
    }

    /**
     * The fetch starts here, before any view exists, so results can arrive before the observers
     * are set up in onViewCreated. isRefreshing takes the local-playlist flag and is passed on as
     * hasRefreshed.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel.apply {
            searchQuery = args.slug
            isRefreshing = args.isLocalPlayList
            getRowFromDb(args.slug)
            fetchSounds(slug = args.slug, hasRefreshed = isRefreshing)
        }

    }

    override fun onResume() {
        super.onResume()
        // The adapter is null until the first onViewCreated, so there is nothing to refresh before
        // then.
        if (adapter != null) {
            refreshSoundStates()
        }
    }

    override fun onQueueChanged() {
        refreshSoundStates()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // For a local playlist, Back pops the navigation stack. The callback is bound to the view
        // lifecycle, so it is removed with the view.
        if (args.isLocalPlayList)
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner
            ) { findNavController().popBackStack() }
        if (args.canDownloadAll) binding.secondImage.showView()
        layoutManager = WrapContentLinearLayoutManager(LinearLayoutManager.VERTICAL)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.setHasFixedSize(true)
        // The adapter is created once per fragment instance and kept across later onViewCreated
        // calls.
        if (adapter == null) {
            adapter = SoundsListAdapterBase(args.page, this)
            binding.recyclerView.adapter = adapter!!
        }
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only downward scrolls can trigger loading more items.
                if (dy > 0) {
                    layoutManager?.let { llm ->
                        visibleCount = llm.childCount
                        totalCount = llm.itemCount
                        rowPosition = llm.findFirstVisibleItemPosition()
                        // Example: with 8 rows visible, the first visible at position 42 and 50
                        // items in total, 8 + 42 = 50 ≥ 50 requests the next page.
                        if ((visibleCount + rowPosition) >= totalCount) {
                            if (viewModel.canLoadMore) {
                                // canLoadMore is cleared before the request, so further scroll
                                // events cannot start a second fetch until it is set true again.
                                viewModel.canLoadMore = false
                                pageNumber++
                                viewModel.fetchSounds(
                                    slug = args.slug,
                                    pageNumber = pageNumber.toString(),
                                    order = sortOrder,
                                    orderDir = if (sortOrder.length > 1) {
                                        "desc"
                                    } else {
                                        ""
                                    }
                                )
                            }
                        }

                    }
                }
            }
        })
        // Setup observers
        viewModel.loadingState.observe(viewLifecycleOwner, RowNavaLambda(this, 2))
        viewModel.errorState.observe(viewLifecycleOwner, RowNavaLambda(this, 1))

        // Setup click listeners
        binding.thirdImage.setOnClickListener {
            // The row state is stored before the action listener runs with code 4.
            saveRowState()
            ActionClickListener(this, 4).onClick(it)
        }
    }

    /** A sort picked in the filter dialog: 1 to 4 reload the row sorted, from page 1. */
    fun filterNava(sort: Int) = RowNavaLambda(this, 3).invoke(sort)

    override fun onItemClick(position: Int, view: View, id: String, kind: Int) {
        // Only NavaItem entries are passed on. If the adapter is null, an empty list is passed.
        playSong(position, view, id, kind, adapter?.items?.filterIsInstance<NavaItem>() ?: listOf())
    }

    override fun onLikeClick(position: Int, frmLike: FrameLayout, id: String) {
        onLikeClick(frmLike, id, adapter?.items?.filterIsInstance<NavaItem>())
    }

    override fun saveRowState() {
        viewModel.preferences.setString("lastPlayListType", "row")
        viewModel.preferences.setString(
            "lastSlugRow", viewModel.searchQuery
        )
        // The stored page is one past the last one requested; for example, pageNumber 3 is stored
        // as "4".
        viewModel.preferences.setLastPageNumberRow((pageNumber + 1).toString())
        viewModel.preferences.setString(
            "lastSortRow", viewModel.sortOrder
        )
        viewModel.preferences.setString(
            "lastOrderRow", viewModel.filterType
        )
    }

    /**
     * Removes every "nava", "qari" and "lecture" substring from the id, so "nava15" becomes "15"
     * and a null id stays null. The cast fails unless the host is MainActivity. If
     * navControllerLiveData or its value is null, nothing happens.
     */
    override fun onEulogistClick(view: View, s: String?, type: String) {
        (requireActivity() as MainActivity).navControllerLiveData?.value?.navigate(
            R.id.eulogistInformationFragment,
            bundleOf(
                Pair(
                    "eulogistId",
                    s?.replace("nava", "")?.replace("qari", "")
                        ?.replace("lecture", "")
                ),
                Pair(
                    "soundType",
                    type
                )
            )
        )
    }

    override fun onItemAction(position: Int, view: View, id: String, adapterPosition: Int) {
        clickPlayAt(position, view, id, adapterPosition)
    }

    override fun onTitleClick(view: View, id: String, s: String?, title: String) {
        showItemMenu(view, id, s, title, true)
    }

    override fun onBindItem(position: Int, view: ItemSoundsListBinding, item: NavaItem) {
        setupSpinner(position, view, item, this)
    }

    override fun onServiceConnected() {
        refreshSoundStates()
    }
}
