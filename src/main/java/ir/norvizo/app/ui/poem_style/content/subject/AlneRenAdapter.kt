/*
 * Shows subjects as an expandable list in which each group row shows a subject name with an expand
 * indicator, and each group has exactly one child row holding a two-column grid of that subject's
 * sub-subjects. The advrecyclerview expandable-item manager drives the adapter. It asks for counts
 * and ids, creates holders from the two layouts and calls the bind methods. The child grid is
 * filled by AlneRenChildListAdapter, which receives the same contentId.
 */
package ir.norvizo.app.ui.poem_style.content.subject

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemViewHolder
import ir.norvizo.R
import ir.norvizo.app.utils.ExpandableItemIndicator
import ir.norvizo.domain.model.Subject

/**
 * listSubjectS is indexed by groupPosition in both bind methods, so it must not change while the
 * adapter is attached.
 */
class AlneRenAdapter(
    private val listSubjectS: List<Subject>,
    private val contentId: String,
    context: Context
) :
    AbstractExpandableItemAdapter<AlneRenAdapter.MyGroupViewHolder, AlneRenAdapter.MyChildViewHolder>() {

    init {
        // The ids come from getGroupId and getChildId below, which are plain positions, so they
        // stay stable only because the subject list is never reordered.
        setHasStableIds(true)
    }

    override fun getChildCount(groupPosition: Int): Int {
        // Every group has one child even when its subSubjects is null, because that single child
        // is the whole grid and not one row per sub-subject.
        return 1
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        // Always 0, since each group has one child, so a child id is unique only within its group.
        return childPosition.toLong()
    }

    override fun getGroupCount(): Int {
        return listSubjectS.size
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
        // When subSubjects is null, the child row still exists but its grid gets no adapter and
        // shows nothing.
        val childItem: List<Subject.SubSubject>? = listSubjectS[groupPosition].subSubjects
        holder.childList.apply {
            // Here `context` is the grid RecyclerView's own context, because the constructor
            // parameter is not kept as a property. A fresh layout manager and adapter are set on
            // every bind, so a recycled child holder never keeps another group's grid.
            layoutManager = GridLayoutManager(context, 2)
            if (childItem != null) {
                adapter = AlneRenChildListAdapter(
                    childItem,
                    contentId
                )
            } else {
                adapter = null
            }
        }
    }

    override fun onBindGroupViewHolder(
        holder: MyGroupViewHolder,
        groupPosition: Int,
        viewType: Int
    ) {
        val userItem = listSubjectS[groupPosition]
        with(holder) {
            titleText.text = userItem.name
            itemView.isClickable = true
            // The indicator animates only when the library reports that the expanded state changed
            // since the last bind; otherwise it snaps to the current state.
            if (expandState.isUpdated) {
                val animateIndicator = expandState.hasExpandedStateChanged()
                indicator.setExpanded(expandState.isExpanded, animateIndicator)
            } else {
                indicator.setExpanded(expandState.isExpanded, expandState.hasExpandedStateChanged())
            }
            // The title consumes touches, so hand the tap on to the row to toggle the group
            titleText.setOnClickListener {
                // The indicator is flipped before the row click, so it shows the new state without
                // waiting for the next bind.
                indicator.setExpanded(!expandState.isExpanded, true)
                itemView.performClick()
            }
        }
    }

    override fun onCreateChildViewHolder(parent: ViewGroup, viewType: Int): MyChildViewHolder {
        return MyChildViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_child_list_subject, parent, false)
        )
    }

    override fun onCreateGroupViewHolder(parent: ViewGroup, viewType: Int): MyGroupViewHolder {
        return MyGroupViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_parent_subject, parent, false)
        )
    }

    override fun onCheckCanExpandOrCollapseGroup(
        holder: MyGroupViewHolder,
        groupPosition: Int,
        x: Int,
        y: Int,
        expand: Boolean
    ): Boolean {
        // Every tap may expand or collapse a group, whatever the touch position or the direction.
        return true
    }

    class MyGroupViewHolder(view: View) : AbstractExpandableItemViewHolder(view) {

        private val container: ConstraintLayout = view.findViewById(R.id.container)
        val titleText: AppCompatTextView = view.findViewById(R.id.btnSubjectParent)
        val indicator: ExpandableItemIndicator = view.findViewById(R.id.indicator)

    }

    class MyChildViewHolder(view: View) : AbstractExpandableItemViewHolder(view) {

        /**
         * The nested grid that onBindChildViewHolder refills for each group.
         */
        val childList: RecyclerView = view.findViewById(R.id.recyclerChildSubjects)

    }
}
