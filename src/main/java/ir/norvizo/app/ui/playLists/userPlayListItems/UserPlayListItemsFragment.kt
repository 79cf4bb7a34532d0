/*
 * Shows the tracks of one user playlist in a paged list and routes row events to playback, liking,
 * menus and deletion. Page 1 is requested when the fragment attaches. Later pages are requested
 * from the scroll listener, and each result reaches the adapter through the view model's items
 * LiveData. The adapter and page counter are fragment fields rather than view state, so they
 * outlive a recreated view. Play-state marks on rows are rewritten from MusicPlayerRemote on
 * resume and when the player service connects.
 */
package ir.norvizo.app.ui.playLists.userPlayListItems

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ir.norvizo.R
import ir.norvizo.app.base.BaseFragment
import ir.norvizo.app.ui.main.MainActivity
import ir.norvizo.app.ui.rows.NavaItemClickListener
import ir.norvizo.app.ui.playListRow.SoundsListAdapterBase
import ir.norvizo.app.utils.WrapContentLinearLayoutManager
import ir.norvizo.app.utils.extentions.showMessage
import ir.norvizo.data.networking.requestModel.DeleteChildItemPlayListUserReq
import ir.norvizo.databinding.ItemSoundsListBinding
import ir.norvizo.databinding.UserPlayListItemsFragmentBinding
import ir.norvizo.domain.base.Failure
import ir.norvizo.domain.model.NavaItem
import ir.norvizo.playerImplementation.util.MusicPlayerRemote

