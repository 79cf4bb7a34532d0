/*
 * Shows a paged list of downloaded items for one query string and marks which row is playing. The
 * query comes from the constructor or from the "query" argument, and onAttach asks the view model
 * for a first page of 20 items when its list is still empty. Each result on resultLiveData clears
 * the view model's isLoading flag. The scroll listener sets that flag again before asking for the
 * next page, so scrolling starts no new request until a result arrives. updatePlayingStates reads
 * MusicPlayerRemote and rewrites each row's soundPLayMode on resume and when the service connects.
 */
package ir.norvizo.app.ui.profile.downloaded.downloadedNava

import ir.norvizo.app.ui.profile.downloadedNava.DownloadedItemModel
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ir.norvizo.R
import ir.norvizo.app.base.BaseFragment
import ir.norvizo.data.networking.requestModel.GetDownloadedReqModel
import ir.norvizo.databinding.DownloadedNavaFragmentBinding
import ir.norvizo.playerImplementation.util.MusicPlayerRemote

class DownloadedNavaFragment (val query: String? = null ): BaseFragment<DownloadedNavaFragmentBinding, DownloadedNavaViewModel>(){
    override val viewModel: DownloadedNavaViewModel by viewModels()
    override fun getLayoutId(): Int = R.layout.downloaded_nava_fragment
    var adapter: SoundsListAdapterDownloadedNava? = null
    /**
     * Read by the scroll listener; while it is null, scrolling never loads more pages.
     */
    var layoutManager: LinearLayoutManager? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A fragment rebuilt by the system gets no constructor argument, so query would be null
        // then; copying it into arguments keeps it across recreation.
        query?.let { q -> (arguments ?: Bundle().also { b -> arguments = b }).putString("query", q) }
        (query ?: arguments?.getString("query"))?.let {
            viewModel.searchQuery = it
            viewModel.apply {
                // Load the first page only when nothing has been loaded yet
                if (downloadedItems.value.isNullOrEmpty()) {
                    // Offset here is always 0, since the list is null or empty.
                    getOnlineNava(
                        GetDownloadedReqModel(
                            page = page,
                            type = searchQuery,
                            offset = downloadedItems.value?.size ?: 0,
                            pageSize = 20
                        )
                    )
                }
            }
        }
    }
    /**
     * Sets soundPLayMode to 3 on the row whose id matches the current song while the player plays,
     * and to 0 on every other row. It then notifies each row with payload true, so RecyclerView
     * can do a partial rebind.
     */
    fun updatePlayingStates() {
        if (binding.recyclerView !=null) {
            if (binding.recyclerView.adapter != null) {
                (binding.recyclerView.adapter as SoundsListAdapterDownloadedNava).apply {
                    items?.forEach { it ->
                        if (it.navaItems?.id == MusicPlayerRemote.currentSong.id) {
                            if (MusicPlayerRemote.isPlaying) {
                                it.navaItems?.soundPLayMode = 3
                                notifyItemChanged(items.indexOf(it), true)
                            } else {
                                it.navaItems?.soundPLayMode = 0
                                notifyItemChanged(items.indexOf(it), true)
                            }
                        } else {
                            it.navaItems?.soundPLayMode = 0
                            notifyItemChanged(items.indexOf(it), true)
                        }
                    }
                }
            }
        }
    }
    /**
     * Rows are recomputed here so they match the player when the fragment becomes visible again.
     */
    override fun onResume() {
        super.onResume()
        updatePlayingStates()
    }
    override fun onServiceConnected() {
        updatePlayingStates()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.resultLiveData.observe(viewLifecycleOwner) {
            // isLoading is cleared for every result, page or not. A non-Success state also reaches
            // the observer below, because the cast gives null data; only a Success with non-list
            // data is skipped.
            viewModel.isLoading = false
            // A loaded page reaches the list through the shared observer (18); saveNavaItems' reply
            // shares this LiveData and is no page.
            if ((it as? ir.norvizo.app.base.Success<*>)?.data.let { data -> data == null || data is List<*> })
                app.garranor.ViewStateObserver(this, 18).invoke(it)
        }

        val onScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only downward scrolls can trigger loading.
                if (dy > 0) {
                    layoutManager?.let { layoutManager ->
                        viewModel.apply {
                            // Here nextPage, pageSize and totalPages hold the visible child count,
                            // the total item count and the first visible position.
                            nextPage = layoutManager.childCount
                            pageSize = layoutManager.itemCount
                            totalPages = layoutManager.findFirstVisibleItemPosition()
                            // This is true once the last item is on screen. For example, with 8
                            // visible rows starting at position 12 out of 20 items, 8 + 12 >= 20
                            // loads the next page.
                            if (nextPage + totalPages >= pageSize) {
                                if (!viewModel.isLoading) {
                                    viewModel.isLoading = true
                                    // page is advanced before the request, and the offset is the
                                    // number of items the adapter already holds.
                                    viewModel.page += 1
                                    viewModel.getOnlineNava(
                                        GetDownloadedReqModel(
                                            page = viewModel.page,
                                            type = viewModel.searchQuery ?: "",
                                            offset = adapter?.items?.size ?: 0,
                                            pageSize = 20,
                                            getOnlineItems = viewModel.isRefreshing
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        binding.recyclerView.addOnScrollListener(onScrollListener)
    }

}
