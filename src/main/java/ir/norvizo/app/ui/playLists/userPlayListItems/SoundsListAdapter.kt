/*
 * Binds a mutable list of NavaItem into item_sounds_list rows for a RecyclerView. Both
 * onBindViewHolder overloads end in bindSoundItem, which first resets the play indicator and then
 * fills in the texts and icons from the item. It also attaches click listeners and builds a
 * spinner of row options that can navigate, share or queue an ExoPlayer download. The preferences
 * and the detail use case come from Koin and are only needed by the spinner callback. Rows are
 * looked up by position, so modelItems must match what the adapter has been notified of.
 */
package ir.norvizo.app.ui.playLists.userPlayListItems

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatSpinner
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.offline.DownloadService

import itemactions.NavaItemActionListener
import ir.norvizo.R
import ir.norvizo.app.ui.navaBank.filterNavabank.garraNor.CustomArrayAdapter
import ir.norvizo.app.utils.extentions.loadImage
import ir.norvizo.app.utils.extentions.showToast
import ir.norvizo.app.utils.hide
import ir.norvizo.app.utils.show
import ir.norvizo.data.sharedPreferences.SharedPreferences
import ir.norvizo.data.utils.Constant
import ir.norvizo.domain.interaction.garteRen.GarteRenUseCase
import ir.norvizo.domain.model.NavaItem
import ir.norvizo.services.download.ExoUtil
import ir.norvizo.services.download.NavaDownloadService
import kotlinx.android.synthetic.main.item_sounds_list.view.*
import moreactions.MoreClickListener
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import playactions.PlayClickListener
import rowactions.RowClickListener
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Every bind indexes modelItems by position, so any change to the list needs a matching notify
 * call before the next layout pass.
 */
