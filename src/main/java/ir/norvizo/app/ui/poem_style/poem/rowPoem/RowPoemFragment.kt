/*
 * Shows a paged list of poems for the slug in the navigation arguments and marks the one the music
 * player is playing. The first page is requested in onAttach. Each page the view model emits is
 * appended to the adapter. A scroll listener asks for the next page when the end of the list comes
 * near. The view model's initialLoad flag gates these requests: the fragment clears it before each
 * one. The play marks are worked out again on resume, on queue change, on service connection and
 * after each page. The loading state shows or hides an overlay, and errors appear as toasts.
 */
package ir.norvizo.app.ui.poem_style.poem.rowPoem

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import ir.norvizo.R
import ir.norvizo.app.base.BaseFragment
import ir.norvizo.app.base.Loading
import ir.norvizo.app.ui.poem_style.poem.elroVel.ElroVelListAdapter
import ir.norvizo.app.utils.WrapContentLinearLayoutManager
import ir.norvizo.app.utils.hideLoading
import ir.norvizo.app.utils.showLoading
import ir.norvizo.databinding.RowPoemFragmentBinding
import ir.norvizo.playerImplementation.util.MusicPlayerRemote

class RowPoemFragment : BaseFragment<RowPoemFragmentBinding, RowPoemViewModel>() {


        /**
         * Kept as a field so the scroll listener can read its child and item counts.
         */
        private var layoutManager: WrapContentLinearLayoutManager?=null
        private var adapter: ElroVelListAdapter?=null
        /**
         * Both counts hold values from the last downward scroll and are read only inside that same
         * callback.
         */
        private var childCount = 0
        private var itemCount = 0
        private val navArgs: RowPoemFragmentArgs by navArgs()
        override val viewModel: RowPoemViewModel by viewModels()
        /**
         * Number of the last page asked for; the request in onAttach passes no page, so the first
         * scroll load asks for page 2.
         */
        private var page = 1

        /**
         * Takes the play state from MusicPlayerRemote for every displayed song and redraws each
         * row with the payload true. Does nothing if there is no adapter yet or its displayedItems
         * is null.
         */
        private fun updatePlayModes() {
                adapter?.let {
                        val songs = it.displayedItems ?: return
                        for (song in songs) {
                                // 3 marks the song that is playing, 0 every other one
                                song.soundPLayMode = if (song.id == MusicPlayerRemote.currentSong.id) {
                                        if (MusicPlayerRemote.isPlaying)
                                                3
                                        else
                                                0
                                } else {
                                        0
                                }
                                // indexOf returns the position of the first element equal to song.
                                val index = songs.indexOf(song)
                                it.notifyItemChanged(index, true)
                        }

                }
        }

        override fun getLayoutId(): Int {
                return R.layout.row_poem_fragment
        }


        override fun onAttach(context: Context) {
                super.onAttach(context)
                // Asked for in onAttach, not onViewCreated, so a view made again while the
                // fragment stays attached does not fetch the first page again.
                viewModel.getPoems(navArgs.slug)
        }

        override fun onResume() {
                super.onResume()
                // The adapter is null until the first onViewCreated, so there is nothing to mark
                // before then.
                if (adapter != null) {
                        updatePlayModes()
                }
        }

        /**
         * The current song may differ after a queue change, so the marks are worked out again.
         */
        override fun onQueueChanged() {
                updatePlayModes()
        }

        override fun onServiceConnected() {
                updatePlayModes()
        }


        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
                super.onViewCreated(view, savedInstanceState)
                binding.imageView.setOnClickListener {
                        requireActivity().onBackPressed()
                }

                // setHasFixedSize tells RecyclerView that adapter changes do not change its own
                // size.
                layoutManager = WrapContentLinearLayoutManager(RecyclerView.VERTICAL)
                binding.recyclerView.layoutManager = layoutManager
                binding.recyclerView.setHasFixedSize(true)
                if (adapter == null) {
                        adapter = ElroVelListAdapter()
                        binding.recyclerView.adapter = adapter
                        // Observed by the fragment, not its view, so a view made again gets no
                        // second copy of the pages already drawn.
                        viewModel.poems.observe(this) {
                                // Each emission is appended rather than replacing the list, so
                                // pages pile up in the order they arrive, and the marks then cover
                                // the new rows.
                                adapter?.addItems(it.items)
                                updatePlayModes()
                        }
                }

                binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                                super.onScrolled(recyclerView, dx, dy)
                                // Only downward scrolls can start a load; the layout pass reports
                                // dy 0, so it never does.
                                if (dy > 0) {
                                        val mLayoutManager = layoutManager
                                        if (mLayoutManager != null) {
                                                childCount = mLayoutManager.childCount
                                                itemCount = mLayoutManager.itemCount

                                                // With 5 children, last visible 15 and 20 items,
                                                // 5 + 15 >= 20 starts a load.
                                                val lastVisibleItem = mLayoutManager.findLastVisibleItemPosition()
                                                if (childCount + lastVisibleItem >= itemCount) {
                                                        // While initialLoad stays false, further scroll
                                                        // events near the end start no more requests.
                                                        if (viewModel.initialLoad) {
                                                                viewModel.initialLoad = false
                                                                // The page is increased before the request, so after
                                                                // page 1 the call asks for "2", passed as a String.
                                                                page += 1
                                                                viewModel.getPoems(navArgs.slug, page = page.toString())

                                                        }
                                                }
                                        }
                                }
                        }
                })


                // Any Loading value shows the overlay; every other state hides it.
                viewModel.loadingState.observe(viewLifecycleOwner) {
                        if (it is Loading<*>) {
                                showLoading(binding.loadingState)
                        } else {
                                hideLoading(binding.loadingState)
                        }
                }


                // Each error is shown as its toString text in a short toast, on the view's
                // lifecycle.
                viewModel.error.observe(viewLifecycleOwner) {
                        Toast.makeText(requireContext(), it.toString(), Toast.LENGTH_SHORT).show()
                }

        }

        companion object {
                private const val DEFAULT_INDEX: Int = 0
        }
}