class UserPlayListItemsFragment : BaseFragment<UserPlayListItemsFragmentBinding, UserPlayListItemsViewModel>(),
    NavaItemClickListener {
    var layoutManager: WrapContentLinearLayoutManager? = null
    var adapter: SoundsListAdapterBase? = null
    /**
     * Last list handed to the adapter. It is compared by identity, so a value the LiveData
     * redelivers to a new observer is not appended a second time.
     */
    private var lastItems: Any? = null
    var firstVisibleItem: Int = 0
    var totalItemCount: Int = 0
    private val args: UserPlayListItemsFragmentArgs by navArgs()
    override fun getLayoutId(): Int = R.layout.user_play_list_items_fragment
    override val viewModel: UserPlayListItemsViewModel by viewModels()
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This runs before any view exists; the result is held by the view model's items LiveData
        // until onViewCreated observes it.
        viewModel.loadPlayList(1, args.playlistId)
        viewModel.setTitle(args.title)
    }

    override fun onResume() {
        super.onResume()
        if (adapter != null) refreshPlayingState()
    }

    /**
     * Last page requested. It starts at 1 to match the load in onAttach and only grows from the
     * scroll listener.
     */
    var page: Int = 1



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        layoutManager = WrapContentLinearLayoutManager(RecyclerView.VERTICAL)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.setHasFixedSize(true)
        // The adapter is built only on the first view creation and kept afterwards.
        if (adapter == null) {
            adapter = SoundsListAdapterBase("playList", this)
            binding.recyclerView.adapter = adapter
        }

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (dy > 0 && layoutManager != null) {
                    // Despite its name, firstVisibleItem holds the number of attached child views,
                    // not a position.
                    firstVisibleItem = layoutManager!!.childCount
                    totalItemCount = layoutManager!!.itemCount
                    val listItemPosition = (layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                    // Example: 8 children, last visible position 12 and 20 items gives 8 + 12 =
                    // 20, which is at least 20, so the next page is requested.
                    if (firstVisibleItem + listItemPosition >= totalItemCount) {
                        // isInitial is a gate. It is cleared here, so no further page is requested
                        // until it becomes true again.
                        if (viewModel.isInitial) {
                            viewModel.isInitial = false
                            page++
                            viewModel.loadPlayList(page, args.playlistId)
                        }
                    }
                }
            }
        })

        // Each loaded page is appended, so the list grows as the user scrolls.
        viewModel.items.observe(viewLifecycleOwner) { items ->
            if (items === lastItems) return@observe
            lastItems = items
            @Suppress("UNCHECKED_CAST")
            adapter?.addItems(items as List<NavaItem>?)
        }
    }

    fun refreshPlayingState() {
        // Every NavaItem row is given a mode and notified with a payload, not just the rows whose
        // state changed.
        if (adapter != null) for (navaItem in adapter!!.items.filterIsInstance<NavaItem>()) {
            // Only the current song while the player is playing gets mode 3; it gets 0 when
            // paused, and all other rows get 0.
            if (navaItem.id == MusicPlayerRemote.currentSong.id) if (MusicPlayerRemote.isPlaying) {
                navaItem.soundPLayMode = 3
                adapter?.notifyItemChanged(adapter?.items?.indexOf(navaItem)!!, true)
            } else {
                navaItem.soundPLayMode = 0
                adapter?.notifyItemChanged(adapter?.items?.indexOf(navaItem)!!, true)
            }
            else {
                navaItem.soundPLayMode = 0
                adapter?.notifyItemChanged(adapter?.items?.indexOf(navaItem)!!, true)
            }
        }
    }

    override fun onServiceConnected() {
        refreshPlayingState()
    }

    override fun onItemClick(position: Int, view: View, id: String, type: Int) {
        // The NavaItem rows are passed as the play queue, or an empty list when there is no
        // adapter.
        playSong(
            position,
            view,
            id,
            type,
            adapter?.items?.filterIsInstance<NavaItem>() ?: listOf()
        )
    }

    override fun onItemLongClick(id: String, view: View, position: Int, adapter: RecyclerView.Adapter<*>) {
        super.onItemLongClick(id, view, position, adapter)
        // A long click removes the item from this playlist. The row leaves the list at once; a
        // failed request puts it back and says so.
        val item = (adapter as SoundsListAdapterBase).items[position]
        // The item was read before the request so it can go back at its original index. The
        // adapter used here is the method parameter, which shadows the field.
        viewModel.launchCoroutine {
            if (viewModel.deleteChildItemPlayList(
                DeleteChildItemPlayListUserReq(
                    args.playlistId,
                    id
                )
            ) is Failure) {
                adapter.items.add(position, item)
                // The whole list is rebound, because rows after the reinserted one have shifted
                // position.
                adapter.notifyDataSetChanged()
                showMessage(getString(R.string.nh_ws_message_error_subject))
            }
        }
    }

    override fun onLikeClick(position: Int, frmLike: FrameLayout, id: String) {
        // The list passed here is null when there is no adapter.
        onLikeClick(frmLike, id, adapter?.items?.filterIsInstance<NavaItem>())
    }

    override fun saveRowState() {
    }

    /**
     * Every occurrence of "nava", "qari" and "lecture" is removed from the id; for example
     * "nava42" becomes "42". Navigation does nothing when the activity's nav controller LiveData
     * or its value is null.
     */
    override fun onEulogistClick(view: View, id: String?, type: String) {
        (requireActivity() as MainActivity).navControllerLiveData?.value?.navigate(
            R.id.eulogistInformationFragment, bundleOf(
            "eulogistId"  to id?.replace("nava", "")?.replace("qari", "")?.replace("lecture",""),"soundType" to type
        ))
    }

    override fun onItemAction(position: Int, view: View, id: String, type: Int) {
        // Acts on the row's play control, while onItemClick starts playback with the playlist as
        // the queue.
        clickPlayAt(position, view, id, type)
    }

    override fun onTitleClick(view: View, id: String, userId: String?, title: String) {
        // The item menu opens with the trailing flag set to true.
        showItemMenu(view, id, userId, title, true)
    }

    override fun onBindItem(position: Int, view: ItemSoundsListBinding, item: NavaItem) {
        // Each bound row gets its own spinner, with this fragment passed as the listener.
        setupSpinner(position, view, item, this)
    }

}
