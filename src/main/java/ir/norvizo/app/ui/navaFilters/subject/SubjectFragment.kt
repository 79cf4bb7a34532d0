/*
 * Shows a searchable, expandable list of subjects for one subject type. The fragment asks its view
 * model for that type's subjects when attached, observes the results once the view exists, and
 * rebuilds the expandable adapter and its item manager each time a list arrives. Text typed in the
 * search field is passed to the adapter's filter, and the search hint is chosen from the type.
 */
package ir.norvizo.app.ui.navaFilters.subject

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager
import ir.norvizo.R
import ir.norvizo.app.base.BaseFragment
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.app.ui.navaFilters.SharedViewModel
import ir.norvizo.app.utils.MADDAHI_TYPE
import ir.norvizo.app.utils.QURAN_TYPE
import ir.norvizo.app.utils.SOKHANRANI_TYPE
import ir.norvizo.databinding.SubjectFragmentBinding
import ir.norvizo.domain.model.Subject

/**
 * The type is given through the constructor; when it is null, no subjects are requested, no hint
 * is set and the adapter receives an empty type string.
 */
class SubjectFragment(val subjectType: String? = null) :
    BaseFragment<SubjectFragmentBinding, SubjectViewModel>() {
    override val viewModel: SubjectViewModel by viewModels()

    lateinit var sharedViewModel: SharedViewModel
    var subjectAdapter: SubjectAdapter? = null
    private var expandableManager: RecyclerViewExpandableItemManager? = null
    private var searchTextEntered: Boolean = false

    override fun getLayoutId(): Int {
        return R.layout.subject_fragment
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The request starts before the view exists, and its result is delivered later through the
        // results LiveData observed in onViewCreated.
        subjectType?.let { viewModel.getSubject(subjectType) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Taken from the activity's ViewModelProvider, so the same instance is returned to any
        // other fragment that asks this activity for it.
        sharedViewModel = ViewModelProvider(requireActivity()).get(SharedViewModel::class)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reset for each new view so that an empty field does not clear the filter before the user
        // has searched.
        searchTextEntered = false
        // Observed with the view's lifecycle, and every list that arrives rebuilds the whole
        // adapter.
        viewModel.results.observe(viewLifecycleOwner) { subjects ->
            initSubjectAdapter(subjects)
        }
        // Only the three known types get a hint; any other value keeps the layout's own hint.
        if (subjectType == MADDAHI_TYPE) {
            binding.editText.hint = "جستجو در بین موضوعات مداحی"
        } else if (subjectType == QURAN_TYPE) {
            binding.editText.hint = "جستجو در بین موضوعات قرآن"
        } else if (subjectType == SOKHANRANI_TYPE) {
            binding.editText.hint = "جستجو در بین موضوعات سخنرانی"
        }

    }

    private fun initSubjectAdapter(subjects: List<Subject>) {
        // Releases the manager built for the previous list before a new one takes its place.
        this.expandableManager?.release()
        val expandableManager = RecyclerViewExpandableItemManager(null)
        this.expandableManager = expandableManager
        subjectAdapter = SubjectAdapter(subjects, expandableManager, requireContext(), subjectType ?: "")
        binding.recyclerSubject.layoutManager = LinearLayoutManager(requireContext())
        // The RecyclerView is given the manager's wrapped adapter rather than the subject adapter
        // itself, so group expansion goes through the manager.
        binding.recyclerSubject.adapter = expandableManager.createWrappedAdapter(subjectAdapter!!)
        expandableManager.attachRecyclerView(binding.recyclerSubject)
        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Example: typing "a" filters by "a" and sets the flag, and return skips the
                // clearing branch. Deleting that "a" then reaches the branch below.
                if (s != null && s.length != 0) {
                    subjectAdapter?.filterSubjects(s.toString())
                    searchTextEntered = true
                    return
                }
                // Clear the filter only once the user has searched something
                if (searchTextEntered) {
                    subjectAdapter?.filterSubjects("")
                }
            }
        })
    }


}
