/*
 * Shows a style list filtered by a person or a subject picked on the previous screen, and reflects
 * that pick in two chips. The pick is also written into this screen's own view model and into a
 * search request held by an activity-scoped shared view model. onAttach flags the navigation args
 * as pending, and the next onViewCreated applies them once and loads styles. Later view
 * recreations, such as a back-stack return, only restore the chip labels and header bindings.
 * Closing a chip clears that part of the shared filter and navigates away, and onDetach resets the
 * shared search state.
 */
package ir.norvizo.app.ui.poem_style.style.filterStyle

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.Observable
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.garranor.ViewStateObserver
import ir.norvizo.R
import ir.norvizo.app.base.BaseFragment
import ir.norvizo.app.ui.poem_style.style.StyleSharedViewModel
import ir.norvizo.data.networking.requestModel.SearchModelRequest
import ir.norvizo.databinding.FilterStyleFragmentBinding
import ir.norvizo.domain.model.SelectedFilterModel

class FilterStyleFragment : BaseFragment<FilterStyleFragmentBinding, FilterStyleViewModel>() {
    override fun getLayoutId() = R.layout.filter_style_fragment
    override val viewModel: FilterStyleViewModel by viewModels()
    private val navArgs: FilterStyleFragmentArgs by navArgs()
    /**
     * Set in onAttach and cleared by the first onViewCreated after it, so the args are applied and
     * getStyle runs once per attach, not on every view recreation.
     */
    private var argsPending = false
    lateinit var sharedViewModel: StyleSharedViewModel
    /**
     * Held so onDestroyView can unregister the callbacks, which capture binding and would
     * otherwise keep firing after the view is gone.
     */
    private var searchQueryCallback: Observable.OnPropertyChangedCallback? = null
    private var selectedTabCallback: Observable.OnPropertyChangedCallback? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Scoped to the activity, so selections and the search request are shared with other
        // fragments of that activity.
        sharedViewModel = ViewModelProvider(requireActivity())[StyleSharedViewModel::class.java]
        argsPending = true
    }

    override fun onDetach() {
        super.onDetach()
        // Resets shared state when the fragment fully leaves: empty query, page 1, blank subject
        // and filter names, and fresh filter and sort objects.
        sharedViewModel.searchQuery.set("")
        sharedViewModel.currentPage.apply {
            if (1 != get()) set(1)
        }
        sharedViewModel.selectedSubject = SelectedFilterModel()
        sharedViewModel.selectedFilter = SelectedFilterModel()
        // peekContent reads the event without consuming it, and filter and sort are replaced in
        // place, so no new LiveData value is posted here.
        sharedViewModel.searchRequest.value?.peekContent()?.filter = SearchModelRequest.Filter()
        sharedViewModel.searchRequest.value?.peekContent()?.sort = SearchModelRequest.Sort()
    }

    override fun onDestroyView() {
        searchQueryCallback?.let { sharedViewModel.searchQuery.removeOnPropertyChangedCallback(it) }
        selectedTabCallback?.let { sharedViewModel.selectedTab.removeOnPropertyChangedCallback(it) }
        searchQueryCallback = null
        selectedTabCallback = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (argsPending) {
            argsPending = false
            // The filter type picks the target: "style_creator" fills the first chip and persone,
            // and "subject_style" fills the second chip and subjects. Any other value sets no chip
            // and only loads styles.
            when (navArgs.filterType) {
                "style_creator" -> {
                    binding.firstChip.apply {
                        text = navArgs.title
                        isCloseIconVisible = true
                        chipBackgroundColor =
                            ContextCompat.getColorStateList(requireContext(), R.color.chip_selected)
                        setTextColor(
                            ContextCompat.getColorStateList(
                                requireContext(),
                                R.color.chip_text_color
                            )
                        )
                    }
                    sharedViewModel.selectedSubject.name = navArgs.title
                    // The id goes into both the shared request and the local request, because
                    // getStyle reads the local one.
                    sharedViewModel.searchRequest.value?.peekContent()?.filter?.persone = navArgs.filterId
                    viewModel.searchRequest.filter.persone = navArgs.filterId
                    // Reassigning the value to itself notifies observers of the in-place change to
                    // the request.
                    sharedViewModel.searchRequest.let { it.value = it.value }
                    // If a subject was chosen earlier, its subjects are copied into the local
                    // request. The !! throws if the shared request or its subjects is null.
                    if (sharedViewModel.selectedFilter.name.isNotEmpty()) {
                        viewModel.searchRequest.filter.apply {
                            subjects = sharedViewModel.searchRequest.value?.peekContent()?.filter?.subjects!!
                        }
                        binding.secondChip.text =  sharedViewModel.selectedFilter.name
                        binding.secondChip.apply {
                            isCloseIconVisible = true
                            chipBackgroundColor =
                                ContextCompat.getColorStateList(requireContext(), R.color.chip_selected)
                            setTextColor(
                                ContextCompat.getColorStateList(
                                    requireContext(),
                                    R.color.chip_text_color
                                )
                            )
                        }
                    }

                }

                "subject_style" -> {
                    binding.secondChip.apply {
                        text = navArgs.title
                        chipBackgroundColor =
                            ContextCompat.getColorStateList(requireContext(), R.color.chip_selected)
                        setTextColor(ContextCompat.getColorStateList(requireContext(), R.color.chip_text_color))
                        isCloseIconVisible = true
                    }
                    sharedViewModel.selectedFilter.name = navArgs.title
                    // Replaces any previous subject list with a one-element list, for example
                    // filterId 7 becomes [7].
                    sharedViewModel.searchRequest.value?.peekContent()?.filter?.subjects = mutableListOf(navArgs.filterId)
                    viewModel.searchRequest.filter.subjects = mutableListOf(navArgs.filterId)
                    sharedViewModel.searchRequest.let { it.value = it.value }
                    if (sharedViewModel.selectedSubject.name.isNotEmpty()) {
                        binding.firstChip.text = sharedViewModel.selectedSubject.name
                        // The filterId written here is replaced at once by the shared request's
                        // persone, and the !! throws if that is null.
                        viewModel.searchRequest.filter.persone = navArgs.filterId
                        viewModel.searchRequest.filter.apply {
                            persone = sharedViewModel.searchRequest.value?.peekContent()?.filter?.persone!!
                        }
                        binding.firstChip.apply {
                            isCloseIconVisible = true
                            chipBackgroundColor =
                                ContextCompat.getColorStateList(requireContext(), R.color.chip_selected)
                            setTextColor(
                                ContextCompat.getColorStateList(
                                    requireContext(),
                                    R.color.chip_text_color
                                )
                            )
                        }
                    }
                }
            }
            // Loads styles once per attach, after the filters above are applied to the local
            // request.
            viewModel.getStyle()
        }
        // Registered on each view creation and bound to viewLifecycleOwner, so it stops with the
        // view.
        viewModel.styleLiveData.observe(viewLifecycleOwner) { ViewStateObserver(this, 1)(it) }
        searchQueryCallback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // titleView is nullable in the binding, so the update is skipped when it is
                // absent.
                binding.titleView?.text = sharedViewModel.searchQuery.get()
            }

        }.also { sharedViewModel.searchQuery.addOnPropertyChangedCallback(it) }
        selectedTabCallback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // A null selected tab gives null text.
                binding.subtitleView?.text = sharedViewModel.selectedTab.get()?.toString()
            }

        }.also { sharedViewModel.selectedTab.addOnPropertyChangedCallback(it) }
        // Runs on every view creation, restoring chip labels from shared state. Chip colors are
        // set only when args are applied.
        if (sharedViewModel.selectedSubject.name.isNotEmpty()) binding.firstChip.apply {
            text = sharedViewModel.selectedSubject.name
            isCloseIconVisible = true
        }
        if (sharedViewModel.selectedFilter.name.isNotEmpty()) binding.secondChip.apply {
            text = sharedViewModel.selectedFilter.name
            isCloseIconVisible = true
        }
        binding.firstChip.setOnCloseIconClickListener {
            // Only the shared request loses persone; the local request keeps its value, and the
            // change is republished before navigating.
            sharedViewModel.searchRequest.value?.peekContent()?.filter?.persone = null
            sharedViewModel.searchRequest.let { it.value = it.value }
            findNavController().navigate(R.id.convert_style_fragment)
        }
        binding.secondChip.setOnCloseIconClickListener {
            // Clearing sets subjects to null rather than an empty list.
            sharedViewModel.searchRequest.value?.peekContent()?.filter?.subjects = null
            sharedViewModel.searchRequest.let { it.value = it.value }
            findNavController().navigate(R.id.convert_style_fragment)

        }
    }
}
