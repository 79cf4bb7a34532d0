/*
 * Shows a tabbed list filtered by a category passed in the navigation arguments and keeps a row of
 * filter chips in step with the activity-scoped SharedViewModel. onAttach takes the shared view
 * model and seeds the local view model from the arguments. onViewCreated restores chip labels from
 * the shared filters and wires each chip's close icon to clear one filter. On the first view only,
 * it copies shared ids into the local request, applies the argument's filter and calls loadStyle,
 * and the first Success result builds the ViewPager2 adapter and its tabs. Each filter change goes
 * both to the local request and to the shared pending search request, and onDestroy clears all
 * shared filters.
 */
package ir.norvizo.app.ui.navaBank.filterNavabank.filterNava

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.chip.Chip
import com.google.android.material.tabs.TabLayoutMediator
import ir.norvizo.R
import ir.norvizo.app.base.BaseFragment
import ir.norvizo.app.base.Success
import ir.norvizo.app.ui.navaBank.SharedViewModel
import ir.norvizo.data.networking.requestModel.SearchModelRequest
import ir.norvizo.databinding.FilteredNavaBankFragmentBinding
import ir.norvizo.domain.model.SelectedFilterModel

class FilteredNavaBankFragment : BaseFragment<FilteredNavaBankFragmentBinding, FilteredNavaBankViewModel>() {
    override val viewModel: FilteredNavaBankViewModel by viewModels()
    val navArgs: FilteredNavaBankFragmentArgs by navArgs()
    /**
     * The local viewModel is scoped to this fragment, but this one comes from the activity, so its
     * filters outlive this fragment's view and it is also handed to the pager adapter.
     */
    lateinit var sharedViewModel: SharedViewModel
    /**
     * Stays null until a Success result carries data, then is kept for later results unless
     * pagerNeedsRefresh is set.
     */
    private var pagerAdapter: FragmentPagerNava? = null
    private var pagerNeedsRefresh: Boolean = false
    /**
     * Set in onAttach and cleared on the first onViewCreated, so the block that copies ids into
     * the request and applies navArgs runs once per attach, not each time the view is rebuilt
     * after returning from another screen.
     */
    var isFirstLoad :Boolean = false
    companion object {
        const val INITIAL_VALUE = 0
    }

    override fun getLayoutId(): Int {
        return R.layout.filtered_nava_bank_fragment
    }

    /**
     * The surah, part, hizb and page chips act as exclusive: when one of their filters is set, all
     * four are disabled and only the selected chip is enabled again so its close icon still
     * responds.
     */
    private fun disableChipButtons() {
        binding.chipSelectPage.isEnabled = false
        binding.chipSelectHizb.isEnabled = false
        binding.chipSelectSurah.isEnabled = false
        binding.chipSelectPart.isEnabled = false
    }

    private fun enableChipButtons() {
        binding.chipSelectPage.isEnabled = true
        binding.chipSelectHizb.isEnabled = true
        binding.chipSelectSurah.isEnabled = true
        binding.chipSelectPart.isEnabled = true
    }

    /**
     * True only when none of the four exclusive filters (date, sort, price and tag, shown on the
     * surah, part, hizb and page chips) has a name, since an empty name is how a cleared filter is
     * marked.
     */
    private fun noExclusiveFilterActive(): Boolean =
        sharedViewModel.dateFilter.name.isEmpty() && sharedViewModel.sortFilter.name.isEmpty() &&
            sharedViewModel.priceFilter.name.isEmpty() && sharedViewModel.tagFilter.name.isEmpty()

    /**
     * Marks a chip as selected with the argument title and a close icon; it is applied to the chip
     * that matches navArgs.type.
     */
    private fun styleChip(chip: Chip) {
        chip.text = navArgs.title
        chip.chipBackgroundColor = AppCompatResources.getColorStateList(requireContext(), R.color.chip_selected)
        chip.isCloseIconVisible = true
        chip.setTextColor(AppCompatResources.getColorStateList(requireActivity(), R.color.chip_text_color))
    }

