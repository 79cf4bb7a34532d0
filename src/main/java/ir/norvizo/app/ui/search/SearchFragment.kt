/*
 * Runs the search screen: the query box, a grid of matching persons, and a list of sound items
 * that can be played, liked and opened. Query events reach viewModel through
 * SearchQueryTextListener and SearchQueryChangedCallback, and the result comes back on
 * loadingState. The observer here fills the person grid and appends sound items to an adapter that
 * the fragment keeps across view rebuilds. The playing marks on those items are recomputed from
 * MusicPlayerRemote on resume, on queue change and on service connection.
 */
package ir.norvizo.app.ui.search

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import app.search.callbacks.SearchScrollListener
import ir.norvizo.R
import ir.norvizo.app.ui.navaFilters.eulogist.GridEulogistAdapter
import ir.norvizo.domain.model.Eulogist
import ir.norvizo.app.base.BaseFragment
import ir.norvizo.app.base.Success
import ir.norvizo.app.ui.main.MainActivity
import ir.norvizo.app.ui.rows.NavaItemClickListener
import ir.norvizo.app.ui.playListRow.SoundsListAdapterBase
import ir.norvizo.app.utils.WrapContentLinearLayoutManager
import ir.norvizo.data.networking.requestModel.TripleSearchRequest
import ir.norvizo.databinding.ItemSoundsListBinding
import ir.norvizo.databinding.SearchFragmentBinding
import ir.norvizo.domain.model.NavaItem
import ir.norvizo.domain.model.TripleSearchModel
import ir.norvizo.playerImplementation.util.MusicPlayerRemote

@Suppress("UNUSED_PARAMETER")
class SearchFragment : BaseFragment<SearchFragmentBinding, SearchViewModel>(), NavaItemClickListener {
    var layoutManager: WrapContentLinearLayoutManager? = null
    /**
     * Created only when null in onViewCreated, so it outlives the view and keeps its items when
     * the view is rebuilt; SearchQueryTextListener clears it on each submit.
     */
    var adapter: SoundsListAdapterBase? = null
    /**
     * Set on the first onViewCreated, so focus and the forced keyboard happen once per fragment
     * instance and not again on a view rebuild.
     */
    private var searchFocusRequested = false
    /**
     * The callback registered on viewModel.searchQuery by the current view.
     */
    private var searchQueryCallback: SearchQueryChangedCallback? = null
    /**
     * The last Success whose items went into the retained adapter.
     */
    private var lastAddedState: Any? = null
    val args: SearchFragmentArgs by navArgs()
    /**
     * Replaced on each submit by SearchQueryTextListener and serialized by saveRowState.
     */
    var searchRequest = TripleSearchRequest()

    override val viewModel: SearchViewModel by viewModels()
    override fun getLayoutId(): Int = R.layout.search_fragment

    /**
     * Compares each NavaItem in the adapter with the player's current song: the match gets 3 while
     * the player is playing, and every other item gets 0. Each item is then notified with the
     * payload true.
     */
    private fun refreshPlayingState() {
        adapter?.items?.filterIsInstance<NavaItem>()?.forEach { item ->
            if (item.id == MusicPlayerRemote.currentSong.id) {
                item.soundPLayMode = if (MusicPlayerRemote.isPlaying) 3 else 0
            } else {
                item.soundPLayMode = 0
            }
            adapter?.let { adapter -> adapter.notifyItemChanged(adapter.items?.indexOf(item)!!, true) }
        }
    }

    override fun onResume() {
        super.onResume()
        refreshPlayingState()
    }

