/*
 * Shows a mixed list of poem rows and sound rows in a RecyclerView and routes taps on them to
 * navigation, a click listener, sharing or downloading. getItemViewType picks view type 0 or 1
 * from each item's detail type, onCreateViewHolder inflates the matching layout, and both bind
 * overloads cast the holder by that same number, so the three must stay in step. Sound rows are
 * filled by bindSoundItem, which looks up each view by id on every bind and wires the play, like,
 * row and options actions. Download and share run here directly, while play, like and select go to
 * the injected listener.
 */
package ir.norvizo.app.ui.noteBooks.userNoteBookItems

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.core.widget.ContentLoadingProgressBar
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.offline.DownloadService

import ir.norvizo.R
import ir.norvizo.app.ui.navaBank.filterNavabank.garraNor.CustomArrayAdapter
import ir.norvizo.app.utils.gone
import ir.norvizo.app.utils.visible
import ir.norvizo.app.utils.CircleImageView
import ir.norvizo.app.utils.extentions.loadImage
import ir.norvizo.app.utils.extentions.showToast
import ir.norvizo.data.sharedPreferences.SharedPreferences
import ir.norvizo.data.utils.Constant
import ir.norvizo.domain.interaction.garteRen.GarteRenUseCase
import ir.norvizo.domain.model.NavaItem
import ir.norvizo.services.download.ExoUtil
import ir.norvizo.services.download.NavaDownloadService

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * modelItems is read directly by every adapter method, so whoever replaces it must also send the
 * matching RecyclerView notify call for the change to appear.
 */