    /**
     * Runs before onViewCreated, so sharedViewModel is ready by the time the view code reads it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both styleId and searchText of the local view model take navArgs.soundType.
        viewModel.styleId = navArgs.soundType
        sharedViewModel = ViewModelProvider(requireActivity())[SharedViewModel::class.java]
        isFirstLoad=true
        viewModel.searchText = navArgs.soundType
        // The shared search text falls back to the newest label only when empty, so a text already
        // chosen is kept.
        if (sharedViewModel.searchText.get() == "") sharedViewModel.searchText.set(requireContext().resources.getString(R.string.newest))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering with this fragment as owner keeps the callback active only while the
        // fragment is at least started and removes it when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    try {
                        // Goes to lecturerFragment and pops the back stack down to
                        // filterListFragment, which itself stays because inclusive is false.
                        val navOptions =
                            NavOptions.Builder()
                                .setPopUpTo(R.id.filterListFragment, false)
                                .build()
                        view?.findNavController()?.navigate(R.id.lecturerFragment, null, navOptions)
                    } catch (e: Exception) {
                        view?.findNavController()?.navigateUp()
                    }
                }
            },
        )
    }

    /**
     * Resetting here rather than in onDestroyView keeps the filters while this fragment sits on
     * the back stack with its view destroyed; they are cleared only when the fragment itself goes
     * away.
     */
    override fun onDestroy() {
        super.onDestroy()
        sharedViewModel.apply {
            cityFilter = SelectedFilterModel()
            tagFilter = SelectedFilterModel()
            priceFilter = SelectedFilterModel()
            sortFilter = SelectedFilterModel()
            dateFilter = SelectedFilterModel()
            categoryFilter = SelectedFilterModel()
            searchText.set(requireContext().getString(R.string.newest))
            stateFilter = SelectedFilterModel()
            // Only fields inside the current event content are swapped for fresh Filter and Sort
            // objects; searchEvent is not reassigned, so its observers are not notified here.
            searchEvent.value?.peekContent()?.filter = SearchModelRequest.Filter()
            searchEvent.value?.peekContent()?.sort = SearchModelRequest.Sort()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with the view lifecycle owner removes the observer with the view and adds it
        // again on the next onViewCreated; other result states are ignored.
        viewModel.result.observe(
            this.viewLifecycleOwner,
        ) { result ->
            when (result) {
                is Success -> {
                    // Later Success results do not replace an existing adapter. If data is null,
                    // the adapter stays null, the flag is still cleared, and the next Success
                    // tries to build it again.
                    if (pagerAdapter == null || pagerNeedsRefresh) {
                        result.data?.let {
                            pagerAdapter =
                                FragmentPagerNava(
                                    childFragmentManager,
                                    lifecycle,
                                    it,
                                    sharedViewModel,
                                    binding.pager,
                                    navArgs.soundType,
                                )
                            binding.pager.adapter = pagerAdapter
                            binding.pager.offscreenPageLimit = 1
                            // Saving is turned off so the pager does not try to restore old page
                            // state into a freshly built adapter when the view is recreated.
                            binding.pager.isSaveEnabled = false
                            binding.pager.isSaveFromParentEnabled = false
                            // Tab i takes the title of item i in the result list, so tabs and
                            // pages keep the same order.
                            TabLayoutMediator(
                                binding.tabLayout,
                                binding.pager,
                            ) { tab, position ->
                                tab.text = it[position].title
                            }.attach()
                        }
                        pagerNeedsRefresh = false
                    }
                }
                else -> {}
            }
        }


        // Labels are restored from the shared filters each time the view is created, while colours
        // and request ids are set only in the first-load block below. Non-exclusive pairs:
        // stateFilter on the date chip, cityFilter on the subject chip, categoryFilter on the
        // person chip.
        if (sharedViewModel.stateFilter.name.isNotEmpty()) {
            binding.chipSelectDate.text = sharedViewModel.stateFilter.name
            binding.chipSelectDate.isCloseIconVisible = true
        }

        if (sharedViewModel.cityFilter.name.isNotEmpty()) {
            binding.chipSubject.text = sharedViewModel.cityFilter.name
            binding.chipSubject.isCloseIconVisible = true
        }

        if (sharedViewModel.categoryFilter.name.isNotEmpty()) {
            binding.chipZakerName.text = sharedViewModel.categoryFilter.name
            binding.chipZakerName.isCloseIconVisible = true
        }

        // Each set exclusive filter disables all four exclusive chips and re-enables its own. If
        // several were set, each later block disables the chip enabled by an earlier one, so with
        // date and tag both set only the page chip stays enabled.
        if (sharedViewModel.dateFilter.name.isNotEmpty()) {
            disableChipButtons()
            binding.chipSelectSurah.apply {
                isEnabled = true
                text = sharedViewModel.dateFilter.name
                isCloseIconVisible = true
            }
        }

        if (sharedViewModel.sortFilter.name.isNotEmpty()) {
            disableChipButtons()
            binding.chipSelectPart.apply {
                isEnabled = true
                text = sharedViewModel.sortFilter.name
                isCloseIconVisible = true
            }
        }

        if (sharedViewModel.priceFilter.name.isNotEmpty()) {
            disableChipButtons()
            binding.chipSelectHizb.apply {
                isEnabled = true
                text = sharedViewModel.priceFilter.name
                isCloseIconVisible = true
            }
        }

        if (sharedViewModel.tagFilter.name.isNotEmpty()) {
            disableChipButtons()
            binding.chipSelectPage.apply {
                isEnabled = true
                text = sharedViewModel.tagFilter.name
                isCloseIconVisible = true
            }
        }

        // Each close handler follows the same steps: reset the chip to its unselected look, clear
        // the shared filter, clear the matching field in the pending shared request and in this
        // fragment's request, re-enable all chips when no exclusive filter remains, then reload.
        binding.chipSelectDate.setOnCloseIconClickListener {
            binding.chipSelectDate.apply {
                text = context.getString(R.string.chip_title_date)
                isCloseIconVisible = false
                chipBackgroundColor = AppCompatResources.getColorStateList(requireContext(), R.color.grey100)
                setTextColor(AppCompatResources.getColorStateList(requireActivity(), R.color.main_font))
            }
            sharedViewModel.stateFilter.name = ""
            sharedViewModel.stateFilter.id = null
            // The pending shared request is changed in place and then assigned to itself, so
            // LiveData dispatches the same object to its observers again.
            sharedViewModel.searchEvent.value?.peekContent()?.filter?.year = null
            sharedViewModel.searchEvent.value = sharedViewModel.searchEvent.value
            viewModel.request.filter.year = null
            // All four exclusive chips are enabled again only when none of their filters is active.
            if (noExclusiveFilterActive()) enableChipButtons()
            // Reloads the tabs with the local request as it now stands.
            viewModel.loadTab()
        }

        binding.chipZakerName.setOnCloseIconClickListener {
            binding.chipZakerName.apply {
                text = context.getString(R.string.chip_title_persone)
                isCloseIconVisible = false
                chipBackgroundColor = AppCompatResources.getColorStateList(requireContext(), R.color.grey100)
                setTextColor(AppCompatResources.getColorStateList(requireActivity(), R.color.main_font))
            }
            sharedViewModel.categoryFilter.name = ""
            sharedViewModel.categoryFilter.id = null
            sharedViewModel.searchEvent.value?.peekContent()?.filter?.persone = null
            sharedViewModel.searchEvent.value = sharedViewModel.searchEvent.value
            viewModel.request.filter.persone = null
            if (noExclusiveFilterActive()) enableChipButtons()
            viewModel.loadTab()
        }

        binding.chipSubject.setOnCloseIconClickListener {
            binding.chipSubject.apply {
                text = context.getString(R.string.chip_title_location)
                isCloseIconVisible = false
                chipBackgroundColor = AppCompatResources.getColorStateList(requireContext(), R.color.grey100)
                setTextColor(AppCompatResources.getColorStateList(requireActivity(), R.color.main_font))
            }
            sharedViewModel.cityFilter.name = ""
            sharedViewModel.cityFilter.id = null
            // Closing the subject chip sets subjects to null in both requests rather than to an
            // empty list.
            sharedViewModel.searchEvent.value?.peekContent()?.filter?.subjects = null
            sharedViewModel.searchEvent.value = sharedViewModel.searchEvent.value
            viewModel.request.filter.subjects = null
            if (noExclusiveFilterActive()) enableChipButtons()
            viewModel.loadTab()
        }
        binding.chipSelectSurah.setOnCloseIconClickListener {
            binding.chipSelectSurah.apply {
                text = context.getString(R.string.chip_title_date)
                isCloseIconVisible = false
                chipBackgroundColor = AppCompatResources.getColorStateList(requireContext(), R.color.grey100)
                setTextColor(AppCompatResources.getColorStateList(requireActivity(), R.color.main_font))
            }
            sharedViewModel.dateFilter.name = ""
            sharedViewModel.dateFilter.id = null
            sharedViewModel.searchEvent.value?.peekContent()?.filter?.surahId = null
            sharedViewModel.searchEvent.value = sharedViewModel.searchEvent.value
            viewModel.request.filter.surahId = null
            // Closing an exclusive chip re-enables all four chips without checking the other
            // exclusive filters.
            enableChipButtons()
            viewModel.loadTab()
        }
        binding.chipSelectPart.setOnCloseIconClickListener {
            binding.chipSelectPart.apply {
                text = context.getString(R.string.chip_title_sort)
                isCloseIconVisible = false
                chipBackgroundColor = AppCompatResources.getColorStateList(requireContext(), R.color.grey100)
                setTextColor(AppCompatResources.getColorStateList(requireActivity(), R.color.main_font))
            }
            sharedViewModel.sortFilter.name = ""
            // Here the local request is cleared before the shared id; the end state is the same as
            // in the other close handlers.
            viewModel.request.filter.surahPartId = null

            sharedViewModel.sortFilter.id = null
            sharedViewModel.searchEvent.value?.peekContent()?.filter?.surahPartId = null
            sharedViewModel.searchEvent.value = sharedViewModel.searchEvent.value
            enableChipButtons()
            viewModel.loadTab()
        }

        binding.chipSelectHizb.setOnCloseIconClickListener {
            binding.chipSelectHizb.apply {
                text = context.getString(R.string.chip_title_price)
                isCloseIconVisible = false
                chipBackgroundColor = AppCompatResources.getColorStateList(requireContext(), R.color.grey100)
                setTextColor(AppCompatResources.getColorStateList(requireActivity(), R.color.main_font))
            }
            sharedViewModel.priceFilter.name = ""
            sharedViewModel.priceFilter.id = null
            sharedViewModel.searchEvent.value?.peekContent()?.filter?.hizbId = null
            sharedViewModel.searchEvent.value = sharedViewModel.searchEvent.value
            viewModel.request.filter.hizbId = null
            enableChipButtons()
            viewModel.loadTab()
        }

        binding.chipSelectPage.setOnCloseIconClickListener {
            binding.chipSelectPage.apply {
                text = context.getString(R.string.chip_title_tag)
                isCloseIconVisible = false
                chipBackgroundColor = AppCompatResources.getColorStateList(requireContext(), R.color.grey100)
                setTextColor(AppCompatResources.getColorStateList(requireActivity(), R.color.main_font))
            }
            sharedViewModel.tagFilter.name = ""
            sharedViewModel.tagFilter.id = null
            sharedViewModel.searchEvent.value?.peekContent()?.filter?.surahPageId = null
            sharedViewModel.searchEvent.value = sharedViewModel.searchEvent.value
            viewModel.request.filter.surahPageId = null
            enableChipButtons()
            viewModel.loadTab()
        }

        // On the first view, each named shared filter has its id copied from the pending shared
        // request into the local request, and its chip is styled as selected. year, subjects and
        // persone use !!, so the shared request must hold a non-null value whenever the matching
        // name is set; the other ids are copied through even when null.
        if (isFirstLoad) {
            isFirstLoad = false
            if (sharedViewModel.stateFilter.name.isNotEmpty()) {
                viewModel.request.filter.year = sharedViewModel.searchEvent.value?.peekContent()?.filter?.year!!
                binding.chipSelectDate.text = sharedViewModel.stateFilter.name
                binding.chipSelectDate.isCloseIconVisible = true
                binding.chipSelectDate.chipBackgroundColor = AppCompatResources.getColorStateList(requireContext(), R.color.chip_selected)
                binding.chipSelectDate.setTextColor(AppCompatResources.getColorStateList(requireContext(), R.color.chip_text_color))
            }

            if (sharedViewModel.cityFilter.name.isNotEmpty()) {
                binding.chipSubject.chipBackgroundColor = AppCompatResources.getColorStateList(requireContext(), R.color.chip_selected)
                viewModel.request.filter.subjects = sharedViewModel.searchEvent.value?.peekContent()?.filter?.subjects!!
                binding.chipSubject.text = sharedViewModel.cityFilter.name
                binding.chipSubject.isCloseIconVisible = true
                binding.chipSubject.setTextColor(AppCompatResources.getColorStateList(requireContext(), R.color.chip_text_color))
            }

            if (sharedViewModel.categoryFilter.name.isNotEmpty()) {
                binding.chipZakerName.text = sharedViewModel.categoryFilter.name
                viewModel.request.filter.persone = sharedViewModel.searchEvent.value?.peekContent()?.filter?.persone!!
                binding.chipZakerName.isCloseIconVisible = true
                binding.chipZakerName.chipBackgroundColor = AppCompatResources.getColorStateList(requireContext(), R.color.chip_selected)
                binding.chipZakerName.setTextColor(AppCompatResources.getColorStateList(requireContext(), R.color.chip_text_color))
            }

            if (sharedViewModel.dateFilter.name.isNotEmpty()) {
                binding.chipSelectSurah.apply {
                    text = sharedViewModel.dateFilter.name
                    viewModel.request.filter.surahId = sharedViewModel.searchEvent.value?.peekContent()?.filter?.surahId
                    isCloseIconVisible = true
                    chipBackgroundColor = AppCompatResources.getColorStateList(requireContext(), R.color.chip_selected)
                    setTextColor(AppCompatResources.getColorStateList(requireContext(), R.color.chip_text_color))
                }
            }

            if (sharedViewModel.sortFilter.name.isNotEmpty()) {
                binding.chipSelectPart.apply {
                    text = sharedViewModel.sortFilter.name
                    viewModel.request.filter.surahPartId = sharedViewModel.searchEvent.value?.peekContent()?.filter?.surahPartId
                    isCloseIconVisible = true
                    chipBackgroundColor = AppCompatResources.getColorStateList(requireContext(), R.color.chip_selected)
                    setTextColor(AppCompatResources.getColorStateList(requireContext(), R.color.chip_text_color))
                }
            }

            if (sharedViewModel.priceFilter.name.isNotEmpty()) {
                binding.chipSelectHizb.apply {
                    text = sharedViewModel.priceFilter.name
                    viewModel.request.filter.hizbId = sharedViewModel.searchEvent.value?.peekContent()?.filter?.hizbId
                    isCloseIconVisible = true
                    chipBackgroundColor = AppCompatResources.getColorStateList(requireContext(), R.color.chip_selected)
                    setTextColor(AppCompatResources.getColorStateList(requireContext(), R.color.chip_text_color))
                }
            }

            if (sharedViewModel.tagFilter.name.isNotEmpty()) {
                binding.chipSelectPage.apply {
                    text = sharedViewModel.tagFilter.name
                    viewModel.request.filter.surahPageId = sharedViewModel.searchEvent.value?.peekContent()?.filter?.surahPageId
                    isCloseIconVisible = true
                    chipBackgroundColor = AppCompatResources.getColorStateList(requireContext(), R.color.chip_selected)
                    setTextColor(AppCompatResources.getColorStateList(requireContext(), R.color.chip_text_color))
                }
            }

        // The filter named by navArgs.type is applied after the copies above, so it overwrites the
        // same field. For example, type "hizb" with id 5 styles the hizb chip, leaves only that
        // exclusive chip enabled, and sets hizbId to 5 in both requests. An unmatched type applies
        // no filter.
        when (navArgs.type) {
                "subject" -> {
                    styleChip(binding.chipSubject)
                    val id = navArgs.id
                    sharedViewModel.cityFilter.name = navArgs.title
                    viewModel.request.filter.subjects = listOf(id)
                    // The id is wrapped in a one-element list because subjects holds a list of
                    // ids; the shared request's list requires a non-null id.
                    sharedViewModel.searchEvent.value?.peekContent()?.filter?.subjects = listOf(id!!)
                    sharedViewModel.searchEvent.value = sharedViewModel.searchEvent.value
                }
                "eulogist" -> {
                    styleChip(binding.chipZakerName)
                    val id = navArgs.id
                    sharedViewModel.categoryFilter.name = navArgs.title
                    // A person filter does not disable the exclusive chips, like the subject and
                    // year cases.
                    sharedViewModel.searchEvent.value?.peekContent()?.filter?.persone = id
                    sharedViewModel.searchEvent.value = sharedViewModel.searchEvent.value
                    viewModel.request.filter.persone = id
                }
                "hizb" -> {
                    styleChip(binding.chipSelectHizb)
                    disableChipButtons()
                    binding.chipSelectHizb.apply {
                        isEnabled = true
                    }
                    val id = navArgs.id

                    sharedViewModel.priceFilter.name = navArgs.title
                    viewModel.request.filter.hizbId = id
                    sharedViewModel.searchEvent.value?.peekContent()?.filter?.hizbId = id
                    sharedViewModel.searchEvent.value = sharedViewModel.searchEvent.value
                }
                "page" -> {
                    styleChip(binding.chipSelectPage)
                    disableChipButtons()
                    binding.chipSelectPage.apply {
                        isEnabled = true
                    }
                    val id = navArgs.id
                    sharedViewModel.tagFilter.name = navArgs.title
                    viewModel.request.filter.surahPageId = id
                    sharedViewModel.searchEvent.value?.peekContent()?.filter?.surahPageId = id
                    sharedViewModel.searchEvent.value = sharedViewModel.searchEvent.value
                }
                "part" -> {
                    styleChip(binding.chipSelectPart)
                    disableChipButtons()
                    binding.chipSelectPart.apply {
                        isEnabled = true
                    }
                    val id = navArgs.id

                    sharedViewModel.sortFilter.name = navArgs.title
                    viewModel.request.filter.surahPartId = id
                    sharedViewModel.searchEvent.value?.peekContent()?.filter?.surahPartId = id
                    sharedViewModel.searchEvent.value = sharedViewModel.searchEvent.value
                }
                "year" -> {
                    styleChip(binding.chipSelectDate)
                    val id = navArgs.id

                    sharedViewModel.stateFilter.name = navArgs.title
                    viewModel.request.filter.year = id
                    sharedViewModel.searchEvent.value?.peekContent()?.filter?.year = id
                    sharedViewModel.searchEvent.value = sharedViewModel.searchEvent.value
                }
                "surah" -> {
                    styleChip(binding.chipSelectSurah)
                    disableChipButtons()
                    binding.chipSelectSurah.apply {
                        isEnabled = true
                    }
                    val id = navArgs.id
                    sharedViewModel.dateFilter.name = navArgs.title
                    viewModel.request.filter.surahId = id
                    sharedViewModel.searchEvent.value?.peekContent()?.filter?.surahId = id
                    sharedViewModel.searchEvent.value = sharedViewModel.searchEvent.value
                }
            }
            // Still inside the first-load block, so loadStyle runs once per attach and only after
            // the request has been filled in.
            viewModel.loadStyle(navArgs.soundType)
        }
        // The tab strip is scrolled to its width now and again 200 ms later, because right after
        // view creation the tab layout may not have been measured and its width can still be 0.
        binding.tabLayout.scrollX = binding.tabLayout.width
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed(
            {
                // Scroll the tabs to the end again once they are laid out
                binding.tabLayout.scrollX = binding.tabLayout.width
            },
            200,
        )
    }
}
