/*
 * Shows the sound items of one meeting session, loading them page by page. Each resume empties the
 * adapter and requests the first page, filtered by navArgs.sessionId and sorted by sessionName
 * ascending. The scroll listener asks for later pages with the same filter and sort. The flags
 * isLoadingMore and viewModel.hasMore keep one request in flight at a time, and results arrive
 * through viewModel.state2. Player callbacks re-mark rows through updatePlayingState, and row
 * clicks go to helpers in BaseFragment.
 */
package ir.norvizo.app.ui.meetingSessionItems

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import ir.norvizo.R
import ir.norvizo.app.base.BaseFragment
import ir.norvizo.app.ui.main.MainActivity
import ir.norvizo.app.ui.rows.NavaItemClickListener
import ir.norvizo.app.ui.rows.SoundsListAdapterWithFooter
import ir.norvizo.app.utils.WrapContentLinearLayoutManager
import app.garranor.ViewStateObserver
import ir.norvizo.data.networking.requestModel.SearchModelRequest
import ir.norvizo.databinding.ItemSoundsListBinding
import ir.norvizo.databinding.MeetingSessionItemsBinding
import ir.norvizo.domain.model.NavaItem
import ir.norvizo.domain.model.PaginationSearchModel
import ir.norvizo.playerImplementation.util.MusicPlayerRemote

