/*
 * Drives a RecyclerView that shows playlist rows and downloaded sounds in one list, where each
 * DownloadedItemModel is marked by isRow. Rows and sounds get separate view types and layouts, and
 * bindItem fills either kind and wires click listeners that receive this adapter, the item and its
 * position. For a sound it asks ExoPlayer's download index and cache whether the audio is really
 * stored, and shows a trash or a download icon to match. Some callers count positions over sounds
 * only, so getSoundItems and toModelPosition convert between that count and indices in items.
 */
package ir.norvizo.app.ui.profile.downloaded.downloadedNava

import ir.norvizo.app.ui.profile.downloadedNava.DownloadedItemModel
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.offline.Download
import androidx.recyclerview.widget.RecyclerView
import app.ui.clicks.AdapterItemClickListener
import app.ui.click.ActionClickListener
import profile.downloaded.DownloadedItemClickListener
import profile.downloaded.DownloadedItemMenuHandler
import profile.downloaded.SoundPlayClickListener
import ir.norvizo.R
import ir.norvizo.app.base.BaseViewHolder
import ir.norvizo.app.ui.navaFilters.filterNavabank.garraNor.CustomArrayAdapter
import ir.norvizo.app.utils.navaMenuItems
import ir.norvizo.app.utils.hide
import ir.norvizo.app.utils.show
import ir.norvizo.app.utils.extentions.setImageWithGlide
import ir.norvizo.data.sharedPreferences.SharedPreferences
import ir.norvizo.databinding.ItemPlayListLocalBinding
import ir.norvizo.databinding.ItemSoundsListBinding
import ir.norvizo.services.download.ExoUtil
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.profile.ClickHandler
import sounds.SoundMoreClickListener

