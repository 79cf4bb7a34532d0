/*
 * Shows an expandable list of subjects for one sound type and opens the filtered nava bank when a
 * sub-subject is tapped. The request starts in onAttach through SubjectViewModel, and the
 * resulting list reaches the view through the subjects LiveData observed in onViewCreated. Each
 * emitted list rebuilds the adapter and its expandable wrapper. Text typed into the search field
 * is passed to the adapter's filter.
 */
package ir.norvizo.app.ui.lecture.subjects

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.recyclerview.widget.LinearLayoutManager
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager
import ir.norvizo.R
import ir.norvizo.app.base.BaseFragment
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.app.ui.main.MainActivity
import ir.norvizo.app.ui.navaFilters.SharedViewModel
import ir.norvizo.app.ui.poem_style.poem.subject.OnSubjectItemClickListener
import ir.norvizo.databinding.SubjectLectureFragmentBinding

/**
 * soundType arrives through this constructor and is kept in the fragment arguments so it survives
 * recreation. When it is null, no subjects are requested and the list stays empty.
 */
class SubjectLectureFragment(val soundType: String? = null) :
    BaseFragment<SubjectLectureFragmentBinding, SubjectViewModel>() {
    override val viewModel: SubjectViewModel by viewModels<SubjectViewModel>()
    init {
        // The default parameter also gives a no-argument constructor, so a fragment rebuilt that
        // way has a null soundType and reads the value back from these arguments.
        if (soundType != null) arguments = bundleOf("soundType" to soundType)
    }
    private val currentSoundType: String?
        get() = soundType ?: arguments?.getString("soundType")
    lateinit var sharedViewModel: SharedViewModel
    var adapter: LectureParentSubjectAdapter? = null
    private var searchActive = false
    private var expandableManager: RecyclerViewExpandableItemManager? = null

    // Opens the filtered nava bank for the clicked sub-subject
    val onSubjectItemClickListener = object : OnSubjectItemClickListener {
        override fun onSubjectItemClick(
            subjectRoot: View,
            childSubjectPosition: Int,
            parentSubjectPosition: Int
        ) {
            // The list is indexed by the parent position and then the child position. A null
            // subjects value or null subSubjects gives a null subject, and nothing is navigated.
            val subject =
                viewModel.subjects.value?.get(parentSubjectPosition)?.subSubjects?.get(
                    childSubjectPosition
                )
            subject?.let {
                // The id has every occurrence of "nava" removed, so "nava12" becomes "12".
                val navArgs = bundleOf(
                    "type" to "subject",
                        "title" to subject.name,
                        "id" to subject.id.replace("nava", ""),
                        "soundType" to currentSoundType
                )
                (subjectRoot.context as MainActivity).navControllerLiveData?.value?.let {
                    // Popping up to filteredNavaBankFragment inclusively removes an existing
                    // instance from the back stack first, so repeated taps do not stack copies.
                    it.navigate(
                        R.id.filteredNavaBankFragment,
                        navArgs,
                        NavOptions.Builder().setPopUpTo(
                            R.id.filteredNavaBankFragment, true
                        ).build()
                    )
                }

            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Loading starts before any view exists. LiveData hands its latest value to the observer
        // registered later in onViewCreated, so a result that arrives early is not lost.
        currentSoundType?.let {
            viewModel.getSubject(it)
        }
    }

    override fun getLayoutId() = R.layout.subject_lecture_fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The provider is scoped to the activity, so this is the same instance that other
        // fragments get from the same activity.
        sharedViewModel = ViewModelProvider(requireActivity()).get(SharedViewModel::class.java)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fields outlive the view, so a new view starts with no search applied.
        searchActive = false
        // Setup adapter
        viewModel.subjects.observe(viewLifecycleOwner) { subjects ->
            subjects?.let {
                // The previous manager is released before a new one replaces it on the same
                // RecyclerView.
                expandableManager?.release()
                val expandableItemManager = RecyclerViewExpandableItemManager(null)
                expandableManager = expandableItemManager
                adapter = LectureParentSubjectAdapter(
                    it.toMutableList(),
                    expandableItemManager,
                    requireContext(),
                    currentSoundType ?: "",
                    onSubjectItemClickListener
                )
                // The expandable manager wraps the adapter and drives the recycler's groups.
                binding.poemSubjectListLecture.layoutManager = LinearLayoutManager(requireContext())
                // The adapter was assigned just above, so it is non-null here.
                binding.poemSubjectListLecture.adapter = expandableItemManager.createWrappedAdapter(adapter!!)
                expandableItemManager.attachRecyclerView(binding.poemSubjectListLecture)
                binding.edtSearchSubject.addTextChangedListener(SearchTextWatcher(this))
            }

        }
    }


    /**
     * This is a nested class rather than an inner one, so it reaches the fragment's private
     * searchActive through an explicit reference.
     */
    class SearchTextWatcher(
        private val fragment: SubjectLectureFragment
    ) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (s.isNullOrEmpty()) {
                // Filtering with an empty query restores the list only after a real search. The
                // empty text present at setup therefore triggers no filter.
                if (fragment.searchActive) {
                    fragment.adapter?.filter("")
                }
            } else {
                fragment.adapter?.filter(s.toString())
                fragment.searchActive = true
            }
        }

        override fun afterTextChanged(s: Editable?) {
        }
    }


}
