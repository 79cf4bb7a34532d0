/*
 * Loads the child stories of one story row, picked by the slug in the navigation arguments, and
 * shows them as a two-column grid. onAttach starts the use case through executeUseCase and turns
 * each outcome into a state written to loadingState. onViewCreated then observes loadingState with
 * StateCallback and videoItems with a handler that rebuilds the grid. The request can start before
 * the view exists because LiveData hands its latest value to an observer when it becomes active,
 * so a result that arrives early is still drawn.
 */
package ir.norvizo.app.ui.videoListStoryRows

import app.errors.setNoInternet
import ir.norvizo.app.base.Error
import ir.norvizo.app.base.Loading
import ir.norvizo.app.base.Success
import android.content.res.Resources
import androidx.recyclerview.widget.GridLayoutManager
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.ui.callbacks.StateCallback
import ir.norvizo.R
import ir.norvizo.app.base.BaseFragment
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.databinding.FragmentVideoListBinding

class QuameTecFragment :
    BaseFragment<FragmentVideoListBinding, QuameTecViewModel>() {

    private val args by navArgs<QuameTecFragmentArgs>()

    override fun getLayoutId() = R.layout.fragment_video_list

    /**
     * Fragment-scoped, so the overridden viewModel below and the onAttach code share this one
     * instance and the state it holds.
     */
    private val videListViewModel by viewModels<QuameTecViewModel>()

    override val viewModel: QuameTecViewModel get() = videListViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Read on every attach, so a fragment that attaches again runs the use case again for the
        // same slug.
        val slug = args.slug
        // executeUseCase is a member of BaseViewModel's companion.
        with(BaseViewModel) {
            // Error outcomes go through setNoInternet, while failures keep both the throwable and
            // the HTTP-style status code in an Error state.
            videListViewModel.executeUseCase(
                fn = {
                    videListViewModel.videoStoryRowChildesUseCase.invoke(slug)
                },
                onSuccess = {
                    // StateObserver kind 2 copies the Success into videoItems.
                    videListViewModel.loadingState.value = Success<Any>(it.value)
                },
                onLoading = {
                    videListViewModel.loadingState.value = Loading<Any>()
                },
                onError = {
                    setNoInternet<Any>(it, videListViewModel.loadingState)
                },
                onFailure = {
                    videListViewModel.loadingState.value = Error<Any>(it.throwable, it.statusCode)
                }
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // StateCallback receives this fragment, so it can react to Loading, Success and Error on
        // screen.
        videListViewModel.loadingState.observe(viewLifecycleOwner, StateCallback(this))
        // Laid out as QuameTecPaginateFragment's first page (ViewStateObserver case 27).
        videListViewModel.videoItems.observe(viewLifecycleOwner) {
            // Resources.getSystem() gives the width of the whole display, not of the RecyclerView,
            // so the card sizes ignore any padding or margins.
            val screenWidth = Resources.getSystem().displayMetrics.widthPixels
            // A new layout manager and adapter are set on every emission, so each result replaces
            // the whole list instead of merging into it.
            binding.recyclerVideoItems.layoutManager = GridLayoutManager(requireContext(), 2)
            // The adapter takes height, then width. With integer division and a 1080 px screen,
            // the height is 1080/4*3 = 810 and the width is 1080/5 + 1080/4 = 216 + 270 = 486.
            binding.recyclerVideoItems.adapter = VideoStoryRowItemsListAdapter(
                it.items, videListViewModel.videoItemClickListener, screenWidth / 4 * 3, screenWidth / 5 + screenWidth / 4
            )
        }
    }
}