    override fun onQueueChanged() {
        refreshPlayingState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val typefaceRegular = ResourcesCompat.getFont(requireContext(), R.font.regular)
        //search
        binding.searchButton.setOnClickListener {
            //search click
        }
        if (!searchFocusRequested) {
            searchFocusRequested = true
            binding.searchView.requestFocus()
            if (isAdded) {
                val inputMethodManager =
                    requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                inputMethodManager?.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
            }
        }

        val searchEditText =
            binding.searchView.findViewById<TextView>(R.id.search_src_text)
        searchEditText.typeface = typefaceRegular
        // viewModel outlives the view, so the callback from an earlier view is removed before the
        // new one is added; otherwise each rebuild would stack one more callback writing to the
        // search box.
        searchQueryCallback?.let { viewModel.searchQuery.removeOnPropertyChangedCallback(it) }
        searchQueryCallback = SearchQueryChangedCallback(this)
        viewModel.searchQuery.addOnPropertyChangedCallback(searchQueryCallback!!)
        binding.searchView.setOnQueryTextListener(SearchQueryTextListener(this))
        // Returning true tells SearchView the close was handled, so it skips its own close
        // behaviour after viewModel.closeSearch.
        binding.searchView.setOnCloseListener { viewModel.closeSearch();true }

        // recycler
        layoutManager = WrapContentLinearLayoutManager(RecyclerView.VERTICAL)
        binding.secondRecycler.let { recycler ->
            recycler.layoutManager = layoutManager
            recycler.setHasFixedSize(true)
            if (adapter == null) adapter = SoundsListAdapterBase("search", this)
            recycler.adapter = adapter
        }
        binding.scrollView.setOnScrollChangeListener(SearchScrollListener(this))

        // Any state other than Success leaves the screen as it is.
        viewModel.loadingState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is Success<*> -> {
                    val result = state.data as TripleSearchModel
                    val adapter = adapter
                    if (result.persons.isNotEmpty()) {
                        // Persons are shown, and the result stored in viewModel.searchModel, only
                        // for the three known types. An empty persons list keeps whatever grid was
                        // shown before.
                        when (args.type) {
                            "nava" -> {
                                showPersons(result.persons, EulogistClickListener(state, this))
                                viewModel.searchModel.value = result
                            }

                            "qari" -> {
                                showPersons(result.persons, EulogistClickListener(state, this))
                                viewModel.searchModel.value = result
                            }

                            "lecture" -> {
                                showPersons(result.persons, EulogistClickListener(state, this))
                                viewModel.searchModel.value = result
                            }
                        }
                    }
                    // An empty doc list leaves the adapter untouched; a submit has already cleared
                    // it. A state already added is not added again when the view is rebuilt.
                    val alreadyAdded = state === lastAddedState
                    lastAddedState = state
                    // LiveData hands its last value to the observer of a new view, so without this
                    // identity check a rebuilt view would append the same items again.
                    if (!alreadyAdded && !result.navaItems?.itemList.isNullOrEmpty()) {
                        adapter?.addItems(result.navaItems?.itemList!!)
                    }
                }

                else -> {

                }
            }
        }

        //initView
        when (args.type) {
            "nava" -> {
                // Labels follow the search type; any other type leaves the layout's own texts.
                binding.countText.text = getString(R.string.eulogist)
                binding.footerText.text = getString(R.string.eulogist)
                binding.emptyText.text = getString(R.string.nava)
            }

            "qari" -> {
                binding.countText.text = getString(R.string.qary)
                binding.footerText.text = getString(R.string.qary)
                binding.emptyText.text = "قرآن"
            }

            "lecture" -> {
                binding.countText.text = getString(R.string.lecturer)
                binding.footerText.text = getString(R.string.lecturer)
                binding.emptyText.text = "سخنرانی"
            }
        }
    }

    /** Matching persons go to the persons list, and a tap opens that person's page. */
    private fun showPersons(persons: List<Eulogist>, listener: EulogistClickListener) {
        // The grid gets a copy of the list, the list itself, and a listener bound to the same
        // Success, so a tapped position indexes this result. A null type falls back to nava.
        binding.fourthRecycler.adapter = GridEulogistAdapter(ArrayList(persons), persons, listener, args.type ?: "nava", true)
    }

    override fun onItemClick(position: Int, view: View, id: String, playModel: Int) {
        // Plays from the NavaItems now in the adapter, or from an empty list when there is no
        // adapter yet.
        val displayItems = adapter?.items?.filterIsInstance<NavaItem>() ?: arrayListOf()
        playSong(position, view, id, playModel, displayItems)
    }

    override fun onLikeClick(position: Int, frmLike: FrameLayout, id: String) {
        onLikeClick(frmLike, id, adapter?.items?.filterIsInstance<NavaItem>())
    }

    override fun saveRowState() {
        // The page string is parsed and incremented, so "1" becomes "2". The whole request is then
        // written as JSON under searchLastQuery, and the playlist type is recorded as search.
        searchRequest.page = searchRequest.page.toInt().inc().toString()
        viewModel.preferences.putString("searchLastQuery", Gson().toJson(searchRequest))
        //save playlistType
        viewModel.preferences.putString("lastPlayListType", "search")
    }

    /**
     * Every occurrence of nava, qari and lecture is removed from the name to form the id, so
     * "qari7" becomes "7". Navigation goes through the activity's nav controller, and nothing
     * happens when that controller or its value is null.
     */
    override fun onEulogistClick(view: View, name: String?, type: String) {
        (requireActivity() as MainActivity).navControllerLiveData?.value?.navigate(
            R.id.eulogistInformationFragment,
            bundleOf(
                "eulogistId" to name?.replace("nava", "")?.replace("qari", "")?.replace("lecture", ""),
                "soundType" to type
            ),
            null
        )
    }

    override fun onItemAction(position: Int, view: View, id: String, playModel: Int) {
        //search item click
        requireView().clearFocus()
        // Focus leaves the search box before playback starts.
        clickPlayAt(position, view, id, playModel)
    }

    override fun onTitleClick(view: View, id: String, subtitle: String?, title: String) {
        showItemMenu(view, id, subtitle, title, true)
    }

    override fun onServiceConnected() {
        refreshPlayingState()
    }

    override fun onBindItem(position: Int, view: ItemSoundsListBinding, item: NavaItem) {
        setupSpinner(position, view, item, this)
    }
}