class SoundsListAdapter(
    var modelItems: MutableList<NavaItem> = mutableListOf(),
    var onItemClickListener: NavaItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), KoinComponent {

    companion object {
        /**
         * This value is copied into the local code in the download option.
         */
        const val defaultCode = 0
    }

    /**
     * Koin resolves this lazily, so it is first fetched when option 0 is picked.
     */
    private val preferences: SharedPreferences by inject()
    /**
     * Koin resolves this lazily, so it is first fetched when a download is started from option 3.
     */
    private val garteRenUseCase: GarteRenUseCase by inject()
    private var selectedPosition = -1

    class SoundListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SoundListViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_sounds_list, parent, false)
        )
    }

    /**
     * Each position becomes its own view type, so a holder is only reused for the same position.
     * onCreateViewHolder ignores the type, so every row inflates the same layout.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemCount(): Int {
        return modelItems.size
    }

    /**
     * The person image is loaded here, not in bindSoundItem, which the payload overload also
     * calls.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as SoundListViewHolder
        viewHolder.itemView.imgZaker.loadImage(
            modelItems[position].personImage,
            100
        )
        bindSoundItem(viewHolder, position)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val viewHolder = holder as SoundListViewHolder
        // RecyclerView's default payload bind forwards to the two-argument onBindViewHolder. That
        // reloads the image and runs bindSoundItem, and the call on the next line then runs it a
        // second time.
        super.onBindViewHolder(viewHolder, position, payloads)
        bindSoundItem(viewHolder, position)

    }

    /**
     * The id equals the position, so an item gets a new id when it moves.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    fun bindSoundItem(viewHolder: SoundListViewHolder, position: Int) {
        val item = modelItems[position]
        viewHolder.itemView.apply {
            val context = context

            btnDownload.setOnClickListener(NavaItemActionListener(this@SoundsListAdapter, item, viewHolder.itemView, position))

            // The play icon is set and the progress view hidden on every bind, so state left from
            // an earlier bind of this holder is cleared. The soundPLayMode check below may then
            // override it.
            imgPlay.show()
            imgPlay.setImageResource(R.drawable.play_1)
            progressSoundPlay.hide()

            // Both Kotlin null and the literal text "null" count as absent. For example, a soundId
            // of "null" hides imgAudio.
            if (item.soundId != "null" && item.soundId != null) {
                imgAudio.show()
            } else imgAudio.hide()

            if (item.content != "null" && item.content != null) {
                imgContent.show()
            } else imgContent.hide()

            txtPoemFirst.text = item.name

            txtSeen.text = item.seen.toString()

            txtLike.text = item.likeCount.toString()

            // If person or its name is null, the name is left empty.
            txtZakerName.text = item.person?.name.orEmpty()

            // When sound is null, the text is set to null, which clears the field.
            txtTime.text = item.sound?.playtimeString

            imgPlay.setOnClickListener(
                PlayClickListener(
                    this@SoundsListAdapter,
                    item,
                    position,
                    2
                )
            )

            // Only mode 3 switches the icon to pause. Every other value keeps the play icon set
            // above.
            if (item.soundPLayMode == 3) {
                imgPlay.show()
                imgPlay.setImageResource(R.drawable.pause_1)
                progressSoundPlay.hide()
            }

            txtPoemDescription.text = item.description

            frmLike.setOnClickListener(
                NavaItemActionListener(
                    item,
                    this@SoundsListAdapter,
                    position,
                    viewHolder.itemView
                )
            )

            setOnClickListener(
                RowClickListener(
                    viewHolder.itemView,
                    item,
                    this@SoundsListAdapter,
                    2
                )
            )


            // A new spinner adapter is built on every bind. Inside the callback, position is the
            // selected option index and shadows the row position.
            val spinner = findViewById<AppCompatSpinner>(R.id.spnNavaOption)
            val sortList = context.resources.getStringArray(R.array.nava_item_option)
            // Options: 0 favorite, 1 eulogist's list, 2 share, 3 download, 4 details
            val adapter = CustomArrayAdapter(
                context,
                android.R.layout.simple_spinner_item,
                sortList,
                spinner
            ) { position ->
                when (position) {
                    0 -> {
                        // With an empty token, the callback opens loginFragment instead of the
                        // favorite sheet.
                        if (preferences.getToken().isNotEmpty()) {
                            findNavController().navigate(
                                R.id.favoriteBottomSheet,
                                bundleOf(
                                    "contentId" to item.id,
                                    "isNava" to true
                                )
                            )
                        } else {
                            findNavController().navigate(R.id.loginFragment)
                        }
                    }
                    1 -> {
                        // If person is null, the bundle carries null for both id and title.
                        findNavController().navigate(
                            R.id.filteredNavaBankFragment,
                            bundleOf(
                                "id" to item.person?.id,
                                "title" to item.person?.name,
                                "type" to "eulogist"
                            )
                        )
                    }

                    2 -> {
                        val navaId = item.id
                        try {
                            // When content is null, a fallback text goes before the link. Any
                            // exception from building or starting the chooser is caught, so the
                            // selection ends without an error.
                            val intent: Intent = Intent(Intent.ACTION_SEND)
                            intent.type = "text/plain"
                            intent.putExtra(Intent.EXTRA_SUBJECT, "Nava")
                            intent.putExtra(
                                Intent.EXTRA_TEXT,
                                "${item.content ?: "بدون محتوا"} \n https://share.example/item/$navaId"
                            )
                            context.startActivity(Intent.createChooser(intent, "انتخاب کنید"))
                        } catch (e: Exception) {
                        }
                    }

                    3 -> {
                        val id = item.id
                        // This title is used as the download's cache key. When person is null, the
                        // template produces "null - " followed by the item name.
                        val title: String = "${item.person?.name} - ${item.name}"
                        val sound = item.soundId
                        val code: Int = defaultCode
                        // The URL is the constant followed by soundId. A null soundId would append
                        // the text "null", but that case never reaches the request below.
                        val soundDownloadUrl =
                            Constant.SOUND_DOWNLOAD_URL + sound

                        // If the download manager already reports this URL, a toast is shown,
                        // imgDownload is disabled and no request is sent.
                        if (ExoUtil.getDownloadManager(viewHolder.itemView.context)
                                .isDownloaded(MediaItem.fromUri(soundDownloadUrl))
                        ) {
                            context.showToast("قبلا دانلود شده است ")
                            viewHolder.itemView.imgDownload.apply {
                                isEnabled = false
                            }
                        } else {
                            // A null soundId skips the download with no message.
                            if (sound != null) {
                                // The detail use case runs off the main thread, and only
                                // after it returns is the download request sent.
                                CoroutineScope(Dispatchers.Main).launch {
                                    withContext(Dispatchers.IO) {
                                        garteRenUseCase.invoke(id)
                                    }
                                    val downloadUri = Uri.parse(soundDownloadUrl)
                                    // The request is keyed by the item id, and the sound URL is
                                    // its source.
                                    val downloadRequest: DownloadRequest =
                                        DownloadRequest.Builder(id, downloadUri)
                                            .setCustomCacheKey(title)
                                            .build()
                                    context.showToast("در حال دانلود")
                                    // Passing true asks ExoPlayer's DownloadService to start
                                    // NavaDownloadService in the foreground.
                                    DownloadService.sendAddDownload(
                                        viewHolder.itemView.context,
                                        NavaDownloadService::class.java,
                                        downloadRequest,
                                        true
                                    )
                                    // The icon changes once the add request has been sent, not
                                    // when the download finishes.
                                    viewHolder.itemView.imgDownload.apply {
                                        setImageResource(R.drawable.ic_thick_white)
                                    }
                                }
                            }
                        }
                    }

                    4 -> {
                        // playAuto false opens the detail screen without starting playback. The
                        // person image is passed along with the id.
                        findNavController().navigate(
                            R.id.garteRenFragment,
                            bundleOf(
                                "navaId" to item.id,
                                "playAuto" to false,
                                "navaImage" to item.personImage
                            )
                        )
                    }

                }
            }
            spinner.adapter = adapter
            // The listener receives the row view itself, the receiver of apply.
            btnMore.setOnClickListener(MoreClickListener(this@apply, 1))

        }
    }
}
