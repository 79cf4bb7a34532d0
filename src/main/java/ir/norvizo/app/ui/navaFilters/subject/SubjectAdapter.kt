/*
 * Shows subjects as an expandable list. Each group row shows a subject's name, and its single
 * child row holds a two-column grid of that subject's sub-subjects, drawn by
 * SubjectChildListAdapter. The adapter shows the list it was given and also keeps a copy made at
 * construction. filterSubjects rebuilds the shown list from that copy, then expands or collapses
 * the groups through the optional expandable manager. The sound type is passed unchanged to every
 * child grid.
 */
package ir.norvizo.app.ui.navaFilters.subject

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableItemState
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemViewHolder
import ir.norvizo.R
import ir.norvizo.app.utils.ExpandableItemIndicator
import ir.norvizo.domain.model.Subject

class SubjectAdapter(
    listSubjects: List<Subject>,
    private val expandableManager: RecyclerViewExpandableItemManager?,
    context: Context?,
    private val soundType:String
) :
    AbstractExpandableItemAdapter<SubjectAdapter.MyGroupViewHolder, SubjectAdapter.MyChildViewHolder>() {

    /**
     * Same list object as the constructor argument, so clearing it in filterSubjects also empties
     * the caller's list.
     */
    private val subjects = listSubjects
    /**
     * Every bound group's sub-subjects are added here, and the list is passed to each child grid
     * adapter; it is only ever appended to.
     */
    private val allSubSubjects = ArrayList<Subject.SubSubject>()
    /**
     * Snapshot of the initial subjects, so each filter starts from the full set rather than from
     * an earlier filtered result.
     */
    private val originalSubjects = ArrayList<Subject>()

    init {
        originalSubjects.addAll(listSubjects)
        setHasStableIds(true)
    }

    /**
     * An empty filter restores every subject and collapses all groups. Otherwise only sub-subjects
     * whose lowercased name contains the lowercased filter are kept, and the matching groups are
     * expanded.
     */
    fun filterSubjects(filter: String) {
        originalSubjects?.let {

            // The cast needs the constructor list to be an ArrayList at runtime; a read-only list
            // throws ClassCastException here.
            val subjectList = subjects as ArrayList<Subject>
            subjectList.clear()
            if (filter.isEmpty()) {
                subjectList.addAll(originalSubjects)
                expandableManager?.collapseAll()

            } else {
                val filterLowerCase = filter.lowercase()
                for (i in 0 until originalSubjects.size) {
                    // A new Subject with its own empty list leaves the original untouched for
                    // later filters. For example, filter "Ab" against sub-subjects "abc" and "xyz"
                    // yields a group holding only "abc", and a group with no match is dropped.
                    val newItem = Subject(
                        originalSubjects[i].id,
                        originalSubjects[i].name,
                        ArrayList()
                    )
                    if (!originalSubjects[i].subSubjects.isNullOrEmpty()) {
                        originalSubjects[i].subSubjects!!.forEach {
                            // Sub-subjects with a null or empty name never match a non-empty
                            // filter.
                            if (!it.name.isNullOrEmpty()&& it.name.lowercase().contains(
                                    filterLowerCase
                                )
                            ) {
                                (newItem.subSubjects as ArrayList<Subject.SubSubject>).add(it)
                            }
                        }

                    }

                    if (!newItem.subSubjects.isNullOrEmpty()) {
                        subjectList.add(newItem)
                    }
                }

                // Runs after the list is rebuilt, so every remaining group opens and shows its
                // matches without a tap.
                expandableManager?.expandAll()
            }

            // A full refresh, because both the group count and each group's contents may have
            // changed.
            notifyDataSetChanged()
        }
    }

    /**
     * Exactly one child per group: the row that hosts the grid of all its sub-subjects.
     */
    override fun getChildCount(groupPosition: Int): Int {
        return 1
    }

    override fun getGroupCount(): Int {
        return subjects.size
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    /**
     * Ids are positions, so after filtering a different subject can carry the id a removed one
     * had.
     */
    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun onCheckCanExpandOrCollapseGroup(
        holder: MyGroupViewHolder,
        groupPosition: Int,
        x: Int,
        y: Int,
        expand: Boolean
    ): Boolean {
        return true
    }

    override fun onBindGroupViewHolder(
        holder: MyGroupViewHolder,
        groupPosition: Int,
        viewType: Int
    ) {
        val indicator = holder.indicator
        val subject = holder.titleText

        val item = subjects[groupPosition]
        subject.text = item.name

        holder.itemView.isClickable = true
        val expandState: ExpandableItemState = holder.expandState

        // A title click only redraws the indicator from the current state; it does not change the
        // expanded state itself.
        subject.setOnClickListener {
            if (expandState.isUpdated()) {
                holder.indicator.setExpanded(
                    expandState.isExpanded(),
                    expandState.hasExpandedStateChanged()
                )
            }
        }

        // Both branches set the indicator the same way, passing the current expanded flag and
        // whether that flag has just changed.
        expandState.apply {
            if (isUpdated()) {
                val expanded = isExpanded()
                indicator.setExpanded(
                    expanded,
                    hasExpandedStateChanged()
                )
            } else {
                val expanded = isExpanded()
                indicator.setExpanded(
                    expanded,
                    hasExpandedStateChanged()
                )
            }
        }

    }

    override fun onBindChildViewHolder(
        holder: MyChildViewHolder,
        groupPosition: Int,
        childPosition: Int,
        viewType: Int
    ) {
        val recyclerView = holder.recyclerView
        val subSubjects = subjects[groupPosition].subSubjects


        // When sub-subjects are null, no layout manager or adapter is set, and a recycled holder
        // keeps its previous grid.
        subSubjects?.let {

        // A new grid layout manager and a new child adapter are created on every bind of this
        // child row.
        recyclerView.layoutManager =
            GridLayoutManager(recyclerView.context, 2)

        allSubSubjects.addAll(subSubjects)

        val gridAdapter = SubjectChildListAdapter(subSubjects,allSubSubjects,soundType)
        recyclerView.adapter = gridAdapter

        }
    }

    override fun onCreateGroupViewHolder(parent: ViewGroup, viewType: Int): MyGroupViewHolder {
        val inflate = LayoutInflater.from(parent.context).inflate(R.layout.item_parent_subject, parent, false)
        return MyGroupViewHolder(inflate)
    }

    override fun onCreateChildViewHolder(parent: ViewGroup, viewType: Int): MyChildViewHolder {
        val inflate = LayoutInflater.from(parent.context).inflate(R.layout.item_child_list_subject, parent, false)
        return MyChildViewHolder(inflate)
    }

    class MyChildViewHolder(itemView: View) :
        AbstractExpandableItemViewHolder(itemView) {
        val recyclerView: RecyclerView = itemView.findViewById(R.id.recyclerChildSubjects)
    }

    class MyGroupViewHolder(itemView: View) :
        AbstractExpandableItemViewHolder(itemView) {
        val indicator: ExpandableItemIndicator = itemView.findViewById(R.id.indicator)
        val titleText: AppCompatTextView = itemView.findViewById(R.id.btnSubjectParent)
        val container: ConstraintLayout = itemView.findViewById(R.id.container)
    }

}
