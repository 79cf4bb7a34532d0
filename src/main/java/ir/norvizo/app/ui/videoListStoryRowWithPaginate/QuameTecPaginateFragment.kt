/*
 * Shows a paginated grid of video stories for one subject taken from the navigation arguments. The
 * first page is requested on attach with the view model's page counter. A scroll listener asks for
 * the next page as the user nears the end of the list. The view model holds the page number and
 * the loadingMore flag. The fragment raises the page and sets the flag before each extra request,
 * so repeated scroll events don't send the same page twice.
 */
package ir.norvizo.app.ui.videoListStoryRowWithPaginate

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ir.norvizo.R
import ir.norvizo.app.base.BaseFragment
import app.garranor.ViewStateObserver
import ir.norvizo.app.ui.videoListStoryRows.VideoStoryRowItemsListAdapter
import ir.norvizo.databinding.FragmentVideoListBinding

class QuameTecPaginateFragment :
    BaseFragment<FragmentVideoListBinding, QuameTecPaginateViewModel>() {
    var layoutManager: GridLayoutManager? = null
    var adapter: VideoStoryRowItemsListAdapter? = null
    private var visibleItemCount = 0
    private var totalItemCount = 0

    private val navArgs: QuameTecPaginateFragmentArgs by navArgs()
    override val viewModel: QuameTecPaginateViewModel by viewModels()

    override fun getLayoutId() = R.layout.fragment_video_list

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Uses viewModel.page, which starts at 1, so the first request is page 1 for the subject
        // id from the navigation arguments.
        viewModel.loadVideoStories(viewModel.page, navArgs.subjectId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        viewModel.loading.observe(viewLifecycleOwner) { ViewStateObserver(this, 27).invoke(it) }
        binding.recyclerVideoItems.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only downward scrolls are checked, so scrolling back up never starts a request.
                if (dy > 0) { //check for scroll down
                    layoutManager?.run {
                        visibleItemCount = childCount
                        totalItemCount = itemCount
                        val lastVisibleItem: Int = findLastVisibleItemPosition()
                        // Fires near the end of the list. With 10 children, last visible position
                        // 15 and 25 items, 10 + 15 = 25 reaches the total and the next page is
                        // requested.
                        if (visibleItemCount + lastVisibleItem >= totalItemCount) {
                            if (!viewModel.loadingMore) {
                                viewModel.loadingMore = true
                                viewModel.page++
                                viewModel.loadVideoStories(viewModel.page, navArgs.subjectId)
                            }
                        }
                    }
                }
            }
        })
    }


}
