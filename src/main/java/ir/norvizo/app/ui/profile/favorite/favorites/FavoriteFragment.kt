/*
 * Shows a user's favorite sounds in a paged vertical list and hands row events to the helpers
 * inherited from BaseFragment. onAttach copies the constructor's initialFilter into the view
 * model's userToken and requests page one. onViewCreated builds the list, asks for the next page
 * when scrolling reaches the end, and observes the view model's stateData. Paging is controlled by
 * three values: currentPage here, and canLoadMore and paginationData on the view model.
 * refreshPlayingState re-marks which row holds the current song whenever playback changes or the
 * fragment resumes.
 */
package ir.norvizo.app.ui.profile.favorite.favorites

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import ir.norvizo.R
import ir.norvizo.app.base.BaseFragment
import app.garranor.ViewStateObserver
import ir.norvizo.app.ui.main.MainActivity
import ir.norvizo.app.ui.rows.NavaItemClickListener
import ir.norvizo.app.ui.playListRow.SoundsListAdapterBase
import ir.norvizo.app.utils.WrapContentLinearLayoutManager
import ir.norvizo.app.utils.favoritesLoading
import ir.norvizo.databinding.FavoriteFragmentBinding
import ir.norvizo.databinding.ItemSoundsListBinding
import ir.norvizo.domain.model.NavaItem
import ir.norvizo.playerImplementation.util.MusicPlayerRemote

