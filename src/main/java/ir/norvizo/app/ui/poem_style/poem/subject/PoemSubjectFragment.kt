/*
 * A bottom sheet that shows subjects from PoemSubjectViewModel in an expandable list and filters
 * them as the user types. Each time the subjects LiveData emits, the observer releases the
 * previous expandable manager and builds a new adapter and manager around a copy of the list.
 * SearchTextWatcher and that observer share the hasSearchText flag, so a list that arrives after
 * typing gets the current query applied again.
 */
package ir.norvizo.app.ui.poem_style.poem.subject

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import ir.norvizo.R
import ir.norvizo.app.base.BaseBottomSheet
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.databinding.PoemSubjectFragmentBinding

class PoemSubjectFragment :BaseBottomSheet<PoemSubjectFragmentBinding, PoemSubjectViewModel>() {
    override fun getLayoutId()= R.layout.poem_subject_fragment

    private val subjectViewModel:PoemSubjectViewModel by viewModels()

    private var subjectAdapter: PoemSubjectAdapter? = null

    private var expandableManager: RecyclerViewExpandableItemManager? = null

    /** Loads the subjects again. */
    fun loadData() = subjectViewModel.loadData()

    /**
     * Becomes true on the first non-empty search text. It tells the observer to re-filter a
     * freshly built adapter, and tells the watcher that an emptied box must clear the filter.
     */
    private var hasSearchText=false

    override fun createViewModel(): BaseViewModel = subjectViewModel


    override fun onStart() {
        super.onStart()
        // Opens the sheet fully expanded, and skipCollapsed makes a downward drag dismiss it
        // instead of stopping at the peek height.
        val d = requireDialog() as BottomSheetDialog
        d.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        d.behavior.skipCollapsed = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment can outlive its view, so the flag is reset for the new, empty search box.
        hasSearchText=false
        binding.edtSearch.addTextChangedListener(SearchTextWatcher(this))
        subjectViewModel.subjects.observe(viewLifecycleOwner, Observer{
            // Releases the old manager before replacing it, so it does not stay attached to the
            // RecyclerView.
            expandableManager?.release()
            val manager = RecyclerViewExpandableItemManager(null)
            expandableManager = manager
            subjectAdapter = PoemSubjectAdapter(ArrayList(it), manager, requireContext(), subjectViewModel.onSubjectItemClickListener) { }
            binding.recyclerItems.layoutManager = LinearLayoutManager(requireContext())
            // The wrapped adapter is set before the manager attaches to the same RecyclerView.
            binding.recyclerItems.adapter = manager.createWrappedAdapter(subjectAdapter!!)
            manager.attachRecyclerView(binding.recyclerItems)

            // A new list arrives unfiltered. If "ab" was typed before a reload, "ab" is applied
            // again to the new adapter.
            if (hasSearchText) {
                val currentQuery = binding.edtSearch.text.toString()
                subjectAdapter?.filterSubjects(currentQuery)
            }
        })
    }

    /**
     * Reaches the fragment's private adapter and flag through the fragment reference it is given.
     */
    class SearchTextWatcher(private val fragment: PoemSubjectFragment):TextWatcher{
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {


            // Typing "a" filters by "a" and sets the flag. Deleting back to empty calls
            // filterSubjects("") only when the flag is set, so an empty box that was never typed
            // in does not filter.
            if (s != null && s.isNotEmpty()){
                fragment.subjectAdapter?.filterSubjects(s.toString())
                fragment.hasSearchText = true
            }
            else {
                if (fragment.hasSearchText)
                    fragment.subjectAdapter?.filterSubjects("")
            }


        }

        override fun afterTextChanged(s: Editable?) {

        }

    }

}
