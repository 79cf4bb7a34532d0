/*
 * Hosts the expandable subject list for the content whose slug arrives as a navigation argument.
 * Loading starts in onAttach. Each list the view model posts to subjectsData rebuilds the
 * RecyclerView with a new expandable-item manager wrapping a new AlneRenAdapter. The slug is also
 * passed on as the content id used when a sub-subject is opened.
 */
package ir.norvizo.app.ui.poem_style.content.subject

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager
import ir.norvizo.R
import ir.norvizo.app.base.BaseFragment
import ir.norvizo.databinding.AlneRenFragmentBinding
import ir.norvizo.domain.model.Subject

class AlneRenFragment :
    BaseFragment<AlneRenFragmentBinding, AlneRenViewModel>() {

    private val subjectViewModel by viewModels<AlneRenViewModel>()

    private val args by navArgs<AlneRenFragmentArgs>()
    private var expandableManager: RecyclerViewExpandableItemManager? = null

    /**
     * BaseFragment reaches the fragment-scoped view model through this property.
     */
    override val viewModel get() = subjectViewModel


    override fun getLayoutId(): Int = R.layout.content_subject_fragment


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This runs on every attach, so a reattached fragment requests its subjects again.
        subjectViewModel.getSubject(args.slug)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner ties updates to the current view, and LiveData
        // redelivers the last list to a newly created view, so onSubjectState rebuilds the list
        // after view recreation.
        subjectViewModel.subjectsData.observe(viewLifecycleOwner, Observer(::onSubjectState))
    }

    private fun onSubjectState(subjects: List<Subject>) {
        // The previous manager is released before a new one replaces it; on the first list it is
        // null and nothing is released.
        expandableManager?.release()
        // No saved state is passed, so which groups were expanded is not carried over between
        // rebuilds.
        val expandableItemManager = RecyclerViewExpandableItemManager(null)
        expandableManager = expandableItemManager
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerSubjects)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = expandableItemManager.createWrappedAdapter(
            AlneRenAdapter(subjects, args.slug, requireContext())
        )
        // Attaching lets the manager handle taps on group rows to expand or collapse them.
        expandableItemManager.attachRecyclerView(recyclerView)
    }


}
