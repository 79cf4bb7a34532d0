/*
 * Shows one style's sounds as a paged list that keeps loading as the user scrolls down. The style
 * string travels in the fragment arguments and is written into the activity-scoped
 * StyleSharedViewModel's search request. onResume resets that request to page 1 and observes it,
 * and each emission asks StyleListViewModel to load. The scroll listener moves the same shared
 * request to the next page and loads again, gated by the view model's canLoadNextPage flag.
 * Results come back through filterItemsData, and refreshPlayingState marks the row of the player's
 * current song.
 */
package ir.norvizo.app.ui.poem_style.style.styleList

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import ir.norvizo.R
import ir.norvizo.app.base.BaseFragment
import ir.norvizo.app.ui.main.MainActivity
import ir.norvizo.app.ui.poem_style.style.StyleSharedViewModel
import ir.norvizo.app.ui.rows.NavaItemClickListener
import ir.norvizo.app.utils.WrapContentLinearLayoutManager
import ir.norvizo.databinding.ItemSoundsListBinding
import ir.norvizo.databinding.StyleListFragmentBinding
import ir.norvizo.domain.model.NavaItem
import ir.norvizo.playerImplementation.util.MusicPlayerRemote
import sounds.StyleListCallback

class StyleListFragment() : BaseFragment<StyleListFragmentBinding, StyleListViewModel>(), NavaItemClickListener {
    /** The style rides in the arguments, so a fragment that the framework restores keeps it. */
    constructor(styles: String?) : this() {
        arguments = bundleOf("styles" to styles)
    }
    private val styles: String? get() = arguments?.getString("styles")

    override val viewModel: StyleListViewModel by viewModels()

    override fun getLayoutId() = R.layout.style_list_fragment

    /**
     * Both counters are refreshed on every downward scroll and read only inside the scroll
     * listener.
     */
    private var visibleItemCount = 0
    private var totalItemCount: Int = 0

    lateinit var sharedViewModel: StyleSharedViewModel
    var adapter: StyleListAdapter? = null

    /**
     * Walks every adapter row. It sets soundPLayMode to 3 for the row whose id matches the
     * player's current song while it plays, and to 0 for all other rows, including that row when
     * paused. Every row is notified with payload true, so the adapter may rebind part of a row
     * instead of the whole view.
     */
    fun refreshPlayingState() {
        adapter?.items?.forEachIndexed { index, any ->
            val navaItem = any as NavaItem
            if (navaItem.id == MusicPlayerRemote.currentSong.id) {
                if (MusicPlayerRemote.isPlaying) {
                    navaItem.soundPLayMode = 3
                    adapter
                        ?.notifyItemChanged(adapter?.items?.indexOf(any)!!, true)
                } else {
                    navaItem.soundPLayMode = 0
                    adapter
                        ?.notifyItemChanged(adapter?.items?.indexOf(any)!!, true)
                }
            } else {
                navaItem.soundPLayMode = 0
                adapter
                    ?.notifyItemChanged(adapter?.items?.indexOf(any)!!, true)
            }

        }
    }

    override fun onResume() {
        super.onResume()

        // The activity scope hands back the same instance that onViewCreated fetched.
        sharedViewModel =
            ViewModelProvider(requireActivity())[StyleSharedViewModel::class.java]

        // Points the shared request at the first page of this fragment's style. A null style sets
        // the style filter to null.
        sharedViewModel.searchRequest.value?.reset()
        sharedViewModel.searchRequest.value?.content?.page =
            "1"
        sharedViewModel.searchRequest.value?.content?.filter?.styles =
            styles?.let { listOf(it) }
        // onResume runs on each return to the screen, so the old observer is dropped first.
        // Without this, each resume would add one more observer and repeat every load.
        sharedViewModel.searchRequest.removeObservers(viewLifecycleOwner)
        // Assigning the value to itself dispatches the edited request again to active observers.
        sharedViewModel.searchRequest.value = sharedViewModel.searchRequest.value

        // Each emitted request reloads from its content.
        sharedViewModel.searchRequest.observe(viewLifecycleOwner, Observer { request ->
            viewModel.loadFilterItems(request.peekContent())
        })

        // Play state may have changed while the screen was away, so the marks are read again from
        // the player.
        if (adapter != null)
            refreshPlayingState()
    }

    var layoutManager: WrapContentLinearLayoutManager? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before the observers below: a view model kept across a turn of the screen hands its
        // last state over at start, before onResume.
        sharedViewModel = ViewModelProvider(requireActivity())[StyleSharedViewModel::class.java]

        layoutManager = WrapContentLinearLayoutManager(RecyclerView.VERTICAL)
        binding?.recyclerView?.layoutManager = layoutManager
        // Tells RecyclerView that item changes do not change its own size, so it can skip a full
        // layout on those changes.
        binding?.recyclerView?.setHasFixedSize(true)

