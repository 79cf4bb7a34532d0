package ir.norvizo.app.ui.filterMeetings.filterNavabank.filterList

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import ir.norvizo.R
import ir.norvizo.app.base.BaseBottomSheet
import ir.norvizo.app.ui.filterMeetings.SharedViewModel
import ir.norvizo.data.networking.requestModel.SearchModelRequest
import ir.norvizo.databinding.FilterListFragmentBinding

class FilterListFragment() : BaseBottomSheet<FilterListFragmentBinding, FilterListViewModel>() {
    /** The type rides in the arguments, so a sheet that the framework restores keeps it. */
    constructor(filterType: String) : this() {
        arguments = bundleOf("filterType" to filterType)
    }
    /**
     * The getter reads the arguments on each access. It throws if the sheet was built with the
     * no-argument constructor and no arguments were set.
     */
    private val filterType: String get() = requireArguments().getString("filterType")!!
    /**
     * Scoped to this fragment, so every createViewModel() call returns the same instance.
     */
    private val viewModelLazy by viewModels<FilterListViewModel>()


    companion object {
        const val defaultIndex = 0
    }

    override fun getLayoutId(): Int = R.layout.filter_list_bottom_sheet

    override fun createViewModel(): FilterListViewModel = viewModelLazy

    val contentType: String = "lecture"

    override fun onAttach(context: Context) {
        super.onAttach(context)
        createViewModel().setData(type = filterType, contentType = contentType)
    }

    override fun onStart() {
        super.onStart()

        // Comes from the activity's provider, so this is the same object other fragments of that
        // activity see.
        createViewModel().sharedViewModel = ViewModelProvider(requireActivity()).get(SharedViewModel::class.java)

        createViewModel().loading.observe(viewLifecycleOwner) {}

        var searchModel = SearchModelRequest(
            filter = SearchModelRequest.Filter(
                type = contentType
            )
        )

        with(searchModel) {
            filter.persone = createViewModel().sharedViewModel.searchRequest.value?.content?.filter?.persone
            filter.year = createViewModel().sharedViewModel.searchRequest.value?.content?.filter?.year
            filter.subjects = createViewModel().sharedViewModel.searchRequest.value?.content?.filter?.subjects
            filter.styles = mutableListOf("6381d056979eb189e60cb6e3")
        }

        // For example, "year_type" with a shared filter holding a year and two subjects keeps the
        // subjects and person, sets year to null and posts to yearRequest. A type outside these
        // five posts nothing.
        when (filterType) {
            "year_type" -> {
                searchModel.filter.year = null
                createViewModel().yearRequest.value = searchModel
            }

            "subject_type" -> {
                searchModel.filter.subjects = null
                createViewModel().subjectRequest.value = searchModel
            }

            "nava", "qari", "lecture" -> {
                searchModel.filter.persone = null
                createViewModel().eulogistRequest.value = searchModel
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val dialog = this.dialog as BottomSheetDialog
        val behavior = dialog.behavior
        // Runs on every resume, so the sheet reopens at full height.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.skipCollapsed = true // Skips the collapsed state
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
