/*
 * Shows each Subject as an expandable group row titled with the subject name, with exactly one
 * child row beneath it. The child row holds a nested RecyclerView laid out as a two-column grid.
 * Each bind gives that grid a new StyleSubjectChildListAdapter, filled with the subject's
 * sub-subjects and the system display metrics used for sizing. Group and child ids come straight
 * from positions. The expand indicator on each group row follows the holder's expand state from
 * the expandable-item library.
 */
package ir.norvizo.app.ui.poem_style.style.subject

import android.content.Context
import android.content.res.Resources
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
 * Groups and children both use the generic RecyclerView.ViewHolder type, so the bind methods cast
 * to MyGroupViewHolder or MyChildViewHolder themselves.
 */
class StyleSubjectAdapter(requireContext: Context, val subjects: List<Subject>) :
    AbstractExpandableItemAdapter<RecyclerView.ViewHolder, RecyclerView.ViewHolder>() {

    init {
        // Stable ids come from getGroupId and getChildId below, so they are only as stable as
        // those positions.
        setHasStableIds(true)
    }

    /**
     * Every group has exactly one child, the row holding the sub-subject grid, so childPosition is
     * always 0 and getChildId always returns 0.
     */
    override fun getChildCount(groupPosition: Int): Int = 1

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun getGroupCount(): Int {
        return subjects.size
    }

    /**
     * Ids equal positions, so a group keeps its id only while subjects keeps its order and size.
     */
    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun onBindChildViewHolder(
        holder: RecyclerView.ViewHolder,
        groupPosition: Int,
        childPosition: Int,
        viewType: Int
    ) {
        holder as MyChildViewHolder
        val subject = subjects[groupPosition]
        val subSubjects = subject.subSubjects
        val child = holder.childList
        with(child) {
            // A new two-column GridLayoutManager is set on every bind, replacing whatever the
            // recycled row held before.
            layoutManager = GridLayoutManager(context, 2)
            // A null subSubjects clears the adapter and ends the bind here.
            subSubjects ?: run { this.adapter = null; return }
            // Both lateinit fields are filled inside apply before the adapter is assigned, so the
            // child adapter never reads them unset.
            this.adapter = StyleSubjectChildListAdapter().apply {
                this.subjects = subSubjects
                displayMetrics = Resources.getSystem().displayMetrics
            }
        }
    }

    override fun onBindGroupViewHolder(
        holder: RecyclerView.ViewHolder,
        groupPosition: Int,
        viewType: Int
    ) {
        holder as MyGroupViewHolder

        val indicator = holder.indicator
        val subject = subjects[groupPosition]
        holder.titleView.text = subject.name
        // Expanding and collapsing is decided by the library, which asks
        // onCheckCanExpandOrCollapseGroup on each touch.
        holder.itemView.isClickable = true
        val expandState = holder.expandState
        // On a title tap the indicator is set from the holder's current expand state, passing
        // whether that state has just changed.
        holder.titleView.setOnClickListener {
            if (!expandState.isUpdated) {
                holder.indicator.setExpanded(
                    expandState.isExpanded,
                    expandState.hasExpandedStateChanged()
                )
            } else {
                holder.indicator.setExpanded(
                    expandState.isExpanded,
                    expandState.hasExpandedStateChanged()
                )
            }
        }
        // Binding also syncs the indicator, so a recycled row shows the state of its own group
        // rather than the previous one.
        if (expandState.isUpdated) {
            indicator.setExpanded(
                expandState.isExpanded,
                expandState.hasExpandedStateChanged()
            )
        } else {
            indicator.setExpanded(
                expandState.isExpanded,
                expandState.hasExpandedStateChanged()
            )

        }
    }

    override fun onCheckCanExpandOrCollapseGroup(
        holder: RecyclerView.ViewHolder,
        groupPosition: Int,
        x: Int,
        y: Int,
        expand: Boolean
    ): Boolean {
        // Returning true lets any group expand or collapse, whatever the touch point or direction.
        return true
    }

    override fun onCreateChildViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // The inflated layout must contain recyclerChildSubjects, which MyChildViewHolder looks
        // up.
        return MyChildViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_child_list_subject, parent, false)
        )
    }

    override fun onCreateGroupViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // The inflated layout must contain the indicator and btnSubjectParent views that
        // MyGroupViewHolder looks up.
        return MyGroupViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_parent_subject, parent, false)
        )
    }

    class MyGroupViewHolder(itemView: View) : AbstractExpandableItemViewHolder(itemView) {

        /**
         * The views are found once per holder, and every later bind reuses them.
         */
        val indicator = itemView.findViewById<ExpandableItemIndicator>(R.id.indicator)
        val titleView = itemView.findViewById<AppCompatTextView>(R.id.btnSubjectParent)

        init {
            val layout = itemView.findViewById<ConstraintLayout>(R.id.container)
        }

    }


    class MyChildViewHolder(itemView: View) : AbstractExpandableItemViewHolder(itemView) {

        val childList = itemView.findViewById<RecyclerView>(R.id.recyclerChildSubjects)
    }


}
