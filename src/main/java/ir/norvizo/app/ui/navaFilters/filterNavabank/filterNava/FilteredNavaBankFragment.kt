/*
 * Shows results narrowed by one filter picked on an earlier screen, and lets the user adjust that
 * filter and others through seven chips. The chip selections live in an activity-scoped
 * SharedViewModel. onAttach copies the navigation arguments into this fragment's view model and
 * sets a one-shot restore flag. onViewCreated redraws the chips from the shared selections; while
 * the flag is set, it also copies the stored filter values into viewModel.searchRequest, applies
 * the argument's own filter, and asks for style data. onDetach clears every shared selection plus
 * the shared request's filter and sort, so the next attach starts from defaults.
 */
package ir.norvizo.app.ui.navaFilters.filterNavabank.filterNava

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import app.ui.callbacks.StateCallback
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.chip.Chip
import app.common.DispatchTask
import filter.ChipCloseListener
import ir.norvizo.R
import ir.norvizo.app.base.BaseFragment
import ir.norvizo.app.ui.main.MainActivity
import ir.norvizo.app.ui.navaFilters.SharedViewModel
import ir.norvizo.data.networking.requestModel.SearchModelRequest
import ir.norvizo.databinding.FilteredNavaBankFragmentBinding
import ir.norvizo.domain.model.SelectedFilterModel

class  FilteredNavaBankFragment : BaseFragment<FilteredNavaBankFragmentBinding, FilteredNavaBankViewModel>()  {


    /**
     * Supplies soundType, title, id and type, which drive the initial filter and the style
     * request.
     */
    private val navArgs by navArgs<FilteredNavaBankFragmentArgs>()
    override fun getLayoutId() = R.layout.filtered_nava_bank_fragment
    override val viewModel: FilteredNavaBankViewModel by viewModels()
    lateinit var sharedViewModel: SharedViewModel



    companion object {
        const val DEFAULT_ARG_VALUE = 0

    }
    /**
     * Set to true on every attach and cleared by the first onViewCreated after it. The restore and
     * argument steps therefore run once per attach, not again when only the view is recreated
     * while the fragment stays attached.
     */
    private var pendingRestore = false
    var pagerNava: FragmentPagerNava? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both selectedStyle and searchText take the same soundType argument.
        viewModel.selectedStyle= navArgs.soundType
        // Scoped to the activity, so selections outlive this fragment's view and reach other
        // fragments of the same activity.
        sharedViewModel = ViewModelProvider(requireActivity())[SharedViewModel::class.java]
        pendingRestore = true

