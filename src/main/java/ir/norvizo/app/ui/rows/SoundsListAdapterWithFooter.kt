package ir.norvizo.app.ui.rows

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import ir.norvizo.R
import ir.norvizo.app.base.BaseViewHolder
import ir.norvizo.app.ui.meetingSessionItems.MeetingSessionItemsFragment
import ir.norvizo.databinding.ItemSoundsListBinding
import ir.norvizo.databinding.LoadingBinding
import ir.norvizo.domain.model.NavaItem
import torralio.FooterSoundListBindingClickListener
import torralio.FooterSoundListClickListener

/**
 * The sounds of a meeting session, with a loading row after the last sound while showFooter is
 * set. Row taps go to meetingFragment; footerPosition is the row tapped last.
 */
class SoundsListAdapterWithFooter(
    val items: ArrayList<NavaItem>,
    private val listType: String,
    val meetingFragment: MeetingSessionItemsFragment
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var showFooter = false
    var footerPosition = -1

    override fun getItemCount() = items.size + if (showFooter) 1 else 0

    override fun getItemViewType(position: Int) = if (position >= items.size) FOOTER_TYPE else ITEM_TYPE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == FOOTER_TYPE)
            return FooterViewHolder(DataBindingUtil.inflate<LoadingBinding>(inflater, R.layout.loading, parent, false).root)
        return SoundListViewHolder(ItemSoundsListBinding.inflate(inflater, parent).root)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder !is SoundListViewHolder) return
        val item = items[position]
        val binding = holder.binding
        binding.zakerNameText.text = item.person?.name
        binding.poemFirstText.text = item.name
        binding.poemDescriptionText.text = item.description
        binding.timeText.text = item.sound?.playtimeString
        binding.imgPlay.setImageResource(if (item.soundPLayMode == 3) R.drawable.pause_2 else R.drawable.play_1)
        binding.likeIcon.setImageResource(if (item.like) R.drawable.like_fill_nava else R.drawable.like_nava)
        binding.likeFrame.setOnClickListener(FooterSoundListBindingClickListener(this, position, binding, item, 0))
        binding.imgPlay.setOnClickListener(FooterSoundListClickListener(this, position, holder, item, 1))
        holder.itemView.setOnClickListener(FooterSoundListClickListener(this, position, holder, item, 0))
        meetingFragment.onBindItem(position, binding, item)
    }

    /** Shows or hides the loading row after the last sound. */
    fun setFooterVisible(visible: Boolean) {
        if (showFooter == visible) return
        showFooter = visible
        if (visible) notifyItemInserted(items.size) else notifyItemRemoved(items.size)
    }

    class SoundListViewHolder(view: View) : BaseViewHolder<ItemSoundsListBinding>(view)

    class FooterViewHolder(view: View) : RecyclerView.ViewHolder(view)

    companion object {
        private const val ITEM_TYPE = 0
        private const val FOOTER_TYPE = 1

        /** Adds a page of sounds after the ones shown. */
        @JvmStatic
        fun appendItems(adapter: SoundsListAdapterWithFooter, newItems: List<NavaItem>) {
            val start = adapter.items.size
            adapter.items.addAll(newItems)
            adapter.notifyItemRangeInserted(start, newItems.size)
        }
    }
}