class SoundsListAdapterDownloadedNava(
    modelItems: List<DownloadedItemModel>,
    val downloadedNavaProcess: DownloadedNavaProcess
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), KoinComponent {

    val sharedPreferences: SharedPreferences by inject()
    var items: List<DownloadedItemModel> = modelItems
    var selectedPosition: Int = -1

    /**
     * The "row:" and "sound:" prefixes keep a row and a sound with the same slug or id text from
     * sharing a key, and a missing slug or id leaves just the prefix.
     */
    companion object {
        /** یک مقدار پایدار با پیشوند نوع (row | sound). */
        @JvmStatic
        fun buildItemKey(model: DownloadedItemModel): String = if (model.isRow) "row:${model.rowNavaItems?.slug ?: ""}" else "sound:${model.navaItems?.id ?: ""}"
    }

    /**
     * اندیس روی آیتم‌های sound (navaItem) را به اندیس در [items] تبدیل می‌کند.
     */
    fun Int.toModelPosition(): Int {
        // Walks items and counts only non-row entries; for [row, sound, row, sound],
        // 1.toModelPosition() returns 3, and a negative value or one past the last sound returns
        // -1.
        if (this < 0) return -1
        var soundIndex = 0
        items.forEachIndexed { index, _ ->
            if (!items[index].isRow) {
                if (soundIndex == this) return index
                soundIndex++
            }
        }
        return -1
    }

    override fun getItemId(position: Int): Long {
        // The id is the position itself, so an item's id changes whenever entries before it are
        // added or removed.
        return position.toLong()
    }

    override fun getItemCount(): Int = items.size

    /**
     * Type 1 means a playlist row and 2 a sound; onCreateViewHolder treats any value other than 1
     * as a sound.
     */
    override fun getItemViewType(position: Int): Int = if (items[position].isRow) 1 else 2

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            val holderBinding = DataBindingUtil.inflate<ItemPlayListLocalBinding>(LayoutInflater.from(parent.context), R.layout.item_play_list_local, parent, false)
            PlayListViewHolder(holderBinding.root)
        } else {
            val holderBinding = ItemSoundsListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            SoundListViewHolder(holderBinding.root)
        }
    }

    class PlayListViewHolder(view: View) : BaseViewHolder<ItemPlayListLocalBinding>(view)
    class SoundListViewHolder(view: View) : BaseViewHolder<ItemSoundsListBinding>(view)

    fun getSoundItems(): ArrayList<DownloadedItemModel> {
        val allSounds = arrayListOf<DownloadedItemModel>()
        items.forEach { if (!it.isRow) allSounds.add(it) }
        return allSounds
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // With no payload this is a full bind; with a payload it rebinds without reloading the
        // reader image, which only the full bind sets.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
            return
        }
        if (items[position].isRow) {
            bindItem(holder as PlayListViewHolder, position)
            return
        }
        bindItem(holder as SoundListViewHolder, position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (items[position].isRow) {
            bindItem(holder as PlayListViewHolder, position)
            return
        }
        val soundHolder = holder as SoundListViewHolder
        // Loads the image at size 200 on a full bind only, so partial updates do not reload it.
        soundHolder.binding.zakerImage.setImageWithGlide(items[position].navaItems?.personImage, 200)
        bindItem(holder = soundHolder, position = position)
    }

    /**
     * Rows set their name and two listeners and return early; everything below runs for sound
     * items only.
     */
    fun bindItem(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val context = holder.itemView.context
        if (item.isRow) {
            val binding = (holder as PlayListViewHolder).binding
            binding.nameText.text = item.rowNavaItems?.name
            
            binding.localImage.setOnClickListener(
                AdapterItemClickListener(
                    this,
                    item,
                    position,
                    6,
                    holder
                )
            )
            holder.itemView.setOnClickListener(ActionClickListener(20, holder, item))
            return
        }
        val soundHolder = holder as SoundListViewHolder
        val binding = soundHolder.binding
        val navaItem = item.navaItems

        // اندیس داخل لیست sound
        val soundPosition = run {
            // Index of this sound among sound items only, matched by id; with [row, soundA, row,
            // soundB], soundB gets 1 while its position is 3. A null or empty id gives -1.
            val id = navaItem?.id
            if (id.isNullOrEmpty()) -1 else getSoundItems().indexOfFirst { it.navaItems?.id == id }
        }

        // وضعیت داون‌لود از کش ExoPlayer
        val contentId = navaItem?.id
        // A download counts only if its record is completed and the cache holds at least one span
        // with a length above zero, so a completed record whose cache data is gone still shows the
        // download icon.
        val isDownloaded =
            try {
                if (contentId != null) {
                    val downloadIndex = ExoUtil.getDownloadManager(context).downloadIndex
                    // The id with the "_download_manually" suffix is looked up first, and the
                    // plain id is tried only when that record is absent.
                    val download = downloadIndex.getDownload("${contentId}_download_manually") ?: downloadIndex.getDownload(contentId)
                    if (download != null && download.state == Download.STATE_COMPLETED) {
                        val cacheKey = download.request.customCacheKey ?: download.request.uri.toString()
                        // If the cache is not a SimpleCache the cast throws, and the catch below
                        // turns that, like any other error here, into not downloaded.
                        val spans = (ExoUtil.getDownloadCache(context) as SimpleCache).getCachedSpans(cacheKey)
                        spans.any { it.length > 0 }
                    } else false
                } else false
            } catch (e: Exception) {
                false
            }

        // --- دکمهٔ دانلود: فقط آیکون + کلیک (بدون تغییر متن) ---
        binding.downloadImage.setImageResource(if (isDownloaded) R.drawable.trash else R.drawable.download)
        binding.downloadButton.show()
        binding.likeFrame.hide()

        // --- پلی/پاز: آیکون پیش‌فرض پلی؛ در حالت soundPLayMode == 3 پاز نمایش داده می‌شود ---
        binding.playImage.show()
        binding.playImage.setImageResource(R.drawable.play_1)
        binding.playProgress.hide()

        // A soundId holding the literal text "null" counts as absent, the same as a real null.
        val soundAvailable = navaItem?.soundId != "null" && navaItem?.soundId != null
        if (soundAvailable) binding.audioImage.show() else binding.audioImage.hide()
        val contentAvailable = navaItem?.content != "null" && navaItem?.content != null
        if (contentAvailable) binding.contentImage.show() else binding.contentImage.hide()

        binding.poemFirstText.text = navaItem?.name
        binding.timeText.text = navaItem?.sound?.playtimeString ?: "00:00"
        binding.seenText.text = navaItem?.shortenedViewCount
        binding.likeText.text = navaItem?.shortenedLikeCount
        binding.zakerNameText.text = navaItem?.person?.name

        binding.downloadButton.setOnClickListener(DownloadedItemClickListener(navaItem, isDownloaded, this, position, holder))
        binding.playImage.setOnClickListener(SoundPlayClickListener(this, soundPosition, navaItem, position))

        // Only soundPLayMode 3 overrides the play reset above with the pause icon.
        if (navaItem?.soundPLayMode == 3) {
            binding.playImage.show()
            binding.playImage.setImageResource(R.drawable.pause_2)
            binding.playProgress.hide()
        }

        // Strips every "null" substring, including any inside real words of the description.
        binding.poemDescriptionText.text = navaItem?.description?.replace("null", "")
        holder.itemView.setOnClickListener(ClickHandler(binding, context, navaItem, this, 2))
        // A new spinner adapter and menu handler are built on each bind, so the menu always refers
        // to the item now bound to this holder.
        val arrayAdapter =
            CustomArrayAdapter(
                context, navaMenuItems, binding.optionSpinner, null,
                DownloadedItemMenuHandler(holder, navaItem, this, context, item, 0)
            )
        binding.optionSpinner.adapter = arrayAdapter
        binding.moreButton.setOnClickListener(SoundMoreClickListener(binding, 2))
    }
}
