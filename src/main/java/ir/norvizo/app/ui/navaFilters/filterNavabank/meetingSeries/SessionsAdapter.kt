/*
 * Shows MeetingSeries entries in a RecyclerView, binding each row's title, time, person name and
 * image, view count, optional year and sound count, plus a share button. The binding happens in
 * the payload overload of onBindViewHolder; the two-argument overload only casts the holder.
 * getItemViewType returns the position and every holder is marked non-recyclable, so rows are not
 * reused across positions. appendItems grows the list passed to the constructor in place.
 */
package ir.norvizo.app.ui.navaFilters.filterNavabank.meetingSeries

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import ir.norvizo.R
import ir.norvizo.app.base.BaseViewHolder
import ir.norvizo.app.utils.CircleImageView
import ir.norvizo.app.utils.extentions.setImageWithGlide
import ir.norvizo.databinding.ItemSessionListBinding
import ir.norvizo.domain.model.MeetingSeries

/*
    * Object: SessionsAdapter
    * This adapter is use to handle list of items in sessions
    * */
class SessionsAdapter(
    modelItems: List<MeetingSeries>
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is the caller's list itself, not a copy; appendItems casts it to ArrayList, so passing
     * any other List type throws ClassCastException on the first append.
     */
    val items = modelItems

    /*
        * Function : appendItems
        * This function is use to append item in recycler view
        * */
    fun appendItems(list: List<MeetingSeries>?){
        if (list.isNullOrEmpty()) return
        // The new content is built in temp first because items is cleared below. For example, with
        // 10 items and 5 appended, the list ends at 15 and the range starting at 10 with count 5
        // is reported as inserted.
        val temp = ArrayList<MeetingSeries>().apply { addAll(items); addAll(list) }
        val itemList = items as ArrayList<MeetingSeries>
        itemList.clear()
        itemList.addAll(temp)
        notifyItemRangeInserted(items.size - list.size, list.size)
        temp.clear()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Returning the position gives each row its own view type, so onCreateViewHolder runs for
     * every position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val sessionListViewHolder : SessionListViewHolder = holder as SessionListViewHolder
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = DataBindingUtil.inflate<ItemSessionListBinding>(LayoutInflater.from(parent.context),
            R.layout.item_session_list,
            parent,
            false).root

        return SessionListViewHolder(view)
    }

    /**
     * RecyclerView calls this overload; super forwards to the two-argument onBindViewHolder, which
     * only casts, so all the binding is done here.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val sessionListViewHolder: SessionListViewHolder = holder as SessionListViewHolder
        super.onBindViewHolder(sessionListViewHolder, position, payloads)
        val item: MeetingSeries = items[position]
        sessionListViewHolder.setIsRecyclable(false)

        val binding: ItemSessionListBinding = sessionListViewHolder.binding
        val context = sessionListViewHolder.itemView.context

        val getNametext = item.name
        binding.titleText.text = getNametext

        val getdurationText = item.time
        binding.timeText.text = getdurationText

        val zakerName: String = item.person.name
        binding.zakerNameText.text = zakerName

        val zakerImage: CircleImageView = binding.zakerImage
        zakerImage.setImageWithGlide(items[position].person.images, 100)

        val getShowCount = item.viewCount
        binding.seenText.text = getShowCount

        val getYear = item.year
        // When year is null the year text is left at its layout value.
        if (getYear != null) {
            binding.yearText.text = "| $getYear سال  "
        }

        val sessionCount = item.soundCount
        binding.sessionCountText.text = "$sessionCount جلسه "

        // The empty listener makes the row clickable while doing nothing.
        holder.itemView.setOnClickListener { }
        binding.shareButton.setOnClickListener {
            // The share intent carries only the series name as plain text, and createChooser is
            // given a null title.
            val sharingIntent = Intent(Intent.ACTION_SEND)
            sharingIntent.type = "text/plain"
            sharingIntent.putExtra(Intent.EXTRA_TEXT, item.name)
            context.startActivity(Intent.createChooser(sharingIntent, null))
        }
    }

    class SessionListViewHolder(itemView: View) : BaseViewHolder<ItemSessionListBinding>(itemView)

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
