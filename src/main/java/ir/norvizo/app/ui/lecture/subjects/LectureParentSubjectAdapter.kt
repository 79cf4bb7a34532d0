/*
 * Shows subjects as an expandable two-level list: each group is a Subject, and each group has one
 * child row holding a nested RecyclerView of that subject's sub-subjects. listSubjectS is the
 * caller's list and is changed in place, while allSubjects keeps the full set that filter rebuilds
 * from. filter keeps only subjects with a sub-subject whose name matches, expands or collapses
 * every group through the expandable item manager, then refreshes the whole list. Child rows hand
 * each group's sub-subjects, the group position and the click listener to LectureSubjectAdapter.
 */
package ir.norvizo.app.ui.lecture.subjects

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableItemState
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemViewHolder
import ir.norvizo.R
import ir.norvizo.app.ui.poem_style.poem.subject.OnSubjectItemClickListener
import ir.norvizo.app.utils.ExpandableItemIndicator
import ir.norvizo.domain.model.Subject
import java.util.Locale

class LectureParentSubjectAdapter(
    private val listSubjectS: MutableList<Subject>,
    private val mExpandableItemManager: RecyclerViewExpandableItemManager,
    context: Context,
    private val type: String,
    private val onSubjectItemClickListener: OnSubjectItemClickListener
) : AbstractExpandableItemAdapter<RecyclerView.ViewHolder, RecyclerView.ViewHolder>() {
    /**
     * Copy of the list as it was at construction; every filter call starts from this copy, not
     * from listSubjectS.
     */
    private val allSubjects = ArrayList<Subject>()

    init {
        allSubjects.addAll(listSubjectS)
        // The stable ids are the positions themselves, so an id follows a row's position rather
        // than its subject.
        setHasStableIds(true)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun filter(filter: String) {
        allSubjects.let {
            listSubjectS.clear()
            if (filter.isEmpty()) {
                listSubjectS.addAll(it)
                mExpandableItemManager.collapseAll()
            } else {
                val lowerCaseFilter = filter.lowercase(Locale.ROOT)
                for (groupId in allSubjects.indices) {
                    val parent = allSubjects[groupId]
                    // A new Subject with the parent's id and name collects the matching children
                    // in its own subSubjects list, leaving the parent's list in allSubjects as it
                    // was.
                    val parentModel = Subject(parent.id, parent.name)
                    if (!parent.subSubjects.isNullOrEmpty()) {
                        for (child in parent.subSubjects!!) {
                            // Children with a null or empty name never match.
                            if (!child.name.isNullOrEmpty() && child.name!!.lowercase(Locale.ROOT).contains(lowerCaseFilter)) {
                                (parentModel.subSubjects as ArrayList<Subject.SubSubject>).add(child)
                            }
                        }
                    }
                    // Parents without matches are left out, so after filtering a group position
                    // may differ from that subject's index in allSubjects.
                    if (!parentModel.subSubjects.isNullOrEmpty()) {
                        listSubjectS.add(parentModel)
                    }
                }
                // Expanding every group puts the matching children on screen straight away.
                mExpandableItemManager.expandAll()
            }
            // The whole list is replaced, so a full refresh is used instead of item-level
            // notifications.
            notifyDataSetChanged()
        }
    }

    /**
     * Each group has exactly one child row: the nested list of all its sub-subjects. That is why
     * childPosition is always 0 in getChildId.
     */
    override fun getChildCount(groupPosition: Int): Int {
        return 1
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun getGroupCount(): Int {
        return listSubjectS.size
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun onBindChildViewHolder(
        holder: RecyclerView.ViewHolder,
        groupPosition: Int,
        childPosition: Int,
        viewType: Int
    ) {
        val myChildViewHolder = holder as MyChildViewHolder
        // A new layout manager and a new LectureSubjectAdapter are made on each bind;
        // groupPosition is passed on so child clicks report which group they came from.
        val child = listSubjectS[groupPosition].subSubjects
        val recyclerView = myChildViewHolder.recyclerView

        // A layout manager is set on every bind. The adapter is cleared when subSubjects is
        // null.
        val layoutManager = LinearLayoutManager(myChildViewHolder.itemView.context)
        recyclerView.layoutManager = layoutManager
        if (child != null) {
            recyclerView.adapter = LectureSubjectAdapter(child, type, onSubjectItemClickListener,groupPosition)
        } else {
            recyclerView.adapter = null
        }
    }

    override fun onBindGroupViewHolder(
        holder: RecyclerView.ViewHolder,
        groupPosition: Int,
        viewType: Int
    ) {
        val myGroupViewHolder = holder as MyGroupViewHolder
        val parent = listSubjectS[groupPosition]
        myGroupViewHolder.titleView.text=parent.name
        // The group view is made clickable again on every bind. A tap on the title clears that
        // flag and flips the indicator to the opposite of the expand state read at bind time.
        myGroupViewHolder.itemView.isClickable=true
        val expandState: ExpandableItemState = myGroupViewHolder.expandState
        myGroupViewHolder.titleView.setOnClickListener {
            myGroupViewHolder.itemView.isClickable=false
            myGroupViewHolder.indicator.changeState(!expandState.isExpanded, true)
        }
        // Either way the indicator shows the current expand state, and it animates only when that
        // state has changed.
        if (expandState.isUpdated) {
            val expand = expandState.isExpanded
            val animate = expandState.hasExpandedStateChanged()
            myGroupViewHolder.indicator.changeState(expand, animate)
        } else {
            val expand = expandState.isExpanded
            val animate = expandState.hasExpandedStateChanged()
            myGroupViewHolder.indicator.changeState(expand, animate)
        }
    }

    override fun onCheckCanExpandOrCollapseGroup(
        holder: RecyclerView.ViewHolder,
        groupPosition: Int,
        x: Int,
        y: Int,
        groupPositionToBeExpanded: Boolean
    ): Boolean {
        // Any group may expand or collapse, wherever the touch lands.
        return true
    }

    override fun onCreateChildViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate = LayoutInflater.from(parent.context).inflate(R.layout.item_child_list_subject, parent, false)
        return MyChildViewHolder(inflate)
    }

    override fun onCreateGroupViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate = LayoutInflater.from(parent.context).inflate(R.layout.item_parent_lecture, parent, false)
        return MyGroupViewHolder(inflate)
    }

    class MyChildViewHolder(itemView: View) :
        AbstractExpandableItemViewHolder(itemView) {
        /**
         * The nested list that shows one group's sub-subjects.
         */
        val recyclerView: RecyclerView = itemView.findViewById<RecyclerView>(R.id.recyclerChildSubjects)

    }

    class MyGroupViewHolder(itemView: View) :
        AbstractExpandableItemViewHolder(itemView) {
        val indicator: ExpandableItemIndicator = itemView.findViewById<ExpandableItemIndicator>(R.id.indicator)
        val titleView: AppCompatTextView = itemView.findViewById<AppCompatTextView>(R.id.btnSubjectParent)

        init {
            val container: ConstraintLayout = itemView.findViewById<ConstraintLayout>(R.id.container)
        }
    }
}
