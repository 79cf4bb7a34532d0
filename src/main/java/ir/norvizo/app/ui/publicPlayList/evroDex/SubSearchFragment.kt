/*
 * Shows a playlist's items as a two-column grid. On attach it copies the navigation arguments into
 * the view model and asks it to load the playlist when a slug was given. Once the view exists, it
 * watches the view model's playlist state and builds a fresh adapter on each Success.
 */
package ir.norvizo.app.ui.publicPlayList.evroDex

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import ir.norvizo.R
import ir.norvizo.app.base.BaseFragment
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.app.base.Success
import ir.norvizo.app.ui.search.evroDex.SubSearchFragmentArgs
import ir.norvizo.databinding.SubSearchFragmentBinding
import ir.norvizo.domain.model.PlayListModel

class SubSearchFragment : BaseFragment<SubSearchFragmentBinding, SubSearchViewModel>() {

    private val navArgsLazy by navArgs<SubSearchFragmentArgs>()
    private val viewModelLazy by viewModels<SubSearchViewModel>()

    override val viewModel: SubSearchViewModel
        get() = viewModelLazy

    override fun getLayoutId(): Int = R.layout.sub_search_fragment


    override fun onAttach(context: Context) {
        super.onAttach(context)
        val playListId = navArgsLazy.slug
        // The !! throws if no type argument was passed, before any loading starts.
        viewModelLazy.searchQuery = navArgsLazy.type!!
        // The title is read from the raw arguments bundle, not the generated args class, and falls
        // back to an empty string.
        viewModelLazy.lastQuery = arguments?.getString("title").orEmpty()
        // Items are only loaded when a playlist id was passed in
        if (playListId != null) {
            viewModelLazy.getPlayListItem(playListId)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observer is tied to viewLifecycleOwner, so binding is touched only while the view
        // exists; states other than Success are ignored.
        viewModelLazy.playListState.observe(viewLifecycleOwner) { state ->
            if (state is Success<*>) {
                val items = state.data as List<PlayListModel>?
                binding.primaryList.apply {
                    layoutManager = GridLayoutManager(requireContext(), 2)
                    setHasFixedSize(true)
                    // If the data is null, the grid keeps its layout but gets no adapter, so
                    // nothing is shown.
                    if (items != null) {
                        adapter = PlayListItemAdapter().apply {
                            this.items = items
                            // Clicks are passed to the view model's handler.
                            this.clickListener = viewModelLazy.onPlayListItemClicked
                            this.displayMetrics = Resources.getSystem().displayMetrics
                        }
                    }
                }
            }
        }
    }

    companion object {
        const val defaultIndex = 0
    }
}