class NoteBookListAdapter(
    var modelItems: List<NavaItem> = ArrayList(),
    private val noteBookClickListener: NavaItemClickListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), KoinComponent {


    companion object

    private var lastPosition = -1
    /**
     * Resolved lazily through Koin on first access; only the login token is read from it here.
     */
    private val sharedPreferences: SharedPreferences by inject()

    /**
     * Also resolved lazily through Koin; it is used only to record a download before the download
     * request is sent.
     */
    private val garteRenUseCase: GarteRenUseCase by inject()

    /**
     * Fills a recycled sound row from modelItems[position]. It sets every view on each call,
     * because the holder caches no views and may still show the previous item's state.
     */
    private fun bindSoundItem(holder: SoundListViewHolder, position: Int) {
        holder.apply {
            val item = modelItems[position]

            val txtTime = itemView.findViewById<AppCompatTextView>(R.id.txtTime)
            txtTime.text = item.sound?.playtimeString
            // The play icon is reset here first, so a holder that showed pause for another item
            // goes back to play unless soundPLayMode is 3 below.
            itemView.findViewById<AppCompatImageView>(R.id.imgPlay)
                .setImageResource(R.drawable.play_1)
            // The literal string "null" counts as missing, just like a real null, for the audio
            // icon here, the content icon below and the download check in onDownloadClick.
            if (item.soundId == "null" || item.soundId == null) {
                val imageSoundVisibility = itemView.findViewById<AppCompatImageView>(R.id.imgAudio)
                gone(imageSoundVisibility)
            } else {
                val imageSoundVisibility =
                    itemView.findViewById<AppCompatImageView>(R.id.imgAudio)

                visible(imageSoundVisibility)
            }
            if (item.content == "null" || item.content == null) {
                val imageContentVisibility =
                    itemView.findViewById<AppCompatImageView>(R.id.imgContent)
                gone(imageContentVisibility)
            } else {
                val imageContentVisibility =
                    itemView.findViewById<AppCompatImageView>(R.id.imgContent)
                visible(imageContentVisibility)
            }

            itemView.findViewById<TextView>(R.id.txtZakerName).text =
                item.person?.name.orEmpty()

            itemView.findViewById<TextView>(R.id.txtPoemFirst).text =
                item.name

            itemView.findViewById<AppCompatTextView>(R.id.txtSeen).text =
                item.seen.toString()
            itemView.findViewById<AppCompatImageView>(R.id.imgPlay)
                .setOnClickListener {
                    noteBookClickListener.onItemClick(it, item, position, NAVA_PLAY_BACK_CLICK)
                }


            // Mode 3 switches the reset icon to pause and hides the loading bar. Every other mode
            // keeps the play icon.
            if (item.soundPLayMode == 3) {
                val imageViewPlay =
                    itemView.findViewById<AppCompatImageView>(R.id.imgPlay)
                visible(imageViewPlay)

                itemView.findViewById<AppCompatImageView>(R.id.imgPlay)
                    .setImageResource(R.drawable.pause_1)
                itemView.findViewById<ContentLoadingProgressBar>(R.id.progressSoundPlay).hide()

            }
            itemView.findViewById<TextView>(R.id.txtPoemDescription).text =
                item.description

            val imageLike = itemView.findViewById<AppCompatImageView>(R.id.imgLike)

            // Tapping the row, the play icon and the like frame all call the same listener with
            // the row view or clicked view, the item and its bound position. Only the last
            // argument tells the three apart.
            itemView.setOnClickListener {
                noteBookClickListener.onItemClick(itemView, item, position, NAVA_SELECT_ITEM)
            }
            // The option index given to this callback is the position in R.array.nava_item_option,
            // so the when branches below depend on that array's order.
            val spinnerAdapter = CustomArrayAdapter(
                holder.itemView.context, android.R.layout.simple_spinner_item,

                holder.itemView.context.resources.getStringArray(R.array.nava_item_option),
                spinner = holder.itemView.findViewById(R.id.spnNavaOption)
            ) { option ->
                when (option) {
                    // Adding to favorites needs a non-empty stored token. Without one, the user is
                    // sent to the login screen.
                    0 -> if (sharedPreferences.getToken().isNotEmpty()) {
                        itemView.findNavController().navigate(
                            R.id.favoriteBottomSheet,
                            bundleOf("contentId" to item.id, "isNava" to true)
                        )
                    } else {
                        itemView.findNavController().navigate(R.id.loginFragment)
                    }
                    1 -> itemView.findNavController().navigate(
                        R.id.filteredNavaBankFragment,
                        bundleOf(
                            "id" to item.person?.id,
                            "title" to item.person?.name,
                            "type" to "eulogist"
                        )
                    )
                    2 -> onShareClick(itemView.context, item.content, item.id)
                    // The title becomes the download's custom cache key. For a person named A and
                    // an item named B it is "A - B". With no person, Kotlin's string template
                    // writes "null - B".
                    3 -> onDownloadClick(
                        itemView,
                        item.id,
                        item.soundId,
                        "${item.person?.name} - ${item.name}"
                    )
                    4 -> itemView.findNavController().navigate(
                        R.id.garteRenFragment,
                        bundleOf(
                            "navaId" to item.id,
                            "playAuto" to false,
                            "navaImage" to item.personImage
                        )
                    )
                }
            }
            // The "liked" tag is set on the like frame only in the liked branch.
            if (item.like) {
                itemView.findViewById<AppCompatImageView>(R.id.imgLike)
                    .setImageResource(R.drawable.like_fill_nava)
                itemView.findViewById<FrameLayout>(R.id.frmLike).tag = "liked"

            } else
                imageLike.setImageResource(R.drawable.like_nava)
            holder.itemView.findViewById<FrameLayout>(R.id.frmLike)
                .setOnClickListener {
                    noteBookClickListener.onItemClick(itemView, item, position, NAVA_LIKE)
                }
            holder.itemView.findViewById<AppCompatSpinner>(R.id.spnNavaOption).adapter =
                spinnerAdapter
            val appCompatImageViewMore = itemView.findViewById<AppCompatImageView>(R.id.btnMore)
            // The "more" button opens the options spinner
            appCompatImageViewMore.setOnClickListener {
                itemView.findViewById<AppCompatSpinner>(R.id.spnNavaOption).performClick()
            }
        }
    }

    /**
     * Builds a plain-text send intent whose text is the item content, or a fixed fallback when
     * content is null, followed by a line holding a link that ends in the item id. It then opens
     * the system chooser.
     */
    private fun onShareClick(context: Context, content: String?, id: String) {
        try {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_SUBJECT, "Nava")
            intent.putExtra(
                Intent.EXTRA_TEXT,
                (content ?: "\u0628\u062f\u0648\u0646 \u0645\u062d\u062a\u0648\u0627") +
                        " \n https://app.example/nava/" + id
            )
            // If no activity can take the intent, the exception thrown here is swallowed by the
            // catch below.
            context.startActivity(
                Intent.createChooser(intent, "\u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f")
            )
        } catch (e: Exception) {
            // sharing failures are ignored
        }
    }

    /**
     * view is the row's itemView, so the imgDownload lookups find the icon inside the same row.
     */
    private fun onDownloadClick(view: View, id: String, soundId: String?, title: String) {
        val url = "${Constant.SOUND_BASE_URL}$soundId"
        // The downloaded check runs before the soundId check. A null soundId still builds a URL
        // ending in "null" and is looked up.
        if (ExoUtil.getDownloadTracker(view.context).isDownloaded(MediaItem.fromUri(url))) {
            view.context.showToast("\u0642\u0628\u0644\u0627 \u062f\u0627\u0646\u0644\u0648\u062f \u0634\u062f\u0647 \u0627\u0633\u062a ")
            view.findViewById<AppCompatImageView>(R.id.imgDownload).isEnabled = false
        } else if (soundId != null && soundId != "null") {
            // addDownload finishes off the main thread before the download request is queued.
            CoroutineScope(Dispatchers.Main).launch {
            // The coroutine waits for addDownload to finish on the IO dispatcher before it builds
            // and sends the request.
            withContext(Dispatchers.IO) { garteRenUseCase.addDownload(id) }
            // The item id is the download id, and the person and item title is the cache key.
            val request = DownloadRequest.Builder(id, url.toUri()).setCustomCacheKey(title).build()
            view.context.showToast("\u062f\u0631 \u062d\u0627\u0644 \u062f\u0627\u0646\u0644\u0648\u062f")
            // The final true asks DownloadService to start NavaDownloadService as a foreground
            // service.
            DownloadService.sendAddDownload(view.context, NavaDownloadService::class.java, request, true)
            view.findViewById<AppCompatImageView>(R.id.imgDownload)
                .setImageResource(R.drawable.ic_thick_white)
            }
        }
    }

    /**
     * Holds the three text views of a poem row, found once when the holder is created, so poem
     * binds skip the id lookups.
     */
    class GarraNorViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var titleTextField: TextView = view.findViewById(R.id.txtPoemFirst)
        var seenTextField: TextView = view.findViewById(R.id.txtSeen)
        var descriptionTextField: TextView = view.findViewById(R.id.txtPoemDescription)
    }

    /**
     * Holds no view references, so bindSoundItem looks up each view by id on every bind.
     */
    class SoundListViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    }

    override fun getItemCount(): Int {
        return modelItems.size
    }

    /**
     * Only a detail type of exactly "poem" gives 0. A null detail or any other type gives 1, the
     * sound row.
     */
    override fun getItemViewType(position: Int): Int {
        return if (modelItems[position].detail?.type == "poem") 0
        else 1
    }

    override fun onBindViewHolder(holders: RecyclerView.ViewHolder, position: Int) {
        if (holders.itemViewType == 0) {
            val garraNorViewHolder = holders as GarraNorViewHolder
            val item = modelItems[position]
            garraNorViewHolder.titleTextField.text = item.name
            garraNorViewHolder.seenTextField.text = item.seen.toString()
            garraNorViewHolder.descriptionTextField.text = item.description
            holders.itemView.setOnClickListener {
                val bundle = bundleOf("navaId" to item.id, "playAuto" to false, "navaImage" to item.personImage)
                it.findNavController().navigate(R.id.garteRenFragment, bundle)
            }
        } else {
            // The avatar is loaded only in this full bind, with the size argument 100.
            val imageZaker = holders.itemView.findViewById<CircleImageView>(R.id.imgZaker)
            imageZaker.loadImage(modelItems[position].personImage, 100)
            bindSoundItem(holders as SoundListViewHolder, position)
        }
    }

    /**
     * The layout is chosen by the same 0 and 1 numbering as getItemViewType, which the casts in
     * both bind methods rely on.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            GarraNorViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_poem_filter_list, parent, false)
            )
        } else {
            SoundListViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_sounds_list, parent, false)
            )
        }
    }

    /**
     * Runs for partial updates that carry payloads, but the payload contents are never read.
     */
    override fun onBindViewHolder(
        holders: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // The base implementation calls the two-argument onBindViewHolder, so the row, including
        // the avatar, is fully bound first. The text and listeners are then set again below.
        super.onBindViewHolder(holders, position, payloads)
        if (holders.itemViewType == 0) {
            val garraNorViewHolder = holders as GarraNorViewHolder
            val item = modelItems[position]
            garraNorViewHolder.itemView.findViewById<TextView>(R.id.txtPoemFirst).text = item.name
            garraNorViewHolder.itemView.findViewById<AppCompatTextView>(R.id.txtSeen).text = item.seen.toString()
            garraNorViewHolder.itemView.findViewById<TextView>(R.id.txtPoemDescription).text = item.description
            garraNorViewHolder.itemView.setOnClickListener {
                val bundle = bundleOf("navaId" to item.id, "playAuto" to false, "navaImage" to item.personImage)
                it.findNavController().navigate(R.id.garteRenFragment, bundle)
            }
        } else {
            bindSoundItem(holders as SoundListViewHolder, position)
        }
    }


}
