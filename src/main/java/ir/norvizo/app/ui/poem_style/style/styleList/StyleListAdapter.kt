/*
 * Shows a growing list of NavaItem rows in a RecyclerView, with play, like, download, option and
 * more controls on each row. Pages arrive through appendItems and are added to the end of the
 * shared items list. Each bind resets the row's visuals, then fills them from the item at that
 * position. Clicks are handed to listener objects that receive this adapter, the holder or
 * binding, and the item.
 */
package ir.norvizo.app.ui.poem_style.style.styleList

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.clicks.AdapterItemClickListener
import ir.norvizo.R
import ir.norvizo.app.base.BaseViewHolder
import ir.norvizo.app.ui.navaFilters.filterNavabank.garraNor.CustomArrayAdapter
import ir.norvizo.app.utils.contentModels
import ir.norvizo.app.utils.noContentModels
import ir.norvizo.app.utils.hide
import ir.norvizo.app.utils.show
import ir.norvizo.app.utils.extentions.setImageWithGlide
import ir.norvizo.data.sharedPreferences.SharedPreferences
import ir.norvizo.databinding.ItemSoundsListBinding
import ir.norvizo.domain.model.NavaItem
import ir.norvizo.services.download.ExoUtil
import app.ui.lambdas.SoundActionHandler
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sounds.SoundItemClickListener
import sounds.SoundMoreClickListener
import sounds.StyleItemClickListener
import sounds.StyleLikeClickListener

/**
 * The fragment is kept as a public property and is not read by the code shown here.
 */
class StyleListAdapter(
    val fragment: StyleListFragment,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), KoinComponent {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Backing list for every position the adapter reports. It is only added to here, never removed
     * from.
     */
    val items = mutableListOf<NavaItem>()
    val sharedPreferences: SharedPreferences by inject()
    /**
     * Starts at -1, meaning no row is selected.
     */
    var selectedPosition = -1


    /**
     * A null or empty page returns early, with no copy and no refresh. Otherwise the new items go
     * after the existing ones, so a 20-item list given 10 more holds 30, and the whole list is
     * redrawn.
     */
    fun appendItems(newList: List<NavaItem>?) {
        val list = newList.orEmpty()
        if (list.isEmpty()) return

        val updated = mutableListOf<NavaItem>()
        updated.addAll(items)
        updated.addAll(list)
        items.clear()
        items.addAll(updated)
        updated.clear()
        notifyDataSetChanged()
    }

    /**
     * Items are looked up by bindingAdapterPosition, while the index i is what gets passed to the
     * click listeners.
     */
    fun bindItem(holder: SoundListViewHolder, i: Int) {

        val bindingAdapterPosition = holder.bindingAdapterPosition
        items[holder.bindingAdapterPosition].let { model: NavaItem ->
            with(holder.binding) {
                val context = holder.itemView.context
                // Like tint, play icon and progress are reset first, so a row bound again does not
                // keep the pause icon from an earlier play mode.
                this.likeImage.setColorFilter(ContextCompat.getColor(context, R.color.option_icons))

                playImage.show()
                playImage.setImageResource(R.drawable.play_1)
                playProgress.hide()

                // The text "null" counts as missing, the same as a real null.
                if (model.soundId == "null" || model.soundId == null) {
                    audioImage.hide()
                } else {
                    audioImage.show()
                }
                if (model.content == "null" || model.content == null) {
                    contentImage.hide()
                } else {
                    contentImage.show()
                }
                poemFirstText.text = model.name
                timeText.text = model.sound?.playtimeString ?: "00:00"
                seenText.text = "${model.seen}"
                zakerNameText.text = model.person?.name.orEmpty()
                likeText.text = model.likeCount

                // With no soundId the download icon is left as it already was.
                if (model.soundId != null) {
                    if (ExoUtil.getDownloadTracker(context).isDownloaded(model.id)) {
                        downloadImage.setImageResource(R.drawable.ic_thick_white)
                    } else {
                        downloadImage.setImageResource(R.drawable.download)
                    }
                }
                downloadButton.setOnClickListener(AdapterItemClickListener(this@StyleListAdapter, holder, model, 4))
                playImage.setOnClickListener(StyleItemClickListener(this@StyleListAdapter, context, model, bindingAdapterPosition, i))
                likeFrame.setOnClickListener(SoundItemClickListener(this@StyleListAdapter, i, this, model, 0))
                // Only play mode 3 changes the row, showing the pause icon. Every other mode keeps
                // the play icon set above.
                when (model.soundPLayMode) {
                    3 -> {
                        playImage.show()
                        playImage.setImageResource(R.drawable.pause_2)
                        playProgress.hide()
                    }

                }
                poemDescriptionText.text = model.description
                holder.itemView.setOnClickListener(StyleLikeClickListener(this, this@StyleListAdapter, i, holder, model))
                // Only a real null content picks the no-content menu, unlike the icon check above,
                // which also treats the text "null" as missing.
                optionSpinner.setAdapter(
                    CustomArrayAdapter(
                        context,
                        if (model.content == null) noContentModels else contentModels,
                        this.optionSpinner,
                        null,
                        SoundActionHandler(
                            this@StyleListAdapter,
                            holder,
                            model,
                            i,
                            context,
                        )
                    )
                )
                moreButton.setOnClickListener(SoundMoreClickListener(this, 0))
            }
        }

        return
    }

    override fun getItemCount(): Int = items.size

    /**
     * The id is simply the position, so it moves with its row.
     */
    override fun getItemId(index: Int): Long {
        return index.toLong()
    }

    /**
     * Each position is its own view type, so a holder is only reused for the same position.
     */
    override fun getItemViewType(i: Int): Int = i


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val mHolder = holder as SoundListViewHolder

        // Person image loads here, before the row's other views are bound.
        mHolder.binding.zakerImage.setImageWithGlide(items[position].personImage, 200)
        bindItem(mHolder, position)
    }


    class SoundListViewHolder(view: View) : BaseViewHolder<ItemSoundsListBinding>(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val rowView = ItemSoundsListBinding.inflate(LayoutInflater.from(parent.context), parent)

        return SoundListViewHolder(rowView.root)
    }

    /**
     * The row is bound here first. super then calls the two-argument onBindViewHolder, which loads
     * the image and binds the row again.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int, payloads: List<Any?>) {
        bindItem(holder as SoundListViewHolder, i)
        super.onBindViewHolder(holder, i, payloads)
    }
}
