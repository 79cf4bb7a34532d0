package ir.norvizo.app.ui.navaBank.subject

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemViewHolder
import ir.norvizo.R
import ir.norvizo.app.utils.ExpandableItemIndicator
import ir.norvizo.domain.model.Subject
import ir.norvizo.domain.model.Subject.SubSubject
import listeners.GroupClickListener

/**
 * Two-level list where each group is a Subject and has exactly one child row, which shows that
 * subject's sub-subjects as a grid.
 */
class SubjectAdapter(
    listSubjects: List<Subject>,
    private val expandableManager: RecyclerViewExpandableItemManager?,
    context: Context?
) :
    AbstractExpandableItemAdapter<SubjectAdapter.MyGroupViewHolder, SubjectAdapter.MyChildViewHolder>() {

    /**
     * This is the same list object the caller passed in. filterSubjects casts it to ArrayList and
     * rewrites it in place, so the caller must pass a mutable ArrayList.
     */
    private val subjects: List<Subject> = listSubjects
    private val subSubjectBuffer = mutableListOf<SubSubject>()
    /**
     * Snapshot taken at construction. Every filter rebuilds from it, so later changes to the
     * passed list are not seen here.
     */
    private val originalSubjects: MutableList<Subject> = ArrayList()


    /**
     *  Initializer for the SubjectAdapter
     *
     * @param listSubjects List of subjects to be displayed.
     */
    init {
        // Keep a copy of the original list for filtering
        originalSubjects.addAll(listSubjects)

        // Set the adapter to have stable IDs
        setHasStableIds(true)
    }


    /**
     * Filters the subjects based on the search term.
     * If the search term is empty, it restores the original list of subjects.
     * Otherwise, it filters the subjects based on the search term.
     *
     * @param filter The search term to filter the subjects with.
     */
    fun filterSubjects(filter: String) {
        // Return immediately if originalSubjects is null
        originalSubjects?.let { originalList ->
            val subjectList = subjects as ArrayList<Subject>

            // Clear the current list before adding new items
            subjectList.clear()

            // If search string is empty, restore original list of subjects
            if (filter.isEmpty()) {
                // Restoring the full list also collapses every group.
                subjectList.addAll(originalList)
                expandableManager?.collapseAll()

            } else {
                // Convert search string to lowercase for case insensitive search
                val lowercaseSearch = filter.lowercase()

                // Iterate through the original list of subjects
                for (i in originalSubjects.indices) {
                    val subject = originalSubjects[i]
                    // The copy keeps id and name and collects only matching sub-subjects, so the
                    // snapshot's Subjects are never modified. The cast below requires the copy's
                    // subSubjects to be an ArrayList.
                    val newSubject = Subject(subject.id, subject.name)

                    // Iterate through the subSubjects of the current subject
                    for (j in originalSubjects[i].subSubjects.indices) {
                        // Only sub-subject names are matched, never the subject name. Matching
                        // ignores case, so "ab" matches "xABy". Empty names are skipped.
                        val subSubject = originalSubjects[i].subSubjects[j]
                        val subSubjectName: String = subSubject.name

                        // If subSubject name contains the search string, add it to newSubject
                        if (subSubjectName.isNotEmpty() && subSubjectName.contains(lowercaseSearch, ignoreCase = true)) {

                            (newSubject.subSubjects as ArrayList<SubSubject>).add(subSubject)

                        }
                    }
                    // If newSubject has any subSubjects, add it to subjects list
                    if (newSubject.subSubjects.isNotEmpty()) {
                        // Groups with no matching sub-subject are left out of the filtered list.
                        subjectList.add(newSubject)
                    }
                }
                // All groups are expanded so that every match is visible without tapping.
                expandableManager?.expandAll()
            }
            // Notify the adapter that the data has changed
            notifyDataSetChanged()
        }
    }


    /**
     * Binds the child view holder with the corresponding data.
     * Sets the layout manager and the adapter of the child list.
     *
     * @param holder The child view holder.
     * @param groupPosition The position of the group item in the dataset.
     * @param childPosition The position of the child item within the group.
     * @param viewType The view type of the item.
     */
    override fun onBindChildViewHolder(
        holder: MyChildViewHolder,
        groupPosition: Int,
        childPosition: Int,
        viewType: Int
    ) {

        // Get the list of SubSubject items from the current group item
        val subSubjectList: List<SubSubject> = subjects[groupPosition].subSubjects

        // Set the layout manager of the RecyclerView to a GridLayoutManager with 2 columns
        val layoutManager = GridLayoutManager(holder.recyclerView.context, 2)
        // A new 2-column grid manager and adapter are created on every bind, replacing whatever
        // the recycled holder had.
        holder.recyclerView.layoutManager = layoutManager

        subSubjectBuffer.addAll(subSubjectList)

        // Create the adapter for the child items in the RecyclerView
        val adapter = SubjectChildListAdapter()

        adapter.apply {
            items = subSubjectList
            // System display metrics give the full screen width, which the child adapter uses to
            // size its cells.
            displayMetrics = Resources.getSystem().displayMetrics
        }

        holder.recyclerView.adapter = adapter

    }

    /**
     * Binds the title and the expand indicator. The indicator animates only when the expanded
     * state actually changed since the last bind, not on a plain rebind.
     */
    override fun onBindGroupViewHolder(
        holder: MyGroupViewHolder,
        groupPosition: Int,
        viewType: Int
    ) {

        // Set group text
        val subject = subjects[groupPosition].name
        holder.subjectTitle.text = subject
        
        // Enabled the view item as clickable
        holder.itemView.isClickable = true

        // Get the expanded state of the group item
        val expandState = holder.expandState

        // Set the click listener on the subject title view
        holder.subjectTitle.setOnClickListener(GroupClickListener(expandState, holder))

        // Check if the expand state is updated
        expandState.isUpdated()

        // Check if the expanded state has changed
        val animateIndicator = expandState.hasExpandedStateChanged()

        // Set the expanded state of the indicator view
        holder.indicator.setExpandedState(expandState.isExpanded, animateIndicator)
    }

    /**
     * Any tap on any group may toggle it; no position is locked.
     */
    override fun onCheckCanExpandOrCollapseGroup(
        holder: MyGroupViewHolder,
        groupPosition: Int,
        x: Int,
        y: Int,
        expand: Boolean
    ): Boolean {
        return true
    }

    override fun onCreateChildViewHolder(parent: ViewGroup, viewType: Int): MyChildViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view: View = inflater.inflate(
            R.layout.item_child_list_subject,
            parent,
            false
        )
        return MyChildViewHolder(view)
    }

    override fun onCreateGroupViewHolder(parent: ViewGroup, viewType: Int): MyGroupViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_parent_subject, parent, false)
        return MyGroupViewHolder(view)
    }


    override fun getChildCount(groupPosition: Int): Int {
        // One child per group: the single row that hosts the sub-subject grid.
        return 1
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        // Always 0 because each group has one child.
        return childPosition.toLong()
    }

    override fun getGroupCount(): Int {
        return subjects.size
    }

    override fun getGroupId(groupPosition: Int): Long {
        // Ids are positions, so after filtering the same id can refer to a different subject.
        return groupPosition.toLong()
    }

    class MyGroupViewHolder(itemView: View) : AbstractExpandableItemViewHolder(itemView) {

        val indicator: ExpandableItemIndicator = itemView.findViewById(R.id.indicator)
        val subjectTitle: AppCompatTextView = itemView.findViewById(R.id.btnSubjectParent)
        private val container: ConstraintLayout = itemView.findViewById(R.id.container)

    }

    /**
     * Holds the nested RecyclerView that displays one group's sub-subjects.
     */
    class MyChildViewHolder(itemView: View) : AbstractExpandableItemViewHolder(itemView) {
        val recyclerView: RecyclerView = itemView.findViewById(R.id.recyclerChildSubjects)
    }
}
