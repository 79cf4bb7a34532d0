/*
 * Lists one person's albums and, for the "lecture" sound type, loads filtered subject results page
 * by page as the user scrolls. The constructor puts the ids into the arguments, and getters read
 * them back. onAttach starts the first load: page 1 of the filter search with a limit of 40 for
 * lectures, or a single getPersonAlbum call for any other type. onViewCreated must set the view
 * model's layoutManager before the scroll listener can read it. The filterState observer clears
 * isLoading, which allows the next page to be requested.
 */
package ir.norvizo.app.ui.eulogist.album

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ir.norvizo.R
import ir.norvizo.app.base.BaseFragment
import ir.norvizo.app.utils.WrapContentLinearLayoutManager
import ir.norvizo.data.networking.requestModel.SearchModelRequest
import ir.norvizo.databinding.FragmentPersonAlbumBinding

class PersonAlbumFragment() : BaseFragment<FragmentPersonAlbumBinding, PersonAlbumViewModel>() {
    /** The values ride in the arguments, so a fragment that the framework restores keeps them. */
    constructor(personId: String, firstExtra: String?, secondExtra: String?, soundType: String) : this() {
        arguments = bundleOf("personId" to personId, "firstExtra" to firstExtra, "secondExtra" to secondExtra, "soundType" to soundType)
    }
    /**
     * A missing personId becomes an empty string. The two extras stay null until onAttach replaces
     * them with "".
     */
    private val personId: String get() = arguments?.getString("personId") ?: ""
    private val firstExtra: String? get() = arguments?.getString("firstExtra")
    private val secondExtra: String? get() = arguments?.getString("secondExtra")
    /**
     * An empty soundType does not equal "lecture", so it takes the album path.
     */
    private val soundType: String get() = arguments?.getString("soundType") ?: ""

    override val viewModel: PersonAlbumViewModel by viewModels()
    private var visibleItemCount = 0
    private var totalItemCount = 0

    companion object {
        private const val zeroValue = 0
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_person_album
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel
        if(soundType == "lecture"){
            // The first page is requested only when the view model holds no filter results yet, so
            // a view model kept by viewModels() does not fetch page 1 again.
            if (viewModel.filterLiveData.value == null) {
                viewModel.getFilterItem(
                    SearchModelRequest(
                        limit = "40",
                        path = "subjects",
                        filter = SearchModelRequest.Filter(
                            persone = personId,
                            type = soundType,
                            pageForFilter = "1"
                        )
                    )
                )
            }
        }
        else {
            // This path has no paging, because the scroll listener only loads more pages for
            // lectures.
            viewModel.getPersonAlbum(personId = personId, searchQuery = firstExtra ?: "", filterQuery = secondExtra ?: "")
            }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.layoutManager = WrapContentLinearLayoutManager(LinearLayoutManager.VERTICAL)
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only downward scrolls (dy > 0) can ask for more rows.
                if (soundType == "lecture" && dy > 0 && viewModel.layoutManager != null) {
                    visibleItemCount = viewModel.layoutManager!!.childCount
                    totalItemCount = viewModel.layoutManager!!.itemCount
                    val lastVisibleItemPosition = viewModel.layoutManager!!.findLastVisibleItemPosition()

                    // This adds the number of visible rows to the last visible position. With 10
                    // rows on screen, last position 30 and 40 items in total, 40 >= 40 is true, so
                    // the fetch starts before the last row appears. The isLoading check stops a
                    // second request while one is still loading.
                    if (visibleItemCount + lastVisibleItemPosition >= totalItemCount && !viewModel.isLoading) {
                        viewModel.isLoading = true
                        // The page is raised before the request, so the request carries the new
                        // number.
                        viewModel.page += 1
                        viewModel.getFilterItem(
                            SearchModelRequest(
                                limit = "40",
                                path = "subjects",
                                filter = SearchModelRequest.Filter(
                                    persone = personId,
                                    type = soundType,
                                    pageForFilter = viewModel.page.toString()
                                )
                            )
                        )
                    }
                }
            }
        })
        // Every filterState emission clears the flag, whatever it holds.
        viewModel.filterState.observe(viewLifecycleOwner) {
            viewModel.isLoading = false
        }

    }

}