class FavoriteFragment(
    private val initialFilter: String? = null
) : BaseFragment<FavoriteFragmentBinding, FavoriteViewModel>(),
    NavaItemClickListener {

    override val viewModel: FavoriteViewModel by viewModels()
    var adapter: SoundsListAdapterBase? = null
    var visibleItemCount = 0
    var totalItemCount = 0
    var layoutManager: WrapContentLinearLayoutManager? = null
    /**
     * The last page requested. It starts at 1 because onAttach loads page 1, and onResume sets it
     * back to 1 when it empties the list.
     */
    var currentPage = 1

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A null initialFilter leaves userToken at the view model's default. The token must be set
        // before getFavoriteItem runs, because the request is built from it.
        initialFilter?.let { token -> viewModel.userToken = token }
        // This request is made before any view exists, so its state can arrive before
        // onViewCreated starts observing. LiveData keeps the latest value and hands it to that
        // later observer.
        viewModel.getFavoriteItem()
    }

    override fun onResume() {
        super.onResume()
        adapter?.let {
            // Only when favorites changed: the list is emptied and layout stays suppressed for 500
            // ms. currentPage is reset to 1 only then.
            if (favoritesLoading) {
                currentPage = 1
                (it.items as ArrayList<NavaItem>).clear()
                it.notifyDataSetChanged()
                binding.recyclerView.suppressLayout(true)
                binding.recyclerView.removeAllViews()
                // The callback runs on the main thread after 500 ms, whether or not the first page
                // has arrived by then.
                Handler(Looper.getMainLooper()).postDelayed({
                    binding.recyclerView.suppressLayout(false)
                }, 500)
            }
        }

        // Runs on every resume, not only when the list was cleared, so the rows match the playback
        // state at resume time.
        refreshPlayingState()
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        layoutManager = WrapContentLinearLayoutManager(RecyclerView.VERTICAL)

        // The adapter is held in a fragment field, so it and its items outlive a recreated view.
        // The list is attached to it only here, when the adapter is first created.
        if (adapter == null) {
            adapter = SoundsListAdapterBase("favorite", this)
            binding.recyclerView.layoutManager = layoutManager
            binding.recyclerView.adapter = adapter
        }

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                if (dy > 0) {
                    layoutManager?.let {
                        visibleItemCount = it.childCount
                        totalItemCount = it.itemCount
                        val pastVisibleItems = it.findFirstVisibleItemPosition()

                        // Fires when the last row is on screen. For example, with 20 items, 5
                        // children laid out and a first visible position of 15, 5 + 15 >= 20.
                        // canLoadMore is cleared before the page check, so later scroll events
                        // send no duplicate request; nothing in this fragment sets it back to
                        // true.
                        if (visibleItemCount + pastVisibleItems >= totalItemCount && viewModel.canLoadMore) {
                            viewModel.canLoadMore = false
                            // paginationData must already hold a value at this point. No request
                            // is made once totalPages is not above currentPage; for example, with
                            // totalPages 3 and currentPage 3, paging stops.
                            if (viewModel.paginationData.value!!.totalPages > currentPage) {
                                currentPage++
                                viewModel.getFavoriteItem(currentPage.toString())
                            }
                        }
                    }
                }
            }
        })

        viewModel.stateData.observe(viewLifecycleOwner) { state ->
            if (adapter != null) {
                // Visibility is judged from the items as they stand before this state is passed on
                // below, so it reflects the list before this state's page is added.
                adapter?.items?.let { items ->
                    if (items.isEmpty()) {
                        binding.emptyText.visibility = View.VISIBLE
                    } else {
                        binding.emptyText.visibility = View.GONE
                    }
                }
            } else {
                binding.emptyText.visibility = View.GONE
            }
            // emptyText is passed as the text that bindState overwrites when userToken is
            // non-empty, and countText as the second text.
            FavoriteViewModel.bindState(
                binding.container,
                state,
                viewModel.userToken,
                binding.emptyText,
                binding.countText
            )
            // The loaded page reaches the list through the shared observer (24).
            ViewStateObserver(this, 24).invoke(state)
        }
    }

    override fun onPlayStateChanged() {
        refreshPlayingState()
    }

    override fun onBindItem(position: Int, view: ItemSoundsListBinding, item: NavaItem) {
        setupSpinner(position, view, item, this)
    }

    override fun onItemClick(position: Int, view: View, id: String, itemType: Int) {
        // Passes only the NavaItem entries of the list, or an empty list when no adapter exists.
        playSong(position, view, id, itemType, adapter?.items?.filterIsInstance<NavaItem>() ?: emptyList())
    }

    override fun onItemAction(position: Int, view: View, id: String, itemType: Int) {
        clickPlayAt(position, view, id, itemType)
    }

    override fun onLikeClick(position: Int, frmLike: FrameLayout, id: String) {
        onLikeClick(frmLike, id, adapter?.items?.filterIsInstance<NavaItem>())
    }

    override fun onTitleClick(view: View, id: String, key: String?, title: String) {
        showItemMenu(view, id, key, title, false)
    }

    /**
     * Removes every "nava", "qari" and "lecture" substring from the id, so "nava42" becomes "42".
     * It navigates only if MainActivity has a nav controller, and a null id is passed on as null.
     */
    override fun onEulogistClick(view: View, eulogistId: String?, type: String) {

        (requireActivity() as MainActivity).navControllerLiveData?.value?.let { navController ->
            val id = eulogistId?.replace("nava", "")?.replace("qari", "")?.replace("lecture", "")
            navController.navigate(R.id.eulogistInformationFragment, bundleOf("eulogistId" to id, "soundType" to type), null)
        }

    }

    override fun saveRowState() {
    }

    // Marks the item of the current song as playing (3) or idle (0) and every other item as idle
    fun refreshPlayingState() {
        adapter?.items?.filterIsInstance<NavaItem>()?.forEachIndexed { _, i ->
            if (i.id == MusicPlayerRemote.currentSong.id) {
                if (MusicPlayerRemote.isPlaying) {
                    i.soundPLayMode = 3
                    // The position comes from indexOf over the whole items list, not from the
                    // filtered index, because the list may hold entries that are not NavaItem. The
                    // true payload is handed to the adapter's bind for a partial update.
                    adapter?.notifyItemChanged(adapter?.items?.indexOf(i)!!, true)
                } else {
                    i.soundPLayMode = 0
                    adapter?.notifyItemChanged(adapter?.items?.indexOf(i)!!, true)
                }
            } else {
                i.soundPLayMode = 0
                adapter?.notifyItemChanged(adapter?.items?.indexOf(i)!!, true)
            }
        }
    }

    override fun getLayoutId() = R.layout.favorite_fragment
}
