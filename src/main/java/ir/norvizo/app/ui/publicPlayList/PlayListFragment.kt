/*
 * Shows a public playlist. The view model fetches the list when the fragment attaches. Each list
 * emission replaces the recycler's adapter with a fresh PlayListItemAdapter that shares the view
 * model's click handler. Loading state goes to StateCallback.
 */
package ir.norvizo.app.ui.publicPlayList

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.ui.callbacks.StateCallback
import ir.norvizo.R
import ir.norvizo.app.base.BaseFragment
import ir.norvizo.databinding.PublicPlaylistFragmentBinding

class PlayListFragment(val playListId: String? = null) :
    BaseFragment<PublicPlaylistFragmentBinding, PlaylistViewModel>() {
    lateinit var adapter: PlayListItemAdapter
    override val viewModel: PlaylistViewModel by viewModels()
    override fun getLayoutId(): Int = R.layout.public_playlist_fragment

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // With no id given, nothing is fetched, and the recycler shows nothing until the view
        // model emits.
        playListId?.let {
            viewModel.fetchPlayList(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.loadingState.observe(viewLifecycleOwner,
            Observer {
                StateCallback(this).invoke(it)
            })
        viewModel.playListItems.observe(viewLifecycleOwner) { items ->
            adapter = PlayListItemAdapter().also {
                it.items = items
                it.clickListener = viewModel.onPlayListItemClicked
            }
            binding.playlistRecycler.adapter = adapter
        }
    }
}
