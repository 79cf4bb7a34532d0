/*
 * Backs a RecyclerView with a mutable list of NavaItem rows plus an optional extra row at index
 * items.size, which setFooterVisible shows or hides. The view type comes only from the position:
 * anything below items.size is a sound row, and the single position after it is the loading row.
 * Each bind fills the row from its item, lets meetingFragment adjust it, then installs listeners
 * that capture the position, holder and item. Listeners go on the play button, the whole row, the
 * like frame and the download button. The list changes either wholesale through submitList or at
 * its end through appendItems.
 */
package ir.norvizo.app.ui.rows

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.clicks.AdapterItemClickListener
import ir.norvizo.R
import ir.norvizo.app.base.BaseViewHolder
import ir.norvizo.app.ui.meetingSessionItems.MeetingSessionItemsFragment
import ir.norvizo.app.utils.extentions.setImageWithGlide
import ir.norvizo.databinding.ItemSoundsListBinding
import ir.norvizo.domain.model.NavaItem
import torralio.FooterSoundListBindingClickListener
import torralio.FooterSoundListClickListener

/**
 * Sound rows of one meeting session, with a loading row after the last one while the next page
 * loads. Row events go to meetingFragment; footerPosition is the row played last (-1: none).
 */
class SoundsListAdapterWithFooter(
    var footerPosition: Int,
    val items: MutableList<NavaItem>,
    private val listType: String,
    val meetingFragment: MeetingSessionItemsFragment
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** True while the loading row is shown. */
    var showFooter = false

    fun setFooterVisible(visible: Boolean) {
        // The early return stops repeated calls from sending a second insert or remove for a row
        // that is already in that state.
        if (showFooter == visible) return
        showFooter = visible
        // The loading row sits just after the last sound, so its index is items.size. With 10
        // sounds it is inserted or removed at position 10, and the count moves between 10 and 11.
        if (visible) notifyItemInserted(items.size) else notifyItemRemoved(items.size)
    }

    /** Replaces the rows with list. */
    fun submitList(list: List<NavaItem>) {
        items.clear()
        items.addAll(list)
        // This is a full refresh, so the loading row is redrawn too if it is showing.
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size + if (showFooter) 1 else 0

    override fun getItemViewType(position: Int) = if (position < items.size) ROW else FOOTER

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == FOOTER) FooterViewHolder(inflater.inflate(R.layout.item_loading_list, parent, false))
        else SoundListViewHolder(ItemSoundsListBinding.inflate(inflater, parent).root)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The loading row has nothing to bind.
        if (holder !is SoundListViewHolder) return
        val item = items[position]
        val binding = holder.binding
        binding.zakerImage.setImageWithGlide(item.personImage, null)
        binding.poemFirstText.text = item.name
        binding.zakerNameText.text = item.person?.name
        binding.timeText.text = item.sound?.playtimeString
        binding.seenText.text = item.seen.toString()
        binding.likeText.text = item.likeCount
        binding.poemDescriptionText.text = item.description
        // Play mode 3 marks the row that is playing.
        binding.playImage.setImageResource(if (item.soundPLayMode == 3) R.drawable.pause_2 else R.drawable.play_1)
        binding.likeIcon.setImageResource(if (item.like) R.drawable.like_fill_nava else R.drawable.like_nava)
        // This is called after the default texts and images are set, so the fragment can override
        // any of them for this row.
        meetingFragment.onBindItem(position, binding, item)
        // The play button (kind 0) and the row itself (kind 1) share one listener class. The
        // position they carry is the one at bind time.
        binding.playImage.setOnClickListener(FooterSoundListClickListener(this, position, holder, item, 0))
        holder.itemView.setOnClickListener(FooterSoundListClickListener(this, position, holder, item, 1))
        binding.likeFrame.setOnClickListener(FooterSoundListBindingClickListener(this, position, binding, item, 0))
        binding.downloadButton.setOnClickListener(AdapterItemClickListener(this, holder, item, 1))
    }

    class SoundListViewHolder(view: View) : BaseViewHolder<ItemSoundsListBinding>(view)

    class FooterViewHolder(view: View) : RecyclerView.ViewHolder(view)

    companion object {
        private const val ROW = 0
        private const val FOOTER = 1

        /** Appends a page of rows after the current ones. */
        fun appendItems(adapter: SoundsListAdapterWithFooter, newItems: List<NavaItem>) {
            adapter.items.addAll(newItems)
            // The inserted range starts at the old size: 20 rows plus a page of 10 notifies 10
            // rows from index 20.
            adapter.notifyItemRangeInserted(adapter.items.size - newItems.size, newItems.size)
        }
    }
}