        // The adapter field outlives the view, so it is built once per fragment instance. It is
        // then filled from any page data the view model still holds.
        if (adapter == null) {
            adapter = StyleListAdapter(this)
            binding?.recyclerView?.adapter = adapter

            adapter?.appendItems(viewModel.paginationData.value?.itemList)
        }

        binding?.apply {
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    // Only downward scrolls can trigger a next page.
                    if (dy > 0) { //check for scroll down
                        layoutManager?.let {
                            visibleItemCount = it.childCount
                            totalItemCount = it.itemCount
                            val last = it.findLastVisibleItemPosition()

                            // Near-bottom test, for example: 8 visible rows, last visible position
                            // 12 and 20 items give 8 + 12 = 20 ≥ 20, so the next page is
                            // requested.
                            if (visibleItemCount + last >= totalItemCount
                                && viewModel.canLoadNextPage
                            ) {
                                // Cleared at once so further scroll events do not send duplicate
                                // loads. The view model sets it back to true when filterItemsData
                                // emits or when the use case's completion block runs.
                                viewModel.canLoadNextPage = false
                                // The request is shared across the activity, so this fragment's
                                // style is written again before the request is reused.
                                sharedViewModel.searchRequest.value?.content?.filter?.styles =
                                    styles?.let { listOf(it) }
                                val pageNumber =
                                    sharedViewModel.searchRequest.value?.content?.pageNumbers?.get(
                                        0
                                    )

                                if (pageNumber != null) {
                                    // Page numbers are strings. With page "2" and totalPages 5,
                                    // both pageNumbers[0] and page become "3". On the last page
                                    // nothing loads and canLoadNextPage stays false.
                                    if (pageNumber.toInt() < viewModel.paginationData.value!!.totalPages) {
                                        sharedViewModel.searchRequest.value?.content?.pageNumbers?.set(
                                            0,
                                            (pageNumber.toInt() + 1).toString()
                                        )
                                        sharedViewModel.searchRequest.value?.content?.page =
                                            (pageNumber.toInt() + 1).toString()

                                        viewModel.loadFilterItems(sharedViewModel.searchRequest.value!!.content)
                                    }
                                }
                            }
                        }

                    }


                }
            })
        }

        // Both observers pass each state to StyleListCallback, first with 1 and then with 2, in
        // the order they were registered.
        viewModel.filterItemsData.observe(viewLifecycleOwner, Observer { viewState ->
            StyleListCallback(this, 1)(viewState)
        })

        viewModel.filterItemsData.observe(viewLifecycleOwner, Observer { viewState ->
            StyleListCallback(this, 2)(viewState)
        })
    }

    override fun saveRowState() {

    }

    /**
     * Row binding is handed to setupSpinner, with this fragment passed along.
     */
    override fun onBindItem(position: Int, view: ItemSoundsListBinding, item: NavaItem) {
        setupSpinner(position, view, item, this)
    }

    override fun onItemClick(position: Int, view: View, id: String, mode: Int) {
        // The whole adapter list goes along with the position, or an empty list if no adapter
        // exists yet.
        val navaItemList: List<NavaItem> = adapter?.items ?: emptyList()
        playSong(position, view, id, mode, navaItemList)
    }

    override fun onItemAction(position: Int, view: View, id: String, mode: Int) {
        clickPlayAt(position, view, id, mode)
    }

    override fun onLikeClick(position: Int, frmLike: FrameLayout, id: String) {
        // Unlike onItemClick, a missing adapter passes null here, not an empty list.
        val navaItemList: MutableList<NavaItem>? = adapter?.items
        onLikeClick(frmLike, id, navaItemList)
    }

    /** Download button of a row: the sound is fetched under its "person - name" title. */
    fun onStyleItemClick(view: View, id: String, soundId: String?, title: String) {
        showItemMenu(view, id, soundId, title)
    }

    override fun onTitleClick(view: View, id: String, eulogist: String?, title: String) {
        // Opens the same menu as the row's download button, but with the eulogist in place of the
        // sound id and the extra flag set to true.
        showItemMenu(view, id, eulogist, title, true)
    }

    override fun onEulogistClick(view: View, eulogistId: String?, type: String) {
        // If the controller is null, the navigate call below does nothing.
        val navController = (requireActivity() as MainActivity).navControllerLiveData?.value

        // Every "nava", "qari" and "lecture" is removed from anywhere in the id, so "nava42"
        // becomes "42". The type travels as soundType.
        navController?.navigate(
            R.id.eulogistInformationFragment,
            bundleOf(
                "eulogistId" to eulogistId?.replace("nava", "")?.replace("qari", "")
                    ?.replace("lecture", ""),
                "soundType" to type
            ),
            null
        )
    }

    /**
     * Play marks are refreshed when the player service connects.
     */
    override fun onServiceConnected() {
        refreshPlayingState()
    }

}