        viewModel.searchText = navArgs.soundType
        // An empty label is replaced by the "newest" string resource; any other existing text is
        // kept.
        if (sharedViewModel.searchText.get() == ""){
            sharedViewModel.searchText.set(requireContext().resources.getString(R.string.newest))
        }


    }

    /**
     * Resets all seven selections to fresh SelectedFilterModel instances and the search label to
     * "newest", so chips restored on the next visit start blank.
     */
    override fun onDetach() {
        super.onDetach()
        sharedViewModel.selectedFilterOne = SelectedFilterModel()
        sharedViewModel.selectedFilterSeven = SelectedFilterModel()
        sharedViewModel.selectedFilterFive = SelectedFilterModel()
        sharedViewModel.selectedFilterSix = SelectedFilterModel()
        sharedViewModel.selectedFilterFour = SelectedFilterModel()
        sharedViewModel.selectedFilterTwo = SelectedFilterModel()
        sharedViewModel.searchText.set(requireContext().getString(R.string.newest))

        sharedViewModel.selectedFilterThree = SelectedFilterModel()
        // The safe calls mean that when searchEvent has no value or no content, filter and sort
        // are left as they are.
        sharedViewModel.searchEvent.value?.content?.filter = SearchModelRequest.Filter()
        sharedViewModel.searchEvent.value?.content?.sort = SearchModelRequest.Sort()
    }
    /**
     * Only the four mutually exclusive chips (page, hizb, surah, part) are affected; the date,
     * subject and name chips stay enabled.
     */
    fun disableChips() {
        binding.chipSelectPage.isEnabled = false
        binding.chipSelectHizb.isEnabled = false
        binding.chipSelectSurah.isEnabled = false
        binding.chipSelectPart.isEnabled = false


    }
    fun enableChips() {
        binding.chipSelectPage.isEnabled = true
        binding.chipSelectHizb.isEnabled = true
        binding.chipSelectSurah.isEnabled = true
        binding.chipSelectPart.isEnabled = true


    }

    /**
     * Marks the chip picked by navArgs.type: it gets the argument title, the selected colours and
     * a close icon so it can be cleared.
     */
    fun styleChip(c: Chip) {
        c.text = navArgs.title
        c.chipBackgroundColor =
            ContextCompat.getColorStateList(requireContext(), R.color.chip_selected)

        c.isCloseIconVisible = true

        c.setTextColor(ContextCompat.getColorStateList(requireActivity(), R.color.chip_text_color))
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)



        val activity = requireActivity() as MainActivity
        // A back press first collapses an expanded bottom sheet. Otherwise it navigates up. If
        // there is no current destination, the callback disables itself so the dispatcher hands
        // the press to the next handler, and the finally block turns it back on for later presses.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (activity.getSheetState() == BottomSheetBehavior.STATE_EXPANDED) {
                    activity.collapseBottomSheet()

                } else {
                    val navController = Navigation.findNavController(requireView())
                    if (navController.currentDestination != null) {
                        navController.navigateUp()
                    } else {
                        isEnabled = false
                        try {
                            requireActivity().onBackPressedDispatcher.onBackPressed()
                        } finally {
                            isEnabled = true
                        }
                    }
                }
            }
        }

        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed and is
        // not stacked up on each recreation.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)

        // Style state is observed through StateCallback, which is given this fragment and the
        // number 24.
        viewModel.styleLiveData.observe(viewLifecycleOwner, StateCallback(this, 24))


        //////////////////onRestore
        if (sharedViewModel.selectedFilterThree.name.length > 0) {
            // This first pass runs on every view creation. It only puts back the text and close
            // icon of each stored selection; colours and request values are handled in the restore
            // block below.
            binding.chipSelectDate.text = sharedViewModel.selectedFilterThree.name
            binding.chipSelectDate.isCloseIconVisible = true

        }


        if (sharedViewModel.selectedFilterOne.name.length > 0) {


            binding.chipSubject.text = sharedViewModel.selectedFilterOne.name
            binding.chipSubject.isCloseIconVisible = true


        }






        if (sharedViewModel.selectedFilterTwo.name.length > 0) {


            binding.chipZakerName.text = sharedViewModel.selectedFilterTwo.name
            binding.chipZakerName.isCloseIconVisible = true


        }


        // Each stored exclusive selection disables all four exclusive chips and then re-enables
        // its own. The checks run in the order surah, part, hizb, page, so the last stored one
        // wins. For example, with both surah and page stored, only chipSelectPage ends up enabled.
        if (sharedViewModel.selectedFilterFour.name.length > 0) {
            disableChips()
            binding.chipSelectSurah.isEnabled = true
            binding.chipSelectSurah.text = sharedViewModel.selectedFilterFour.name
            binding.chipSelectSurah.isCloseIconVisible = true


        }
        if (sharedViewModel.selectedFilterSix.name.length > 0) {
            disableChips()
            binding.chipSelectPart.isEnabled = true
            binding.chipSelectPart.text = sharedViewModel.selectedFilterSix.name
            binding.chipSelectPart.isCloseIconVisible = true


        }
        if (sharedViewModel.selectedFilterFive.name.length > 0) {

            disableChips()
            binding.chipSelectHizb.isEnabled = true
            binding.chipSelectHizb.text = sharedViewModel.selectedFilterFive.name
            binding.chipSelectHizb.isCloseIconVisible = true


        }

        if (sharedViewModel.selectedFilterSeven.name.length > 0) {
            disableChips()
            binding.chipSelectPage.isEnabled = true
            binding.chipSelectPage.text = sharedViewModel.selectedFilterSeven.name
            binding.chipSelectPage.isCloseIconVisible = true


        }


        // Each close icon gets its own index: date 0, name 1, subject 2, surah 3, part 4, hizb 5,
        // page 6.
        binding.chipSelectDate.setOnCloseIconClickListener(ChipCloseListener(this,0))

        binding.chipZakerName.setOnCloseIconClickListener(ChipCloseListener(this,1))

        binding.chipSubject.setOnCloseIconClickListener(ChipCloseListener(this,2))

        binding.chipSelectSurah.setOnCloseIconClickListener(ChipCloseListener(this,3))

        binding.chipSelectPart.setOnCloseIconClickListener(ChipCloseListener(this,4))

        binding.chipSelectHizb.setOnCloseIconClickListener(ChipCloseListener(this,5))

        binding.chipSelectPage.setOnCloseIconClickListener(ChipCloseListener(this,6))





        // Runs once per attach. It copies the stored shared filter values into this fragment's
        // request, restyles the stored chips, then applies the argument's filter on top.
        if (pendingRestore) {
            pendingRestore = false


            if (sharedViewModel.selectedFilterThree.name.length > 0) {


                // Assumes the shared search event holds a year whenever a date name is stored,
                // because the !! requires a non-null value here.
                viewModel.searchRequest.filter.year = sharedViewModel.searchEvent.value?.content?.filter?.year!!
                binding.chipSelectDate.text = sharedViewModel.selectedFilterThree.name
                binding.chipSelectDate.isCloseIconVisible = true
                binding.chipSelectDate.chipBackgroundColor =
                    ContextCompat.getColorStateList(requireContext(), R.color.chip_selected)

                binding.chipSelectDate.setTextColor(
                    ContextCompat.getColorStateList(
                        requireContext(),
                        R.color.chip_text_color
                    )
                )
            }



            if (sharedViewModel.selectedFilterOne.name.length > 0) {






                binding.chipSubject.chipBackgroundColor =
                    ContextCompat.getColorStateList(requireContext(), R.color.chip_selected)
                // The subject list is copied across with !!, so a stored subject name needs a
                // non-null subject list in the shared event.
                viewModel.searchRequest.filter.subjects = sharedViewModel.searchEvent.value?.content?.filter?.subjects!!


                binding.chipSubject.text = sharedViewModel.selectedFilterOne.name
                binding.chipSubject.isCloseIconVisible = true


                binding.chipSubject.setTextColor(
                    ContextCompat.getColorStateList(
                        requireContext(),
                        R.color.chip_text_color
                    )

                )

            }



            if (sharedViewModel.selectedFilterTwo.name.length > 0) {


                binding.chipZakerName.text = sharedViewModel.selectedFilterTwo.name

                // Like subjects and year, persone is read with !!, so it must be present when a
                // name is stored.
                viewModel.searchRequest.filter.persone = sharedViewModel.searchEvent.value?.content?.filter?.persone!!

                binding.chipZakerName.isCloseIconVisible = true
                binding.chipZakerName.chipBackgroundColor =
                    ContextCompat.getColorStateList(requireContext(), R.color.chip_selected)

                binding.chipZakerName.setTextColor(
                    ContextCompat.getColorStateList(
                        requireContext(),
                        R.color.chip_text_color
                    )
                )
            }


            if (sharedViewModel.selectedFilterFour.name.length > 0) {


                binding.chipSelectSurah.text = sharedViewModel.selectedFilterFour.name

                // surahId and the other exclusive ids below are copied without !!, so a missing
                // shared value simply leaves null in the local request.
                viewModel.searchRequest.filter.surahId = sharedViewModel.searchEvent.value?.content?.filter?.surahId

                binding.chipSelectSurah.isCloseIconVisible = true
                binding.chipSelectSurah.chipBackgroundColor =
                    ContextCompat.getColorStateList(requireContext(), R.color.chip_selected)

                binding.chipSelectSurah.setTextColor(
                    ContextCompat.getColorStateList(
                        requireContext(),
                        R.color.chip_text_color
                    )
                )
            }
            if (sharedViewModel.selectedFilterSix.name.length > 0) {


                binding.chipSelectPart.text = sharedViewModel.selectedFilterSix.name
                viewModel.searchRequest.filter.surahPartId = sharedViewModel.searchEvent.value?.content?.filter?.surahPartId
                binding.chipSelectPart.isCloseIconVisible = true
                binding.chipSelectPart.chipBackgroundColor =
                    ContextCompat.getColorStateList(requireContext(), R.color.chip_selected)

                binding.chipSelectPart.setTextColor(
                    ContextCompat.getColorStateList(
                        requireContext(),
                        R.color.chip_text_color
                    )
                )
            }


            if (sharedViewModel.selectedFilterFive.name.length > 0) {


                binding.chipSelectHizb.text = sharedViewModel.selectedFilterFive.name
                viewModel.searchRequest.filter.hizbId = sharedViewModel.searchEvent.value?.content?.filter?.hizbId
                binding.chipSelectHizb.isCloseIconVisible = true
                binding.chipSelectHizb.chipBackgroundColor =
                    ContextCompat.getColorStateList(requireContext(), R.color.chip_selected)

                binding.chipSelectHizb.setTextColor(
                    ContextCompat.getColorStateList(
                        requireContext(),
                        R.color.chip_text_color
                    )
                )
            }
            if (sharedViewModel.selectedFilterSeven.name.length > 0) {


                binding.chipSelectPage.text = sharedViewModel.selectedFilterSeven.name
                viewModel.searchRequest.filter.surahPageId = sharedViewModel.searchEvent.value?.content?.filter?.surahPageId
                binding.chipSelectPage.isCloseIconVisible = true
                binding.chipSelectPage.chipBackgroundColor =
                    ContextCompat.getColorStateList(requireContext(), R.color.chip_selected)

                binding.chipSelectPage.setTextColor(
                    ContextCompat.getColorStateList(
                        requireContext(),
                        R.color.chip_text_color
                    )
                )
            }






            // Each branch styles the matching chip and stores the title as that chip's shared
            // selection name. It then writes the id into both the local request and the shared
            // event. An unmatched type changes nothing, so only the restored filters apply. For
            // example, type "hizb" with id 5 sets hizbId to 5 in both requests and leaves only
            // chipSelectHizb enabled among the exclusive chips.
            when (navArgs.type) {

                "subject" -> {

                    styleChip(binding.chipSubject)
                    val subject = navArgs.id

                    sharedViewModel.selectedFilterOne.name = navArgs.title
                    viewModel.searchRequest.filter.subjects = listOf(subject)
                    // The single subject id is wrapped in a one-element list. The shared copy uses
                    // !! on it, while the local copy keeps it nullable.
                    sharedViewModel.searchEvent.value?.content?.filter?.subjects = listOf(subject!!)
                    // Setting the event to its own current value after the in-place field change
                    // republishes it to the event's observers.
                    sharedViewModel.searchEvent.setValue(sharedViewModel.searchEvent.value)


                }

                "eulogist" -> {

                    styleChip(binding.chipZakerName)

                    sharedViewModel.selectedFilterTwo.name = navArgs.title
                    // The same id goes into the shared event here and into the local request just
                    // below, so both requests filter by this person.
                    sharedViewModel.searchEvent.value?.content?.filter?.persone = navArgs.id
                    sharedViewModel.searchEvent.setValue(sharedViewModel.searchEvent.value)

                    viewModel.searchRequest.filter.persone = navArgs.id


                }

                "hizb" -> {
                    styleChip(binding.chipSelectHizb)

                    // Choosing a hizb locks out page, surah and part, matching the exclusivity
                    // applied on restore.
                    disableChips()
                    binding.chipSelectHizb.isEnabled = true
                    sharedViewModel.selectedFilterFive.name = navArgs.title
                    viewModel.searchRequest.filter.hizbId = navArgs.id
                    sharedViewModel.searchEvent.value?.content?.filter?.hizbId = navArgs.id
                    sharedViewModel.searchEvent.setValue(sharedViewModel.searchEvent.value)

                }

                "page" -> {
                    styleChip(binding.chipSelectPage)

                    // A page selection likewise leaves only chipSelectPage enabled among the four
                    // exclusive chips.
                    disableChips()
                    binding.chipSelectPage.isEnabled = true
                    sharedViewModel.selectedFilterSeven.name = navArgs.title
                    viewModel.searchRequest.filter.surahPageId = navArgs.id
                    sharedViewModel.searchEvent.value?.content?.filter?.surahPageId = navArgs.id
                    sharedViewModel.searchEvent.setValue(sharedViewModel.searchEvent.value)

                }

                "part" -> {
                    styleChip(binding.chipSelectPart)

                    // A part selection disables page, hizb and surah before re-enabling its own
                    // chip.
                    disableChips()
                    binding.chipSelectPart.isEnabled = true
                    sharedViewModel.selectedFilterSix.name = navArgs.title
                    viewModel.searchRequest.filter.surahPartId = navArgs.id
                    sharedViewModel.searchEvent.value?.content?.filter?.surahPartId = navArgs.id
                    sharedViewModel.searchEvent.setValue(sharedViewModel.searchEvent.value)

                }

                "year" -> {
                    // Year does not touch the exclusive chips, so it can combine with any of them.
                    styleChip(binding.chipSelectDate)

                    sharedViewModel.selectedFilterThree.name = navArgs.title
                    viewModel.searchRequest.filter.year = navArgs.id
                    sharedViewModel.searchEvent.value?.content?.filter?.year = navArgs.id
                    sharedViewModel.searchEvent.setValue(sharedViewModel.searchEvent.value)

                }

                "surah" -> {
                    styleChip(binding.chipSelectSurah)

                    // A surah selection follows the same exclusive pattern as hizb, page and part.
                    disableChips()
                    binding.chipSelectSurah.isEnabled = true
                    sharedViewModel.selectedFilterFour.name = navArgs.title
                    viewModel.searchRequest.filter.surahId = navArgs.id
                    sharedViewModel.searchEvent.value?.content?.filter?.surahId = navArgs.id
                    sharedViewModel.searchEvent.setValue(sharedViewModel.searchEvent.value)

                }

            }

            // Requested only inside the restore block, once per attach, after both the restored
            // and the argument filters have been written to viewModel.searchRequest.
            viewModel.getStyle(navArgs.soundType)

        }



       // Scrolls the tab layout by its own width. A DispatchTask built with this fragment and 15
       // is then posted to the main looper with a 200 ms delay, on every view creation.
       binding.tabLayout.scrollX = binding.tabLayout.width
       Handler(Looper.getMainLooper()).postDelayed(DispatchTask(this,15), 200)

    }






}
