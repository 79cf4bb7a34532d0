/*
 * Shows NavaItem sounds as RecyclerView rows, with play, like, download, option, more and
 * long-press actions. Items arrive through addItems into an untyped list and are cast to NavaItem
 * when they bind. Both bind entry points end in bindSound, which first resets the row's visuals
 * and then applies the item's state. It then attaches click listeners whose kind depends on
 * whether the owner is a PlayListRowNavaFragment and on listType.
 */
package ir.norvizo.app.ui.playListRow

import app.ui.lambdas.SoundActionHandler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.clicks.AdapterItemClickListener
import ir.norvizo.R
import torralio.SoundListBindingClickListener
import torralio.SoundListClickListener
import ir.norvizo.app.base.BaseViewHolder
import ir.norvizo.app.ui.navaFilters.filterNavabank.garraNor.CustomArrayAdapter
import ir.norvizo.app.utils.extentions.setImageWithGlide
import ir.norvizo.app.utils.hide
import ir.norvizo.app.utils.show
import ir.norvizo.app.utils.soundOptionsWithContent
import ir.norvizo.app.utils.soundOptionsWithoutContent
import ir.norvizo.data.sharedPreferences.SharedPreferences
import ir.norvizo.databinding.ItemSoundsListBinding
import ir.norvizo.domain.model.NavaItem
import ir.norvizo.services.download.ExoUtil
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ir.norvizo.app.ui.rows.NavaItemClickListener
import sounds.SoundMoreClickListener
import sounds.SoundItemClickListener

