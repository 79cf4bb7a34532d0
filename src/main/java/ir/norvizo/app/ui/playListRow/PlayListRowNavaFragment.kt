/*
 * Shows one playlist's sounds in a vertical list. It loads the first page when the fragment
 * attaches and loads further pages as the user scrolls to the end. The navigation arguments set
 * the view model's id, title and save flag in onAttach, before that first load. Every item's
 * playback mark is reset when the service connects, when the queue changes and on resume. Adapter
 * callbacks are passed to base-class helpers along with the adapter's current NavaItem list.
 */
package ir.norvizo.app.ui.playListRow

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import click.ActionClickListener
import app.callbacks.playlistrow.PlayListRowNavaFragmentCallback
import ir.norvizo.R
import ir.norvizo.app.base.BaseFragment
import ir.norvizo.app.ui.rows.NavaItemClickListener
import ir.norvizo.databinding.ItemSoundsListBinding
import ir.norvizo.app.utils.WrapContentLinearLayoutManager
import ir.norvizo.databinding.PlayListRowNavaFragmentBinding
import ir.norvizo.domain.model.NavaItem
import ir.norvizo.playerImplementation.util.MusicPlayerRemote

class PlayListRowNavaFragment : BaseFragment<PlayListRowNavaFragmentBinding, PlayListRowNavaViewModel>(),
    NavaItemClickListener {
    private val rowViewModel: PlayListRowNavaViewModel by viewModels()
    val args: PlayListRowNavaFragmentArgs by navArgs()


    /**
     * Stays null until onViewCreated first runs, and refreshPlayingItems does nothing while it is
     * null.
     */
    var adapter: SoundsListAdapterBase? = null

    var pageNumber = 1
    /**
     * Holds the last requested page. onAttach loads page one without a page argument, so the first
     * scroll load sends "2".
     */
    var page = 1
    var sortType = 0
    val rowPosition get() = sortType

    /**
     * Both counts are refreshed from the layout manager on every downward scroll.
     */
    var visibleItemCount = 0
    var totalItemCount = 0

    private var layoutManager: WrapContentLinearLayoutManager? = null

    override fun getLayoutId(): Int {
        return R.layout.play_list_row_nava_fragment
    }

    override val viewModel: PlayListRowNavaViewModel get() = rowViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel.soundId = args.slug
        viewModel.title = args.playListImage!!
        // The flag is passed only to the first load. Scroll loads always pass false.
        if (args.isLocalPlayList) {
            viewModel.hasPendingSave = true
        } else {
            viewModel.hasPendingSave = false
        }
        // Both requests start before any view exists. LiveData keeps its latest value, so the
        // observers registered in onViewCreated still receive those results.
        viewModel.getRowFromDb(args.slug)

        viewModel.loadSounds(null, args.slug, null, viewModel.hasPendingSave, null)
    }


    override fun onServiceConnected() {
        refreshPlayingItems()
    }


    override fun onResume() {
        super.onResume()
        if (adapter != null) {
            refreshPlayingItems()
        }
    }

    fun refreshPlayingItems() {
        if (adapter == null) {
            return
        }

        // A null item list leaves the marks unchanged.
        val items = adapter!!.items ?: return


        for (sound in items) {
            val navaItem = sound as NavaItem
            // Only the current song gets 3, and only while playing, so a paused current song gets
            // 0. Every item is reassigned, which clears a row that was previously marked.
            navaItem.soundPLayMode =
                if (navaItem.id == MusicPlayerRemote.currentSong.id && MusicPlayerRemote.isPlaying) 3 else 0

            // The payload true makes the adapter rebind only part of the row. indexOf looks up the
            // row by the item itself.
            adapter?.let { it.notifyItemChanged(it.items?.indexOf(navaItem)!!, true) }

        }
    }


    override fun onQueueChanged() {

        refreshPlayingItems()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // The callback is tied to the view lifecycle, so it is removed along with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            Navigation.findNavController(view).navigateUp()
        }
        layoutManager = WrapContentLinearLayoutManager(RecyclerView.VERTICAL)
        binding.recyclerItems.layoutManager = layoutManager
        binding.recyclerItems.setHasFixedSize(true)


        if (adapter == null) {
            adapter = SoundsListAdapterBase(args.page, this)
            binding.recyclerItems.adapter = adapter
        }

        // Loads the next page once the list is scrolled to its end
        binding.recyclerItems.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (dy > 0) {
                    layoutManager?.let {
                        visibleItemCount = it.childCount
                        totalItemCount = it.itemCount
                        val firstVisibleItem = it.findFirstVisibleItemPosition()
                        // This fires when the last child is on screen. For example, 10 visible
                        // from position 40 of 50 gives 50 >= 50.
                        if (visibleItemCount + firstVisibleItem >= totalItemCount) {
                            // The flag is cleared before the request, so later scroll events skip
                            // loading until the view model sets it true again. The page number
                            // only advances when this check passes.
                            if (viewModel.showProgress) {
                                viewModel.showProgress = false
                                page++
                                viewModel.loadSounds(null, args.slug, page.toString(), false, null)
                            }
                        }
                    }
                }
            }
        })

        // The observers are bound to the view lifecycle, so they stop when the view is destroyed.
        viewModel.loadingLiveData.observe(viewLifecycleOwner, PlayListRowNavaFragmentCallback(this, 2))
        viewModel.messageLiveData.observe(viewLifecycleOwner, PlayListRowNavaFragmentCallback(this, 0))
        binding.imgPlaylist.setOnClickListener((ActionClickListener(this, 27)))
    }

    /** A sort picked in the filter dialog. */
    fun filterNava(sort: Int) = PlayListRowNavaFragmentCallback(this, 1).invoke(sort)

    /**
     * Non-NavaItem entries are dropped, and the list is empty when the adapter or its items are
     * null.
     */
    private val sounds get() = adapter?.items?.filterIsInstance<NavaItem>() ?: listOf()
    override fun onBindItem(position: Int, view: ItemSoundsListBinding, item: NavaItem) = setupSpinner(position, view, item, this)
    /**
     * The filtered list, rather than the adapter's raw items, is what gets handed to playback.
     */
    override fun onItemClick(position: Int, view: View, id: String, kind: Int) = playSong(position, view, id, kind, sounds)
    override fun onTitleClick(view: View, id: String, s: String?, title: String) = showItemMenu(view, id, s, title, true)
    override fun onLikeClick(position: Int, frmLike: FrameLayout, soundId: String) = onLikeClick(frmLike, soundId, sounds)
    override fun onItemAction(position: Int, view: View, id: String, adapterPosition: Int) = clickPlayAt(position, view, id, adapterPosition)
    /**
     * There is no row state to save here.
     */
    override fun saveRowState() {}
    override fun onEulogistClick(view: View, eulogistId: String?, soundType: String) {
        // Puts the eulogist id, which may be null, and the sound type into the destination's
        // argument bundle.
        findNavController().navigate(R.id.eulogistInformationFragment, bundleOf("eulogistId" to eulogistId, "soundType" to soundType))
    }
}
