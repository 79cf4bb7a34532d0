/*
 * Shows meeting sessions that match a search request kept in an activity-scoped SharedViewModel,
 * and loads further pages as the user scrolls down. The shared model is fetched on attach, where
 * an empty query defaults to the "newest" label. On detach the filters, query, filter and sort are
 * reset so the next visit starts clean. Chip clicks and state updates go to handler objects built
 * with this fragment and an index. Scroll paging writes the next page into the shared request and
 * asks this fragment's view model to load it, guarded by the view model's canLoadMore flag.
 */
package ir.norvizo.app.ui.filterMeetings.filterNavabank.filterNava

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.observers2.FilterChipClickListener
import app.observers2.FilterSessionStateHandler
import com.google.android.material.chip.Chip
import ir.norvizo.R
import ir.norvizo.app.base.BaseFragment
import ir.norvizo.app.ui.filterMeetings.SharedViewModel
import ir.norvizo.app.ui.filterMeetings.filterNavabank.meetingSeries.SessionsAdapter
import ir.norvizo.app.utils.WrapContentLinearLayoutManager
import ir.norvizo.data.networking.requestModel.SearchModelRequest
import ir.norvizo.databinding.FilterMeetingSessionFragmentBinding
import ir.norvizo.domain.model.SelectedFilterModel

class FilterMeetingSessionFragment :
    BaseFragment<FilterMeetingSessionFragmentBinding, FilterMeetingSessionViewModel>() {

    /**
     * Assigned in onAttach, so it must not be read before the fragment is attached.
     */
    lateinit var sharedViewModel: SharedViewModel
    override val viewModel: FilterMeetingSessionViewModel by viewModels()

    override fun getLayoutId() = R.layout.filter_meeting_session_fragment


    /**
     * The scroll listener only pages while this is non-null.
     */
    var layoutManager: WrapContentLinearLayoutManager? = null
    var sessionsAdapter: SessionsAdapter? = null
    var visibleItemCount = 0
    var totalItemCount = 0
    /**
     * Last page requested; starts at 1 and is bumped before each extra load.
     */
    var pageNumber = 1

    override fun onAttach(context: Context) {
        super.onAttach(context)


        // Scoped to the activity, so the same instance is shared with other fragments of that
        // activity and outlives this fragment.
        sharedViewModel = ViewModelProvider(requireActivity()).get(SharedViewModel::class.java)

        // Only an empty query is replaced, so a query already set by another screen is kept.
        if (sharedViewModel.query.get() == "")
            sharedViewModel.query.set(requireContext().resources.getString(R.string.newest))


    }


    override fun onDetach() {
        super.onDetach()


        // Clears the three filter selections, the query and the request's filter and sort; the
        // safe calls make the last two a no-op when no request or content exists.
        sharedViewModel.filterOne = SelectedFilterModel()
        sharedViewModel.filterTwo = SelectedFilterModel()
        sharedViewModel.query.set(requireContext().getString(R.string.newest))
        sharedViewModel.filterThree = SelectedFilterModel()
        sharedViewModel.searchRequest.value?.content?.filter = SearchModelRequest.Filter()
        sharedViewModel.searchRequest.value?.content?.sort = SearchModelRequest.Sort()




    }

    /**
     * Marks a chip as selected: selected background and text colors plus a visible close icon.
     */
    fun styleChip(chip: Chip) {
        chip.chipBackgroundColor = ContextCompat.getColorStateList(
            requireContext(),
            R.color.chip_selected
        )
        chip.isCloseIconVisible = true
        chip.setTextColor(
            ContextCompat.getColorStateList(
                requireActivity(),
                R.color.chip_text_color
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Indices run in reverse of the chip names: third gets 0, second 1, first 2.
        binding.chipThird.setOnClickListener(FilterChipClickListener(this, INITIAL_VALUE))
        binding.chipSecond.setOnClickListener(FilterChipClickListener(this, 1))
        binding.chipFirst.setOnClickListener(FilterChipClickListener(this, 2))

        // Tied to the view lifecycle, so updates stop once the view is destroyed.
        viewModel.stateLiveData.observe(viewLifecycleOwner, FilterSessionStateHandler(this, 0))

        // Requests the next page once the list is scrolled down to its end
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Only downward scrolls can trigger a load.
                if (dy > 0) {
                    layoutManager?.let { layoutManager ->
                        visibleItemCount = layoutManager.childCount
                        totalItemCount = layoutManager.itemCount
                        // With 10 children, position 40 and 50 items, 10 + 40 >= 50 triggers a load.
                        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                        if (visibleItemCount + lastVisibleItemPosition >= totalItemCount) {
                            if (viewModel.canLoadMore) {
                                // Cleared before the request, so further scroll events start no
                                // second load until the flag is set back to true.
                                viewModel.canLoadMore = false
                                // The page is written before the counter moves: with pageNumber 1,
                                // "2" is sent and pageNumber becomes 2.
                                sharedViewModel.searchRequest.value?.content?.filter?.pageForFilter =
                                    (pageNumber + 1).toString()
                                pageNumber++
                                sharedViewModel.searchRequest.value?.let { viewModel.loadFilterItems(it.content) }

                            }
                        }
                    }
                }
            }
        })

        // Changes to the shared request are passed to the same handler type, with index 1.
        sharedViewModel.searchRequest.observe(
            viewLifecycleOwner,
            FilterSessionStateHandler(this, 1)
        )
    }

    companion object {
        const val INITIAL_VALUE = 0
    }

}
