/*
 * Shows the songs of one user playlist in a list, loads further pages as the user scrolls, and
 * marks the row of the song now playing. The navigation arguments give the playlist id and title.
 * onAttach asks the view model for page 1, and the view model's items LiveData pushes each loaded
 * page into the adapter. Scrolling to the end asks for the next page only while the view model's
 * shouldLoad flag is set. Player callbacks and onStart refresh the playing marks, and clicks go to
 * the base fragment's play, like and menu helpers.
 */
package ir.norvizo.app.ui.noteBooks.userNoteBookItems

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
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
import ir.norvizo.databinding.UserNotebookItemsFragmentBinding
import ir.norvizo.domain.base.Failure
import ir.norvizo.domain.model.NavaItem
import ir.norvizo.playerImplementation.util.MusicPlayerRemote

class UserNoteBookItemsFragment : BaseFragment<UserNotebookItemsFragmentBinding, UserNoteBookItemsViewModel>(),
    NavaItemClickListener {

    private val navArgs by navArgs<UserNoteBookItemsFragmentArgs>()
    private val viewModelLazy by viewModels<UserNoteBookItemsViewModel>()
    private var layoutManager: WrapContentLinearLayoutManager? = null
    var adapter: SoundsListAdapterBase? = null
    private var visibleItemCount: Int = 0
    private var totalItemCount: Int = 0
    /**
     * Starts at 1 to match the page onAttach loads. Each scroll trigger raises it before the
     * request, so the first scroll load asks for page 2.
     */
    private var pageNumber = 1
    /**
     * Holds the last list handed to the adapter. LiveData gives its current value again to a new
     * observer when the view is rebuilt, and the identity check keeps that same page from being
     * appended twice.
     */
    private var lastAddedItems: Any? = null
    /**
     * Checks every NavaItem row against the player's current song, and a row counts as playing
     * only while the player is also playing. Each row is notified with a non-null payload, so the
     * adapter can rebind it in part.
     */
    private fun updatePlayingState() {
        adapter?.items?.filterIsInstance<NavaItem>()?.forEach { item ->
            val playing = item.id == MusicPlayerRemote.currentSong.id && MusicPlayerRemote.isPlaying
            // 3 marks the row as playing, 0 as not playing
            item.soundPLayMode = if (playing) 3 else 0
            val index = adapter?.items?.indexOf(item)
            adapter?.notifyItemChanged(index!!, true)
        }
    }

    override fun onItemLongClick(id: String, view: View, position: Int, adapter: RecyclerView.Adapter<*>) {
        super.onItemLongClick(id, view, position, adapter)
        // A long press removes that item from the playlist given in the navigation arguments. The
        // row leaves the list at once; a failed request puts it back and says so.
        val item = (adapter as SoundsListAdapterBase).items[position]
        viewModel.launchCoroutine {
            if (viewModel.deleteChildItemPlayList(DeleteChildItemPlayListUserReq(navArgs.playlistId, id)) is Failure) {
                // The saved item goes back at its old position, and the whole list is redrawn.
                adapter.items.add(position, item)
                adapter.notifyDataSetChanged()
                showMessage(getString(R.string.nh_ws_message_error_subject))
            }
        }
    }

    override val viewModel: UserNoteBookItemsViewModel
        get() = viewModelLazy

    override fun onServiceConnected() {
        updatePlayingState()
    }

    override fun onQueueChanged() {
        updatePlayingState()
    }

    override fun getLayoutId(): Int = R.layout.user_notebook_items_fragment

    override fun onStart() {
        super.onStart()
        if (adapter != null) {
            updatePlayingState()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs before any view exists, so the first page is asked for early. The adapter gets it
        // once onViewCreated starts observing.
        viewModel.loadPlayList(1, navArgs.playlistId)
        viewModel.observableText.set(navArgs.title)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The callback is tied to the view's lifecycle, so it is removed along with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            findNavController().navigateUp()
        }
        layoutManager = WrapContentLinearLayoutManager(LinearLayoutManager.VERTICAL)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.setHasFixedSize(true)
        // The adapter lives on the fragment instance. When the view is rebuilt the old adapter is
        // kept, and this step creates a new one only the first time.
        if (adapter == null) {
            adapter = SoundsListAdapterBase("notebook", this)
            binding.recyclerView.adapter = adapter
        }
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only downward scrolls can trigger paging.
                if (dy > 0) {
                    val manager = layoutManager
                    if (manager != null) {
                        visibleItemCount = manager.childCount
                        totalItemCount = manager.itemCount
                        val firstVisibleItemPosition = manager.findFirstVisibleItemPosition()
                        // With 10 rows on screen, the first visible at position 40 and 50 in
                        // total, 10 + 40 >= 50 holds. The last row is showing, so the next page
                        // may load.
                        if (visibleItemCount + firstVisibleItemPosition >= totalItemCount) {
                            if (viewModel.shouldLoad) {
                                // The flag is cleared before the request, so a burst of scroll
                                // events asks for the page only once. The view model has to set it
                                // again before any further paging.
                                viewModel.shouldLoad = false
                                pageNumber++
                                viewModel.loadPlayList(pageNumber, navArgs.playlistId)
                            }
                        }
                    }
                }
            }
        })

        // Each new emission is appended, so loaded pages accumulate in the list.
        viewModel.items.observe(viewLifecycleOwner) { items ->
            if (items !== lastAddedItems) {
                lastAddedItems = items
                adapter?.addItems(items)
            }
        }
    }

    override fun onItemClick(position: Int, view: View, id: String, isNava: Int) {
        // Only NavaItem rows are passed to playSong as the list to play from.
        val items = adapter?.items?.filterIsInstance<NavaItem>() ?: emptyList()
        playSong(position, view, id, isNava, items)
    }

    override fun onLikeClick(position: Int, frmLike: FrameLayout, id: String) {
        val items = adapter?.items
        onLikeClick(frmLike, id, items?.filterIsInstance<NavaItem>())
    }

    override fun onEulogistClick(view: View, eulogistId: String?, type: String) {
        // The activity's current NavController is used. When it is null, the click does nothing.
        val navController: NavController? = (requireActivity() as MainActivity).navControllerLiveData?.value
        if (navController != null) {
            val arguments = Bundle()
            var idPure = eulogistId
            // Each replace removes its marker wherever it appears in the id, so "nava12" becomes
            // "12". A null id stays null and is put into the bundle as null.
            idPure = idPure?.replace("nava", "")
            idPure = idPure?.replace("qari", "")
            idPure = idPure?.replace("lecture", "")
            arguments.putString("eulogistId", idPure)
            arguments.putString("soundType", type)
            navController.navigate(R.id.eulogistInformationFragment, arguments)
        }
    }

    override fun onItemAction(position: Int, view: View, id: String, isNava: Int) {
        clickPlayAt(position, view, id, isNava)
    }

    override fun onTitleClick(view: View, id: String, type: String?, title: String) {
        showItemMenu(view, id, type, title, true)
    }

    override fun onBindItem(position: Int, view: ItemSoundsListBinding, item: NavaItem) {
        setupSpinner(position, view, item, this)
    }

    override fun saveRowState() {

    }

}
