/*
 * Shows subjects as expandable groups. Each group has exactly one child row, and that row holds a
 * two-column grid of the group's sub-subjects. filterSubjects rebuilds the shown list in place
 * from a copy taken at construction. An empty filter restores every subject and collapses all
 * groups. Any other filter keeps only the groups with a sub-subject whose name contains the
 * filter, ignoring case, and then expands all groups. Group and child ids are their positions, so
 * an id refers to whatever subject is at that position in the current list.
 */
package ir.norvizo.app.ui.poem_style.poem.subject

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
import java.util.Locale

class PoemSubjectAdapter(
    private val subjects: List<Subject>,
    private val expandableItemManager: RecyclerViewExpandableItemManager,
    context: Context,
    private val clickListener: OnSubjectItemClickListener,
    private val clickCallback: () -> Unit
) :
    AbstractExpandableItemAdapter<PoemSubjectAdapter.MyGroupViewHolder, PoemSubjectAdapter.MyChildViewHolder>() {



    /**
     * A shallow copy of the list first passed in. Every filter starts from this copy, so clearing
     * subjects does not lose data, but the Subject objects themselves are shared.
     */
    private val allSubjects = ArrayList<Subject>(subjects)

    init {
        // Stable ids are the positions returned by getGroupId and getChildId.
        setHasStableIds(true)
    }

    fun filterSubjects(filter: String) {
        allSubjects?.apply {
            // This cast requires the constructor's list to be an ArrayList, or it throws
            // ClassCastException. The caller's own list is cleared and refilled, so the caller
            // sees the filtered contents too.
            val list = subjects as ArrayList<Subject>
            list.clear()
            when {
                filter.isEmpty() -> {
                    list.addAll(allSubjects)
                    // With the full list back, every group starts collapsed again.
                    expandableItemManager.collapseAll()
                }
                else -> {
                    val filteredItems = filter.lowercase(Locale.ROOT)
                    for (i in allSubjects.indices) {
                        // Builds a copy that holds only the id and name. The cast on the add below
                        // needs this constructor to give subSubjects a mutable ArrayList.
                        val itemResult = Subject(allSubjects[i].id, allSubjects[i].name)

                        val subjects = allSubjects[i].subSubjects
                        // Groups with no sub-subjects can never match, so they are hidden while a
                        // filter is active.
                        if (subjects.isNullOrEmpty()) continue

                        for (item in allSubjects[i].subSubjects!!) {
                            // Example: the filter "Ab" becomes "ab". A child named "Abc" is kept
                            // and one named "xyz" is dropped, so the group is listed with only
                            // "Abc".
                            if (!item.name.isNullOrEmpty() && item.name.contains(filteredItems, ignoreCase = true))
                                (itemResult.subSubjects as ArrayList<Subject.SubSubject>).add(item)

                        }
                        // only groups that kept at least one matching child are listed
                        if (itemResult.subSubjects.isNullOrEmpty()) continue
                        list.add(itemResult)
                    }
                    // Expanding every group makes each match visible without a tap.
                    expandableItemManager.expandAll()
                }
            }

            // A full refresh is needed because both the number of groups and their contents may
            // have changed.
            notifyDataSetChanged()
        }
    }


    override fun getChildCount(groupPosition: Int): Int {
        // One child per group: a single row that holds the grid of every sub-subject, not one row
        // per sub-subject.
        return 1
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        // Always 0, since each group has a single child.
        return childPosition.toLong()
    }

    override fun getGroupCount(): Int {
        return subjects.size
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun onBindChildViewHolder(
        holder: MyChildViewHolder,
        groupPosition: Int,
        childPosition: Int,
        viewType: Int
    ) {
        val children = subjects[groupPosition].subSubjects
        val recyclerView = holder.recyclerView

        // A fresh two-column GridLayoutManager is set on every bind.
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 2)
        // The adapter is cleared first, so a recycled row whose group has no sub-subjects shows no
        // leftover grid.
        recyclerView.adapter = null


        children?.let {
            // The group position is passed in so that a click on a cell can report which group it
            // belongs to.
            recyclerView.adapter = PoemSubjectChildListAdapter(
                it,
                clickListener, clickCallback, groupPosition
            )
        }
    }

    override fun onBindGroupViewHolder(
        holder: MyGroupViewHolder,
        groupPosition: Int,
        viewType: Int
    ) {
        val indicator = holder.indicator


        val group = subjects[groupPosition]

        holder.title.text = group.name
        holder.itemView.isClickable = true

        val expandState: ExpandableItemState = holder.expandState

        // A tap on the title is forwarded to the row, so it is handled like a tap on the row
        // itself.
        holder.title.setOnClickListener {
            holder.itemView.performClick()
        }

        // Both branches do the same thing: the indicator follows the current expanded state and
        // animates only when that state has just changed.
        if (expandState.isUpdated()) {
            val expanded = expandState.isExpanded
            val animateIndicator = expandState.hasExpandedStateChanged()

            indicator.setExpandedState(expanded, animateIndicator)
        } else {
            val expanded = expandState.isExpanded
            val animateIndicator = expandState.hasExpandedStateChanged()

            indicator.setExpandedState(expanded, animateIndicator)
        }
    }

    override fun onCheckCanExpandOrCollapseGroup(
        holder: MyGroupViewHolder,
        groupPosition: Int,
        x: Int,
        y: Int,
        expand: Boolean
    ): Boolean {
        // Any group can be expanded or collapsed, wherever the touch lands.
        return true
    }

    override fun onCreateChildViewHolder(parent: ViewGroup, viewType: Int): MyChildViewHolder {
        val v: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_child_list_subject, parent, false)

        return MyChildViewHolder(v)
    }

    override fun onCreateGroupViewHolder(parent: ViewGroup, viewType: Int): MyGroupViewHolder {
        val v: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_parent_subject, parent, false)
        return MyGroupViewHolder(v)
    }

    class MyGroupViewHolder(v: View) : AbstractExpandableItemViewHolder(v) {
        val container: ConstraintLayout = itemView.findViewById<ConstraintLayout>(R.id.container)
        val indicator: ExpandableItemIndicator = itemView.findViewById<ExpandableItemIndicator>(R.id.indicator)
        val title: AppCompatTextView = itemView.findViewById<AppCompatTextView>(R.id.btnSubjectParent)


    }

    class MyChildViewHolder(v: View) : AbstractExpandableItemViewHolder(v) {

        /**
         * The grid filled by onBindChildViewHolder.
         */
        val recyclerView: RecyclerView = v.findViewById<RecyclerView>(R.id.recyclerChildSubjects)

    }
}
