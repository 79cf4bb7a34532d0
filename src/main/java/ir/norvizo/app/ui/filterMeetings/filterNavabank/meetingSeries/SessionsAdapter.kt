/*
 * A RecyclerView adapter that shows one row per MeetingSeries from the mutable sessions list. Rows
 * are added only through appendSessions, which reports the added range as inserted. Rows are bound
 * only in the payload overload of onBindViewHolder, which fills the texts, loads the person's
 * image with Glide and attaches the row-click and share listeners. Each position is its own view
 * type, and each holder is marked non-recyclable.
 */
package ir.norvizo.app.ui.filterMeetings.filterNavabank.meetingSeries

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import ir.norvizo.R
import ir.norvizo.app.base.BaseViewHolder
import ir.norvizo.app.utils.extentions.setImageWithGlide
import ir.norvizo.databinding.ItemSessionListBinding
import ir.norvizo.domain.model.MeetingSeries
import app.ui.click.ActionClickListener
import app.ui.meetingseries.ShareSeriesClickListener

class SessionsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var sessions: MutableList<MeetingSeries> = ArrayList()

    class SessionListViewHolder(view: View) : BaseViewHolder<ItemSessionListBinding>(view)

    /**
     * Appends the given sessions to the end of the list
     */
    fun appendSessions(newSessions: List<MeetingSeries>?) {
        // Null or empty input returns early, so no change is notified.
        if (newSessions == null || newSessions.isEmpty()) return
        val next = ArrayList<MeetingSeries>()
        next.addAll(sessions)
        next.addAll(newSessions)

        sessions.clear()
        sessions.addAll(next)
        // The inserted range starts at the old size: with 5 existing sessions and 3 new ones, size
        // becomes 8 and the range is 5 to 7.
        notifyItemRangeInserted(sessions.size - newSessions.size, newSessions.size)

        next.clear()
    }

    override fun getItemCount(): Int {
        return sessions.size
    }

    override fun getItemId(position: Int): Long {
        // Ids follow position, not item identity, so an item keeps its id only while it stays at
        // the same index.
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // Returning the position gives every row a distinct view type, so a holder created for one
        // position is not matched to another.
        return position
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Binding is done in the overload with payloads
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ItemSessionListBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_session_list,
            parent,
            false
        )
        return SessionListViewHolder(binding.root)
    }

    override fun onBindViewHolder(
        sessionHolder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val holder = sessionHolder as SessionListViewHolder
        // The super call delegates to the empty two-argument overload, so it binds nothing.
        super.onBindViewHolder(holder, position, payloads)

        val session = sessions[position]

        holder.setIsRecyclable(false)

        val itemBinding = holder.binding
        val context = holder.itemView.context

        itemBinding.titleText.text = session.name
        itemBinding.timeText.text = session.time
        itemBinding.zakerNameText.text = session.person.name

        itemBinding.seenText.text = session.viewCount

        // When year is null, the text is left as the layout defines it.
        if (session.year != null) itemBinding.yearText.text = "| ${session.year} سال  "
        itemBinding.sessionCountText.text = "${session.soundCount} جلسه "


        itemBinding.zakerImage.setImageWithGlide(session.person.images, 100)

        holder.itemView.setOnClickListener(ActionClickListener(12, holder, session))

        itemBinding.shareButton.setOnClickListener(
            ShareSeriesClickListener(
                context,
                session,
                1
            )
        )
    }

    companion object {
        const val defaultIndex = 0
    }


}
