/*
 * Shows a paged list of sounds filtered by the subject, style, person and album passed in the
 * navigation arguments. onAttach starts the first search through DraveNoViewModel, and an observer
 * on its filterState appends each loaded page to the SoundsListAdapterBase. A scroll listener asks
 * for the next page of 15 once the list nears its end, using viewModel.hasMorePages to keep a
 * second request from starting while one runs. Row clicks go to helpers of BaseFragment, and
 * refreshPlayingState keeps each row's play mode in step with MusicPlayerRemote.
 */
package ir.norvizo.app.ui.studioItems.draveNo

import android.content.Context
import android.os.Bundle
import android.support.v4.media.session.PlaybackStateCompat
import android.view.View
import android.widget.FrameLayout

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ir.norvizo.R
import ir.norvizo.app.utils.extentions.showMessage
import ir.norvizo.app.base.BaseFragment
import ir.norvizo.app.ui.main.MainActivity
import ir.norvizo.app.ui.rows.NavaItemClickListener
import ir.norvizo.app.ui.playListRow.SoundsListAdapterBase
import ir.norvizo.data.networking.requestModel.SearchModelRequest
import ir.norvizo.databinding.FragmentDraveNoBinding
import ir.norvizo.databinding.ItemSoundsListBinding
import ir.norvizo.domain.model.NavaItem
import ir.norvizo.playerImplementation.util.MusicPlayerRemote

