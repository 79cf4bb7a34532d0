/*
 * Shows a grid of video stories. On attach it asks StoryViewModel to load them, using the
 * constructor id if it is given and the navigation slug otherwise. Each emission of stories
 * installs a fresh NavaStoryGridListAdapter, and the app bar is sized from the screen width.
 */
package ir.norvizo.app.ui.story

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import ir.norvizo.R
import ir.norvizo.app.base.BaseFragment
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.databinding.FragmentStoryBinding

class StoryFragment(
    private val _storyId: String? = null,
) : BaseFragment<FragmentStoryBinding, StoryViewModel>() {
    var adapter: NavaStoryGridListAdapter? = null
    private val storyViewModel: StoryViewModel by viewModels()
    override val viewModel: StoryViewModel get() = storyViewModel

    private val navArgs: StoryFragmentArgs by navArgs()

    override fun getLayoutId(): Int {
        return R.layout.fragment_story
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A null or empty id falls back to the slug from the navigation arguments.
        if (!_storyId.isNullOrEmpty())
            storyViewModel.getVideoStories(_storyId)
        else {
            // Missing arguments or a null slug throw here, and the catch leaves the screen without
            // a load request.
            try {
                storyViewModel.getVideoStories(navArgs.slug!!)
            } catch (_: Exception) {
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        storyViewModel.loadingState.observe(viewLifecycleOwner) {
        }
        // The row's story groups, each opening its video list (AdapterItemClickListener kind 2)
        storyViewModel.stories.observe(viewLifecycleOwner) { story ->
            story?.let {
                // Each emission replaces the adapter instead of updating the existing one.
                adapter = NavaStoryGridListAdapter(it.items, storyViewModel.onStoryItemClickListener)
                binding.recyclerView.adapter = adapter
            }
        }

        // The app bar spans the screen width with a fixed aspect ratio
        val displayMetrics = Resources.getSystem().displayMetrics
        with(binding.appBar) {
            layoutParams.also {
                it.width = displayMetrics.widthPixels
                // On a screen 1080 pixels wide, this gives 1080 / 1.36 ≈ 794 pixels after
                // truncation.
                it.height = (it.width / 1.36).toInt()
            }.also {
                layoutParams = it
            }
        }
    }
}