class MeetingSessionItemsFragment : BaseFragment<MeetingSessionItemsBinding, MeetingSessionItemsViewModel>(),
    NavaItemClickListener {
    override val viewModel: MeetingSessionItemsViewModel by viewModels<MeetingSessionItemsViewModel>()

    override fun getLayoutId(): Int = R.layout.meeting_session_items

    /**
     * Set true when a next-page request starts, so repeated scroll events cannot start another
     * one.
     */
    var isLoadingMore = false
    var layoutManager: WrapContentLinearLayoutManager? = null
    var adapter: SoundsListAdapterWithFooter? = null
    private var visibleItemCount: Int = 0
    private var totalItemCount: Int = 0
    private val navArgs by navArgs<MeetingSessionItemsFragmentArgs>()

    /**
     * Holds the last next-page request built by the scroll listener; saveRowState stores it as
     * JSON.
     */
    var searchRequest = SearchModelRequest(canUseFromCache = false)


    override fun onServiceConnected() {
        updatePlayingState()
    }

    override fun onQueueChanged() {
        updatePlayingState()
    }

    // Marks the currently playing item in the list and resets all others
    fun updatePlayingState() {
        // Mode 3 is set only when the row matches the current song and the player is playing, and
        // every other row gets 0. Each row is notified with a true payload. Example: with three
        // rows where the second is current but paused, all three get 0 and three notifyItemChanged
        // calls are made.
        adapter?.items?.forEachIndexed { index, navItem ->
            if (navItem.id == MusicPlayerRemote.currentSong.id) {
                if (MusicPlayerRemote.isPlaying)
                {
                    navItem.soundPLayMode = 3
                    adapter?.notifyItemChanged(adapter?.items?.indexOf(navItem)!!,true)
                }else{
                    navItem.soundPLayMode = 0
                    adapter?.notifyItemChanged(adapter?.items?.indexOf(navItem)!!,true)
                }
            } else {
                navItem.soundPLayMode = 0
                adapter?.notifyItemChanged(adapter?.items?.indexOf(navItem)!!,true)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        adapter?.let {
            (it.items as ArrayList<NavaItem>).clear()
            it.showFooter = false
            it.notifyDataSetChanged()
        }
        // The filter and sort here match the ones used in the scroll listener, so later pages keep
        // the same ordering.
        viewModel.getFilterItem(
            SearchModelRequest(
                filter = SearchModelRequest.Filter(sessionId = navArgs.sessionId),
                sort = SearchModelRequest.Sort(sessionName = "asc")
            )
        )
        updatePlayingState()

    }


    override fun onItemClick(position: Int, view: View, itemId: String, selectedPosition: Int) {
        // orEmpty hands an empty list to playSong when there is no adapter yet.
        val items = adapter?.items.orEmpty()
        playSong(position, view, itemId, selectedPosition, items)
    }

    override fun onItemAction(position: Int, view: View, itemId: String, selectedPosition: Int) {
        requireView().clearFocus()
        clickPlayAt(position, view, itemId, selectedPosition)
    }

    override fun onEulogistClick(view: View, id: String?, soundType: String) {
        (this.requireActivity() as MainActivity).navControllerLiveData?.value?.let {
            // Strip the sound type prefixes to get the plain eulogist id
            val name = id?.replace("nava", "")?.replace("qari", "")?.replace("lecture", "")
            it.navigate(
                resId = R.id.eulogistInformationFragment,
                args = bundleOf("eulogistId" to name, "soundType" to soundType),
            )
        }
    }

    /** Download button of a row: the sound file is saved under the item's title. */
    fun onSoundItemClick(view: View, id: String, soundId: String?, title: String) {
        // Passes soundId to showItemMenu, while onTitleClick passes titlePopup and a true flag.
        showItemMenu(view, id, soundId, title)
    }

    override fun onTitleClick(view: View, id: String, titlePopup: String?, title: String) {
        showItemMenu(view,id,titlePopup,title,true)
    }

    override fun onLikeClick(position: Int, frmLike: FrameLayout, id: String) {
        // The row position is not forwarded; the base overload gets the adapter's item list.
        onLikeClick(frmLike, id, adapter?.items)
    }

    override fun saveRowState() {
        // Gson serializes the last next-page request under the key "searchLastQuery".
        viewModel.preferences.setString("searchLastQuery", Gson().toJson(searchRequest))
        viewModel.preferences.setString("lastPlayListType", "")

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Kept in a field so the scroll listener can read childCount and visible positions.
        layoutManager = WrapContentLinearLayoutManager(LinearLayoutManager.VERTICAL)
        binding.recyclerView.setLayoutManager(layoutManager)
        binding.recyclerView.setHasFixedSize(true)
        // The adapter is built only while the field is null, so items built up earlier stay in the
        // same instance.
        if (adapter == null) {
            adapter =
                SoundsListAdapterWithFooter(-1, items = arrayListOf(),"meeting",this)
            binding.recyclerView.adapter = adapter
        }

        binding.emptyText.text = navArgs.title

        // Loads the next page when the end of the list is reached
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Only downward scrolls can trigger paging.
                if (dy > 0) {
                    layoutManager?.let {
                        visibleItemCount =
                            it.childCount
                        totalItemCount =
                            layoutManager!!.itemCount
                        val pastVisibleItems: Int = layoutManager!!.findFirstVisibleItemPosition()
                        // True once the last row is on screen. For example, 8 visible rows
                        // starting at position 12 out of 20 gives 8 + 12 = 20 >= 20.
                        if (visibleItemCount.plus(pastVisibleItems) >= totalItemCount) {
                            if (viewModel.hasMore) {
                                if (!isLoadingMore) {
                                    isLoadingMore = true
                                    // Cleared at once, so no further page is requested until
                                    // something sets hasMore back to true.
                                    viewModel.hasMore = false
                                    // The footer is shown only while the adapter holds fewer items
                                    // than totalItems from the last PaginationSearchModel.
                                    if (adapter!!.itemCount < (viewModel.items.value as PaginationSearchModel).totalItems) {
                                        adapter?.setFooterVisible(true)
                                    }
                                    // The page number is incremented before the request is built,
                                    // so the first scroll-triggered request asks for the page
                                    // after the current one.
                                    viewModel.page++
                                    searchRequest = SearchModelRequest(
                                        page = viewModel.page.toString(),
                                        canUseFromCache = false,
                                        filter = SearchModelRequest.Filter( sessionId = navArgs.sessionId),
                                        sort = SearchModelRequest.Sort(sessionName = "asc")
                                    )
                                    // The request is sent only when items are still missing;
                                    // otherwise the page counter has moved on but nothing is
                                    // fetched.
                                    if (adapter!!.itemCount < (viewModel.items.value as PaginationSearchModel).totalItems)
                                        viewModel.getFilterItem(searchRequest)

                                }
                            }
                        }
                    }
                }
            }
        })

        // Pages are added, the footer hidden and paging re-enabled by the shared handler for
        // this screen.
        viewModel.state2.observe(viewLifecycleOwner) { ViewStateObserver(this, 22).invoke(it) }
    }

    override fun onBindItem(position: Int, view: ItemSoundsListBinding, item: NavaItem) {
        // Each bound row gets its spinner set up through the base helper.
        setupSpinner(position, view, item, this)
    }

}