class DraveNoFragment : BaseFragment<FragmentDraveNoBinding, DraveNoViewModel>(),
    NavaItemClickListener {
    override fun getLayoutId(): Int = R.layout.fragment_studio_nava
    override val viewModel by viewModels<DraveNoViewModel>()
    private val navArgs by navArgs<DraveNoFragmentArgs>()

    /**
     * These fields live on the fragment instance, so they outlast a destroyed view and keep the
     * loaded rows and paging position when the view is rebuilt.
     */
    var soundsAdapter: SoundsListAdapterBase? = null
    var visibleItemCount = 0
    var totalItemCount = 0
    var layoutManager: LinearLayoutManager? = null
    /**
     * Starts at 1 because the search made in onAttach counts as the first page.
     */
    var currentPage = 1

    override fun onBindItem(position: Int, view: ItemSoundsListBinding, item: NavaItem) {
        setupSpinner(position, view, item, this)
    }

    /**
     * Tells a first view creation from a later one, so the adapter is built only once.
     */
    var isInit = false
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // An empty argument is turned into null rather than an empty filter value, and the same
        // mapping is applied to every other filter field below.
        val s = navArgs.subjectId?.toMutableList()?.let {
            if (it.isNotEmpty()) {
                ArrayList<String>(it)
            } else null
        }
        // The first request carries no page or limit, unlike the paging request made from the
        // scroll listener.
        viewModel.search(
            SearchModelRequest(
                filter = SearchModelRequest.Filter(
                    subjects = s,
                    styles = navArgs.styleId?.let {
                        if (it.isNotEmpty()) {
                            listOf(it)
                        } else null
                    },
                    persone = navArgs.eulogistId?.let {
                        if (it.isNotEmpty()) {
                            it
                        } else null
                    },
                    albumId = navArgs.albumId?.let {
                        if (it.isNotEmpty()) {
                            it
                        } else null
                    })
            )
        )
    }

    override fun onResume() {
        super.onResume()
        // Guarded because refreshPlayingState walks the adapter rows, and the player may have
        // changed while the fragment was paused.
        if (soundsAdapter != null) {
            refreshPlayingState()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewRecreated = isInit
        if (!isInit) {
            soundsAdapter = SoundsListAdapterBase("studio", this)
            binding.recyclerNavaItems.adapter = soundsAdapter
            layoutManager = binding.recyclerNavaItems.layoutManager as LinearLayoutManager
            isInit = true
            // Each loaded page is appended, not replaced, so the list grows page by page in
            // request order.
            viewModel.filterState.observe(viewLifecycleOwner) { state ->
                when (state) {
                    is SearchRequest.Initial -> {}

                    is SearchRequest.Loading -> {}

                    is SearchRequest.Loaded -> {
                        if (state.data.itemList.isNotEmpty()) {
                            soundsAdapter?.addItems(state.data.itemList)
                        }
                    }

                    is SearchRequest.Failed -> {
                        // An error message is shown only when nothing is on screen yet; a failed
                        // later page leaves the rows already shown without a message.
                        if (soundsAdapter?.items.isNullOrEmpty()) {
                            showMessage(state.resultState.message)
                        }
                    }

                    else -> {}
                }
            }
        }
        // load the next page when scrolling down reaches the end of the list
        binding.recyclerNavaItems.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only downward scrolling can trigger paging.
                if (dy > 0) {
                    layoutManager?.let { curLayoutManager ->
                        visibleItemCount = curLayoutManager.childCount
                        totalItemCount = curLayoutManager.itemCount
                        val pastVisibleItems =
                            curLayoutManager.findLastVisibleItemPosition()
                        // childCount is added to the last visible position, so this fires a little
                        // before the true end: with 6 rows on screen, last visible position 9 and
                        // 15 items, 6 + 9 = 15 meets the total.
                        if (visibleItemCount + pastVisibleItems >= totalItemCount) {
                            if (viewModel.hasMorePages) {
                                // Cleared at once so that further scroll events do not queue the
                                // same page again before search runs.
                                viewModel.hasMorePages = false

                                // Rounds totalItems up to whole pages of 15: 31 items give (31 +
                                // 14) / 15 = 3 pages, so from currentPage 2 page 3 is requested.
                                // With 30 items, 44 / 15 = 2 pages, so no request follows page 2.
                                // filterResults was filled by the search that loaded the rows now
                                // being scrolled.
                                if ((viewModel.filterResults.value!!.totalItems + 14) / 15 > currentPage) {
                                    currentPage += 1

                                    viewModel.search(
                                        SearchModelRequest(
                                            page = currentPage.toString(),
                                            limit = "15",
                                            filter = SearchModelRequest.Filter(
                                                subjects = navArgs.subjectId?.toMutableList()
                                                    ?.let {
                                                        if (it.isNotEmpty()) {
                                                            ArrayList<String>(it)
                                                        } else null
                                                    },
                                                styles = navArgs.styleId?.let {
                                                    if (it.isNotEmpty()) {
                                                        listOf(it)
                                                    } else null
                                                },
                                                albumId = navArgs.albumId?.let {
                                                    if (it.isNotEmpty()) {
                                                        it
                                                    } else null
                                                },
                                                persone = navArgs.eulogistId?.let {
                                                    if (it.isNotEmpty()) {
                                                        it
                                                    } else null
                                                })
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }
        })

        // On a rebuilt view the observer is registered again for the new viewLifecycleOwner.
        // Because the view model resets filterState to NoState after each success, this new
        // observer does not add an already-loaded page a second time.
        if (viewRecreated) viewModel.filterState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is SearchRequest.Initial -> {}

                is SearchRequest.Loading -> {}

                is SearchRequest.Loaded -> {
                    if (state.data.itemList.isNotEmpty()) {
                        soundsAdapter?.addItems(state.data.itemList)
                    }
                }

                is SearchRequest.Failed -> {
                    if (soundsAdapter?.items.isNullOrEmpty()) {
                        showMessage(state.resultState.message)
                    }
                }

                else -> {}
            }
        }

    }

    override fun onItemClick(position: Int, view: View, id: String, type: Int) {
        // Only NavaItem entries from the adapter are passed on as the list to play from.
        playSong(position, view, id, type, soundsAdapter?.items?.filterIsInstance<NavaItem>() ?: emptyList())
    }

    override fun onLikeClick(position: Int, frmLike: FrameLayout, id: String) {
        onLikeClick(frmLike, id, soundsAdapter?.items?.filterIsInstance<NavaItem>())
    }

    override fun onServiceDisconnected() {}

    /** A studio list keeps no play list state to restore. */
    override fun saveRowState() {}

    override fun onEulogistClick(view: View, eulogistId: String?, soundType: String) {
        (requireActivity() as MainActivity).navControllerLiveData?.value?.let {
            // Every occurrence of the three prefixes is removed from the id, so "nava12" is sent
            // as "12".
            it.navigate(
                R.id.eulogistInformationFragment,
                bundleOf(
                    "eulogistId" to eulogistId?.replace("nava", "")?.replace("qari", "")
                        ?.replace("lecture", ""),
                    "soundType" to soundType
                )
            )
        }
    }

    override fun onItemAction(position: Int, view: View, id: String, type: Int) {
        clickPlayAt(position, view, id, type)
    }

    override fun onTitleClick(view: View, id: String, mediaId: String?, title: String) {
        showItemMenu(view, id, mediaId, title, true)
    }

    override fun onServiceConnected() {
        super.onServiceConnected()
        // Once the player service connects, the current song and play state can be read, so the
        // rows are brought up to date.
        refreshPlayingState()
    }

    fun refreshPlayingState() {
        // Every NavaItem row is set to STATE_PLAYING only if its id matches the current song and
        // the player is playing. Every other row is set to STATE_NONE. Each row is then redrawn
        // with a partial-update payload of true.
        soundsAdapter?.items?.filterIsInstance<NavaItem>()?.forEach { item: NavaItem ->
            if (item.id == MusicPlayerRemote.currentSong.id) {
                if (MusicPlayerRemote.isPlaying) {
                    item.soundPLayMode = PlaybackStateCompat.STATE_PLAYING
                    soundsAdapter?.let { adapter ->
                        adapter.items?.indexOf(item).let {
                            adapter.notifyItemChanged(it!!, true)
                        }
                    }
                } else {
                    item.soundPLayMode = PlaybackStateCompat.STATE_NONE
                    soundsAdapter?.let { adapter ->
                        adapter.items?.indexOf(item).let {
                            adapter.notifyItemChanged(it!!, true)
                        }
                    }
                }
            } else {
                item.soundPLayMode = PlaybackStateCompat.STATE_NONE
                soundsAdapter?.let { adapter ->
                    adapter.items?.indexOf(item).let {
                        adapter.notifyItemChanged(it!!, true)
                    }
                }
            }
        }
    }
}
