/*
 * Shows one collapsible group whose header is rowData's name and whose children are
 * rowData.children, each treated as a NavaItem. The expandable-adapter base calls the group and
 * child create and bind methods. Tapping a child navigates to poemFragment with that poem's id.
 * Taps on the group toggle it, because onCheckCanExpandOrCollapseGroup accepts every request.
 * rowData must be assigned before the adapter is first queried, since reading an unset lateinit
 * throws.
 */
package ir.norvizo.app.ui.dynamicAdapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemViewHolder
import ir.norvizo.R
import ir.norvizo.app.utils.ExpandableItemIndicator
import ir.norvizo.domain.model.HomeItemRows
import ir.norvizo.domain.model.NavaItem

class PoemAdapter : AbstractExpandableItemAdapter<RecyclerView.ViewHolder, RecyclerView.ViewHolder>() {
    lateinit var rowData: HomeItemRows<*>
    override fun getChildCount(groupPosition: Int): Int {
        // There is only one group, so groupPosition is ignored and every child of rowData belongs
        // to it.
        return rowData.children.size
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        // Child positions serve as ids; they stay unique because all children sit in the single
        // group.
        return childPosition.toLong()
    }

    override fun getGroupCount(): Int {
        return 1
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun onBindChildViewHolder(
        holder: RecyclerView.ViewHolder, groupPosition: Int, childPosition: Int, viewType: Int
    ) {
        val mHolder: MyChildViewHolder = holder as MyChildViewHolder
        // Throws ClassCastException if a child is not a NavaItem.
        val item = (rowData.children[childPosition] as NavaItem)

        mHolder.titleView.text = item.name
        // Appends the poem format name after a comma, then turns every comma into a separator:
        // description "a,b" with format "c" shows "a | b | c"; without a format, only the
        // description's own commas are replaced.
        mHolder.descriptionView.text =
            (item.description + (item.poemFormat?.let { ",${it.name}" }
                ?: "")).replace(",", " | ")
        mHolder.seenView.text = item.seen.toString()


        mHolder.itemView.setOnClickListener {
            // Re-reads the child at click time, using the position captured at bind, and passes
            // its id as poemId.
            Navigation.findNavController(mHolder.itemView).navigate(
                R.id.poemFragment,
                bundleOf("poemId" to (rowData.children[childPosition] as NavaItem).id)
            )
        }

    }

    override fun onBindGroupViewHolder(holder: RecyclerView.ViewHolder, groupPosition: Int, viewType: Int) {
        val mHolder: MyGroupViewHolder = holder as MyGroupViewHolder
        val indicator = mHolder.indicator
        val titleView = mHolder.titleView

        titleView.text = rowData.name

        mHolder.itemView.isClickable = true
        // set click listener
        val expandState = mHolder.expandState

        // the title forwards its clicks to the item view, which toggles the group
        titleView.setOnClickListener {
            mHolder.itemView.performClick()
        }

        // set indicator state
        if (expandState.isUpdated) {
            // The indicator animates only when the expanded state has changed since the last bind;
            // otherwise it is set straight to the current state.
            val changed = expandState.hasExpandedStateChanged()
            val animateIndicator = changed
            indicator.setExpanded(expandState.isExpanded, animateIndicator)
        } else {
            val animateIndicator = expandState.hasExpandedStateChanged()
            indicator.setExpanded(expandState.isExpanded, animateIndicator)
        }
    }

    override fun onCheckCanExpandOrCollapseGroup(
        holder: RecyclerView.ViewHolder,
        groupPosition: Int,
        x: Int,
        y: Int,
        expand: Boolean
    ): Boolean {
        holder as MyGroupViewHolder
        // The cast fails for a holder that is not a group holder; every other request is allowed,
        // and x and y are ignored, so a tap anywhere on the group toggles it.
        return true
    }

    override fun onCreateChildViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MyChildViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_child_list_poem, parent, false)
        )
    }

    override fun onCreateGroupViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MyGroupViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_parent_poem, parent, false)
        )
    }

    class MyChildViewHolder(view: View) : AbstractExpandableItemViewHolder(view) {
        /**
         * Views are looked up once per holder and reused on every bind.
         */
        val titleView: TextView = view.findViewById(R.id.txtName)
        val descriptionView: TextView = view.findViewById(R.id.txtDescription)
        val seenView: TextView = view.findViewById(R.id.txtSeen)
    }

    class MyGroupViewHolder(view: View) : AbstractExpandableItemViewHolder(view) {
        val indicator: ExpandableItemIndicator = view.findViewById(R.id.indicator)
        val titleView: AppCompatTextView = view.findViewById(R.id.btnSubjectParent)

        init {
            val containerView: ConstraintLayout = view.findViewById(R.id.container)
        }
    }
}
