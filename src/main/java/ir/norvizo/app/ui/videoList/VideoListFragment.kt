/*
 * Shows a list of video stories for the slug passed in the navigation arguments. The first page is
 * requested in onAttach, using the view model's current page. Once the view exists, each
 * loadingState value is rendered: a Success is copied into stories before the state is handed to a
 * ViewStateObserver. A scroll listener on the recycler reacts to scrolling.
 */
package ir.norvizo.app.ui.videoList

import ir.norvizo.app.base.Success
import ir.norvizo.domain.model.VideoListStoryModel
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import ir.norvizo.R
import ir.norvizo.app.base.BaseFragment
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.databinding.FragmentVideoListBinding

/**
 * A fragment representing a list of Items.
 */
class VideoListFragment : BaseFragment<FragmentVideoListBinding, VideoListViewModel>() {

    private val navArgs: VideoListFragmentArgs by navArgs()
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs before the view exists, so the request starts as soon as the fragment attaches;
        // currentPage is sent as a string.
        videoListViewModel.getVideoStories(navArgs.slug, videoListViewModel.currentPage.toString())
    }

    private val videoListViewModel: VideoListViewModel by viewModels()
    override val viewModel: VideoListViewModel get() = videoListViewModel

    override fun getLayoutId(): Int = R.layout.fragment_video_list



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed and resume with a
        // new view.
        videoListViewModel.loadingState.observe(viewLifecycleOwner) { renderState(it) }
        initEndlessRecyclerView()
    }

    /** A loaded page becomes the screen's stories, laid out by the state dispatcher (case 25). */
    private fun renderState(state: Any?) {
        // The cast accepts a null payload, and any non-Success state leaves stories unchanged.
        if (state is Success<*>) videoListViewModel.stories.value = state.data as VideoListStoryModel?
        app.garranor.ViewStateObserver(this, 25).invoke(state)
    }

    private fun initEndlessRecyclerView() {
        binding.recyclerVideoItems.addOnScrollListener(object:
            RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only downward scrolls, where dy is positive, pass this check.
                if (dy > 0) {

                }
            }
        })
    }

}
