/*
 * Shows a search box over a list of sounds, searching only within the type given in the navigation
 * arguments. The adapter's item list holds the results: a submitted query clears it and resets
 * paging, each emission of searchState is appended to it, and scrolling to the end asks the view
 * model for the next page. Three views take turns on screen: the search history list while typing,
 * the results list after a submit, and the playlist layout when the box is empty. Every playback
 * callback, the playlist load and onResume re-mark which result item is the current track.
 */
package ir.norvizo.app.ui.search.evroDex

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.Observable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ir.norvizo.R
import ir.norvizo.app.base.BaseFragment
import ir.norvizo.app.utils.WrapContentLinearLayoutManager
import ir.norvizo.app.utils.hide
import ir.norvizo.app.utils.show
import ir.norvizo.data.networking.requestModel.SearchModelRequest
import ir.norvizo.databinding.SearchFragmentBindingImpl
import ir.norvizo.domain.model.NavaItem
import ir.norvizo.domain.model.SearchHistory
import ir.norvizo.playerImplementation.util.MusicPlayerRemote
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SubSearchFragment: BaseFragment<SearchFragmentBindingImpl, SubSearchViewModel>() {



    companion object{
        const val DEFAULT_INDEX = 0
    }

    private var searchAdapter: SearchListAdapter? = null
    private var searchQueryCallback: Observable.OnPropertyChangedCallback? = null

    /**
     * Results page counter, starting at 1. It is reset on every new submission and incremented
     * just before each next-page request, then sent as a string.
     */
    private var pageNumber = 1
    /**
     * These three values are refreshed from the layout manager on each downward scroll and
     * compared to decide when the end of the list is reached.
     */
    private var  visibleItemCount:Int = 0
    private var  totalItemCount:Int = 0
    private var  firstVisibleItem:Int = 0
    private var layoutManager:WrapContentLinearLayoutManager? = null


    private val navArgs by navArgs<SubSearchFragmentArgs>()
    override val viewModel: SubSearchViewModel by viewModels()

    override fun layoutId(): Int  = R.layout.sub_search_fragment

    /**
     * The playlist is requested here, before the view exists. Its result arrives through
     * playListState, which onViewCreated observes to refresh the playing marks.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel.getPlayListItem(navArgs.slug)
    }

    /**
     * Playback may have changed while the fragment was off screen, so the marks are refreshed each
     * time it resumes.
     */
    override fun onResume() {
        super.onResume()
        updatePlayingState()
    }

    /**
     * The callback calls requireView(), so it is detached from the view model's field before the
     * view goes away, and a later query change cannot reach a destroyed view.
     */
    override fun onDestroyView() {
        searchQueryCallback?.let { viewModel.searchQuery.removeOnPropertyChangedCallback(it) }
        searchQueryCallback = null
        super.onDestroyView()
    }

    /**
     * Returns at once if the adapter has not been created or its items are null. Otherwise every
     * item is visited and re-marked, not only the ones whose state changed.
     */
    private fun updatePlayingState(){
        if (searchAdapter == null)return
        val items = searchAdapter!!.items ?: return
        for (navaItem in items){
            // 3 marks the item of the current track while it plays, 0 resets it
            if (MusicPlayerRemote.currentSong.id == navaItem.getId())
                navaItem.setSoundPLayMode(if (MusicPlayerRemote.isPlaying) 3 else 0)
            else navaItem.setSoundPLayMode(0)
            // Passing true as a payload lets the adapter rebind just the changed part of each row
            // instead of the whole row.
            searchAdapter!!.notifyItemChanged(items.indexOf(navaItem),true)
        }
    }

    override fun onPlaybackStateChanged() {
        updatePlayingState()
    }

    override fun onPlayingItemChanged() {
        updatePlayingState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The font is set on the SearchView's inner text field, which is reached through its
        // search_src_text id.
        val typeface = ResourcesCompat.getFont(requireContext(), R.font.regular)
        val textView = requireView().findViewById<SearchView>(R.id.searchView)
            .findViewById<View>(R.id.search_src_text) as TextView
        textView.typeface = typeface
        // When the view model changes searchQuery, the text is written into the SearchView with
        // submit set to true, so onQueryTextSubmit runs and starts a search.
        searchQueryCallback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                requireView().findViewById<SearchView>(R.id.searchView)
                    .setQuery(viewModel.searchQuery.get(), true)
            }
        }
        viewModel.searchQuery.addOnPropertyChangedCallback(searchQueryCallback!!)


        requireView().findViewById<SearchView>(R.id.searchView).setOnQueryTextListener(object :
            SearchView.OnQueryTextListener{
            override fun onQueryTextSubmit(newText: String?): Boolean {
                // Returning false on null lets the SearchView handle the submit itself.
                if (newText == null) return false
                (searchAdapter?.items as ArrayList<NavaItem>).clear()
                // The adapter list is cleared just before this reset, so the results from
                // searchState replace the old list instead of being added to it. The first request
                // carries no page field.
                pageNumber = 1
                viewModel.search(
                    SearchModelRequest(
                        filter = SearchModelRequest.Filter(
                            type = navArgs.type,
                        ),
                        q = newText
                    )
                )
                // The soft keyboard is hidden from the SearchView's window once the query is sent.
                if (requireView().findViewById<SearchView>(R.id.searchView) != null) {
                    val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                    imm?.hideSoftInputFromWindow(requireView().findViewById<SearchView>(R.id.searchView).windowToken, 0)
                }
                // The trimmed query is saved to history in the background while the views
                // switch.
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    (viewModel.addSearchHistoryUseCase.value).execute(SearchHistory(name = newText.trim()))
                }

                // A submit always shows the results list and hides both the history list and the
                // playlist layout.
                hide(requireView().findViewById<RecyclerView>(R.id.recyclerSearchHistory))
                show(requireView().findViewById<RecyclerView>(R.id.recyclerSounds))
                hide(requireView().findViewById<LinearLayout>(R.id.layoutPLayList))
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // With an empty box the fragment goes back to the playlist layout.
                if (newText.isNullOrEmpty()){
                    hide(requireView().findViewById<RecyclerView>(R.id.recyclerSearchHistory))
                    hide(requireView().findViewById<RecyclerView>(R.id.recyclerSounds))
                    show(requireView().findViewById<LinearLayout>(R.id.layoutPLayList))
                }
                else {
                    // The visible history list is rebuilt from pendingHistories using a
                    // case-insensitive substring match. The list is cut to three after each added
                    // match, so the first three matches in pending order are kept. For example,
                    // typing "ro" over Rock, Pop, Bronze, Rome and Iron shows Rock, Bronze and
                    // Rome.
                    val adapter = requireView().findViewById<RecyclerView>(R.id.recyclerSearchHistory).adapter as SearchHistoryAdapter
                    adapter.histories = emptyList()
                    if (newText.isEmpty())
                        adapter.histories = adapter.pendingHistories
                    else{
                        for (history in adapter.pendingHistories){
                            val searchQuery = newText.lowercase()
                            val compareString = history.getName().lowercase()
                            if (compareString.contains(searchQuery)){
                                adapter.histories = adapter.histories + history
                                adapter.histories = adapter.histories.take(3)
                            }
                        }
                    }
                    adapter.notifyDataSetChanged()
                    show(requireView().findViewById<RecyclerView>(R.id.recyclerSearchHistory))
                    hide(requireView().findViewById<RecyclerView>(R.id.recyclerSounds))
                    hide(requireView().findViewById<LinearLayout>(R.id.layoutPLayList))
                }
                return true
            }
        })


        // If results are on screen they stay visible; otherwise the playlist layout is shown. Both
        // branches return false, so the SearchView still runs its own close handling.
        requireView().findViewById<SearchView>(R.id.searchView).setOnCloseListener(object : SearchView.OnCloseListener{
            override fun onClose(): Boolean {
                return if(requireView().findViewById<RecyclerView>(R.id.recyclerSounds).visibility == View.VISIBLE) {


                    hide(requireView().findViewById<RecyclerView>(R.id.recyclerSearchHistory))
                    show(requireView().findViewById<RecyclerView>(R.id.recyclerSounds))
                    hide(requireView().findViewById<LinearLayout>(R.id.layoutPLayList))
                     false
                } else{
                    hide(requireView().findViewById<RecyclerView>(R.id.recyclerSearchHistory))
                    hide(requireView().findViewById<RecyclerView>(R.id.recyclerSounds))
                    show(requireView().findViewById<LinearLayout>(R.id.layoutPLayList))
                    false
                }
            }

        })


        // The layout manager is kept in a field so the scroll listener can read its counts.
        layoutManager = WrapContentLinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.recyclerSounds).layoutManager =
            layoutManager
        requireView().findViewById<RecyclerView>(R.id.recyclerSounds).setHasFixedSize(true)
        // A new adapter is created and attached only when none exists yet.
        if (searchAdapter == null) {
            searchAdapter = SearchListAdapter()
            requireView().findViewById<RecyclerView>(R.id.recyclerSounds).adapter = searchAdapter
        }

        requireView().findViewById<RecyclerView>(R.id.recyclerSounds).addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Only downward scrolling can trigger paging.
                    if (dy > 0) {


                        if (layoutManager != null){
                            visibleItemCount = layoutManager!!.childCount
                            totalItemCount = layoutManager!!.itemCount
                            firstVisibleItem = layoutManager!!.findFirstVisibleItemPosition()
                            // request the next page once the end of the list is reached
                            if (visibleItemCount + firstVisibleItem >= totalItemCount && viewModel.firstLoad){
                                viewModel.firstLoad = false
                                pageNumber++
                                viewModel.search(
                                    SearchModelRequest(
                                        filter = SearchModelRequest.Filter(
                                            type = navArgs.type,
                                        ),
                                        q = requireView().findViewById<SearchView>(R.id.searchView).query.toString(),
                                        page = pageNumber.toString()
                                    )
                                )
                            }
                        }

                    }
                }
            }
        )

        // Each emission is appended, not swapped in, which is how later pages extend the list. The
        // safe cast skips the append if the items are not an ArrayList.
        viewModel.searchState.observe(viewLifecycleOwner) { items ->
            (searchAdapter?.items as? ArrayList<NavaItem>)?.addAll(items)
            searchAdapter?.notifyDataSetChanged()
        }
        // Once the playlist loads, the playing marks on the results are refreshed.
        viewModel.playListState.observe(viewLifecycleOwner) {
            updatePlayingState()
        }
        }
    }