class SoundsListAdapterBase constructor(
    val listType: String, val clickListener: NavaItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), KoinComponent {
    val sharedPreferences: SharedPreferences by inject()
    /**
     * The list is held as Any, but both bind paths cast each element to NavaItem, so any other
     * type fails with a ClassCastException when its row binds.
     */
    val items: MutableList<Any> = ArrayList()
    val fragment get() = clickListener

    var selectedPosition = -1

    /** Appends [data] and notifies the inserted rows; a null or empty list changes nothing. */
    fun addItems(data: List<*>?, isMyMusic: Boolean = false) {
        if (data.isNullOrEmpty()) return
        // Nulls are dropped before the range is counted: with 3 existing items and data [a, null,
        // b], start is 3 and positions 3 to 4 are notified, which is two rows.
        val start = items.size
        items.addAll(data.filterNotNull())
        notifyItemRangeInserted(start, items.size - start)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        // Ids equal positions, so an item's id changes whenever rows before it shift.
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // Each position is its own view type, so a holder made for one position is only reused for
        // that same position.
        return position
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as SoundListViewHolder
        holder.binding.imgZaker.setImageWithGlide((items[position] as NavaItem).personImage, null)
        bindSound(holder, position)
    }


    private fun bindSound(holder: SoundListViewHolder, position: Int) {
        val navaItem = items[position] as NavaItem
        holder.setIsRecyclable(false)

        val viewBinding = holder.binding
        val context = holder.itemView.context

        // binding
        val likeButton = viewBinding.likeImage as ImageView
        val likeContainer = viewBinding.likeFrame
        val likeImage = viewBinding.likeIcon
        val downloadButton = viewBinding.downloadImage
        val originalText = viewBinding.imgContent
        val soundImage = viewBinding.imgAudio
        val likeAnimation = viewBinding.likeAnimView
        // Every bind first resets the icon, lines, background and progress. This keeps state from
        // an earlier bind of the same holder, such as the pause icon, from staying on the row.
        likeButton.setColorFilter(ContextCompat.getColor(context, R.color.option_icons))
        viewBinding.layoutOption.hide()

        viewBinding.viewLine.hide()
        viewBinding.imgPlay.show()
        viewBinding.viewLineTop.show()
        viewBinding.zakerLayout.background = null

        viewBinding.imgPlay.setImageResource(R.drawable.play_1)

        viewBinding.playProgress.hide()

        // set visibilities
        if (navaItem.soundId == "null" || navaItem.soundId == null) soundImage.hide()
        else soundImage.show()

        if (navaItem.content == "null" || navaItem.content == null) originalText.hide()
        else originalText.show()

        // The download icon is set only when soundId is non-null, and the downloaded check goes by
        // the item's id, not its soundId; otherwise the icon is left unchanged.
        if (navaItem.soundId != null) {
            val exoUtil = ExoUtil.getInstance(context)
            if (exoUtil.exists(navaItem.id)) downloadButton.setImageResource(R.drawable.ic_thick_white)
            else downloadButton.setImageResource(R.drawable.download)
        }
        viewBinding.zakerNameText.text = navaItem.person?.name
        viewBinding.poemFirstText.text = navaItem.name

        viewBinding.timeText.text = navaItem.sound?.playtimeString

        viewBinding.seenText.text = navaItem.seen.toString()

        viewBinding.likeText.text = navaItem.likeCount

        // The play-list row screen plays through SoundItemClickListener 1; every other owner
        // through its own NavaItemClickListener (SoundListClickListener 1), as its like below.
        viewBinding.imgPlay.setOnClickListener(
            if (clickListener is PlayListRowNavaFragment) SoundItemClickListener(
                this,
                context,
                navaItem,
                position
            ) else SoundListClickListener(this, position, holder, navaItem, 1)
        )
        // Play mode 3 swaps the play_1 icon set by the reset above for pause_2 and keeps the
        // progress hidden.
        if (navaItem.soundPLayMode == 3) {
            viewBinding.imgPlay.show()
            viewBinding.imgPlay.setImageResource(R.drawable.pause_2)
            viewBinding.playProgress.hide()
        }

        if (navaItem.like) {
            likeImage.setImageResource(R.drawable.like_fill_nava)

            likeContainer.tag = "liked"
        } else likeImage.setImageResource(R.drawable.like_nava)

        likeAnimation.setPadding(-18, -18, -18, -18)

        likeContainer.setOnClickListener(
            if (clickListener is PlayListRowNavaFragment) AdapterItemClickListener(
                this,
                position,
                viewBinding,
                navaItem
            ) else SoundListBindingClickListener(this, position, viewBinding, navaItem, 0)
        )
        viewBinding.poemDescriptionText.text = navaItem.description


        val soundOptionSpinner = viewBinding.spinner
        // Items with a null content get the option list without content. The spinner, the item
        // type and a SoundActionHandler for this row are passed to the adapter as well.
        val arrayAdapter = CustomArrayAdapter(
            context, items = if (navaItem.content == null) soundOptionsWithoutContent
            else soundOptionsWithContent, soundOptionSpinner, navaItem.type,
            SoundActionHandler(navaItem, context, this, holder, position)
        )
        soundOptionSpinner.adapter = arrayAdapter

        // The more button gets SoundMoreClickListener of kind 1 for every list type.
        viewBinding.moreButton.setOnClickListener(SoundMoreClickListener(viewBinding, 1))

        // Tapping the whole row uses SoundItemClickListener with the holder, unlike the play
        // button on the play-list row screen, which passes the context instead.
        holder.itemView.setOnClickListener(
            SoundItemClickListener(
                this,
                item = navaItem,
                position, holder
            )
        )
        // In the user's own lists a long press removes the sound (SoundListClickListener kind 0).
        if (listType == "notebook" || listType == "playList")
            holder.itemView.setOnLongClickListener { SoundListClickListener(this, navaItem, holder, position).onClick(it); true }
    }

    /** Appends a page of sounds; null adds nothing. */
    fun addItems(newItems: List<NavaItem>?) {
        if (newItems == null) return
        items.addAll(newItems)
        // The inserted range starts at the old size: 10 items plus 5 new ones notify positions 10
        // to 14, and an empty list notifies zero rows.
        notifyItemRangeInserted(items.size - newItems.size, newItems.size)
    }

    companion object {
        /**
         * getItemViewType returns the position, so this value matches only position 0.
         */
        const val DEFAULT_VIEW_TYPE = 0
    }


    class SoundListViewHolder(view: View) : BaseViewHolder<ItemSoundsListBinding>(view)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val binding = ItemSoundsListBinding.inflate(LayoutInflater.from(parent.context), parent)

        return SoundListViewHolder(binding.root)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        holder as SoundListViewHolder
        // super delegates to the two-argument onBindViewHolder, which loads the person image and
        // runs bindSound, so bindSound runs a second time here on the same holder.
        super.onBindViewHolder(holder, position, payloads)
        bindSound(holder, position)
    }

}
