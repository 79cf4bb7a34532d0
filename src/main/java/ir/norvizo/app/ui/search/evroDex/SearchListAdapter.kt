/*
 * Shows a list of NavaItem records as rows of item_sounds_list, each with a person image, text
 * fields, play-state icons, a download button and an options spinner. onBindViewHolder loads the
 * person image with Picasso and then passes the row to bindItem, which sets each view from the
 * model and wires the click handlers. A download click goes to onDownloadClick. It checks the
 * ExoPlayer download tracker for the item's URL; if the item is not there yet, it reports the item
 * through GarteRenUseCase in the background and queues it with NavaDownloadService. The spinner
 * callback maps option ids to navigation targets, the login screen or a share intent.
 */
package ir.norvizo.app.ui.search.evroDex

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.offline.DownloadService
import com.squareup.picasso.Picasso
import ir.norvizo.R
import ir.norvizo.app.ui.navaBank.filterNavabank.garraNor.CustomArrayAdapter
import ir.norvizo.app.utils.extentions.showMessage
import ir.norvizo.app.utils.hide
import ir.norvizo.app.utils.show
import ir.norvizo.data.sharedPreferences.SharedPreferences
import ir.norvizo.data.utils.Constant
import ir.norvizo.domain.interaction.garteRen.GarteRenUseCase
import ir.norvizo.domain.model.NavaItem
import ir.norvizo.services.download.ExoUtil
import ir.norvizo.services.download.NavaDownloadService
import kotlinx.android.synthetic.main.item_sounds_list.view.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * modelItems is read on every count and bind, so after a new list is assigned the caller has to
 * notify the adapter before RecyclerView redraws.
 */
class SearchListAdapter(
    var modelItems: List<NavaItem> = arrayListOf()
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), KoinComponent {


    /**
     * Both dependencies come from Koin through lazy delegates, so they are resolved on first use
     * and not when the adapter is built.
     */
    private val garteRenUseCase by inject<GarteRenUseCase>()
    private val sharedPreferences by inject<SharedPreferences>()
    private var selectedPosition = -1


    /**
     * The URL is the base URL plus the sound id, the same key bindItem uses to pick the download
     * icon, so both agree on what counts as downloaded. A tracked item gets a notice and a
     * disabled icon. Otherwise the item is reported and queued, but only when soundID is non-null.
     * With a null soundID and no tracked download the click does nothing visible.
     */
    private fun onDownloadClick(view: View, model: NavaItem) {
        val navaId: String = model.id
        val soundID = model.soundId
        val personName = model.person?.name
        val navaName = model.name
        // Used below as the custom cache key. A missing person gives "null - Name", because string
        // templates print null as that text.
        val title = "$personName - $navaName"
        // get url
        val url = Constant.BASE_URL + soundID.toString()
        val downloadRequest = ExoUtil.getDownloadTracker(view.context)
        if (
            downloadRequest.isDownloaded(MediaItem.fromUri(url))
        ) {
            showMessage(view.context, "قبلا دانلود شده است ")
            view.imgDownload.isEnabled = false
        } else if (soundID != null) {
            // Runs in a background coroutine so the click handler is not blocked; its result is
            // not kept.
            CoroutineScope(Dispatchers.IO).launch {
                garteRenUseCase.execute(navaId)
            }
            // The request is keyed by the item id, not by the URL.
            val downloadRequest = DownloadRequest.Builder(
                navaId,
                url.toUri()
            ).setCustomCacheKey(title).build()

            // start download service
            showMessage(view.context, "در حال دانلود")

            // Passing true starts NavaDownloadService in the foreground to handle the request.
            DownloadService.sendAddDownload(
                view.context,
                NavaDownloadService::class.java,
                downloadRequest, /* foreground= */
                true
            )
            // The checkmark is shown as soon as the request is sent, before the download has
            // finished.
            view.imgDownload.setImageResource(R.drawable.ic_thick_white)
        }

    }

    companion object {
        private const val DEFAULT = 0
    }

    class SoundListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Captures the position at bind time and hands it to the listener together with the clicked
     * view.
     */
    private inline fun View.setOnItemClickListener(
        position: Int,
        crossinline listener: (View, Int) -> Unit
    ) {
        setOnClickListener { it -> listener.invoke(it, position) }
    }

    /**
     * The play controls are first reset to the play icon, so the mode switch below only overrides
     * them. A soundPLayMode other than 1, 2 or 3 keeps that reset state.
     */
    private fun bindItem(holder: SoundListViewHolder, position: Int) {
        val model: NavaItem = modelItems[position]

        with(holder.itemView) {
            context.apply {

                imgPlay.show()
                imgPlay.setImageResource(R.drawable.play_circle)
                progressSoundPlay.a()

                // Both a real null and the literal text "null" count as missing here. For example,
                // a soundId of "null" hides imgAudio.
                if (
                    model.soundId != null &&
                    model.soundId != "null"
                ) imgAudio.show() else imgAudio.hide()

                if (
                    model.content != null &&
                    model.content != "null"
                ) imgContent.show() else imgContent.hide()

                txtPoemFirst.text = model.name
                txtSeen.text = model.seen.toString()
                // Falls back to "00:00" when the item has no sound.
                txtTime.text = model.sound?.playtimeString ?: "00:00"
                txtZakerName.text = model.person?.name
                txtLike.text = model.likeCount

                // Without a soundId the download icon is not set here, so it keeps the image from
                // the layout or from an earlier bind.
                if (model.soundId != null) {
                    val url = Constant.BASE_URL + model.soundId.toString()
                    val downloadRequest = ExoUtil.getDownloadTracker(context)
                    val exist = downloadRequest.isDownloaded(
                        MediaItem.fromUri(url)
                    )
                    if (exist) {
                        imgDownload.setImageResource(R.drawable.ic_thick_white)
                    } else {
                        imgDownload.setImageResource(R.drawable.download)
                    }
                }

                btnDownload.setOnClickListener {
                    onDownloadClick(holder.itemView, model)
                }

                imgPlay.setOnClickListener {
                    selectedPosition = position
                }
                when (model.soundPLayMode) {
                    1 -> {
                        imgPlay.show()
                        imgPlay.setImageResource(R.drawable.play_circle)
                        progressSoundPlay.a()
                    }
                    // Mode 2 replaces the play button with the progress view.
                    2 -> {
                        imgPlay.hide()
                        progressSoundPlay.show()
                        progressSoundPlay.b()
                    }
                    3 -> {
                        imgPlay.show()
                        imgPlay.setImageResource(R.drawable.pause_circle)
                        progressSoundPlay.a()
                    }
                }

                txtPoemDescription.text = model.description

                // A click on the whole row records its bind position.
                setOnItemClickListener(position) { _, index ->
                    selectedPosition = index
                }
                // Which option array is used depends only on whether content is null. The callback
                // receives the id of the option picked in spnNavaOption.
                val adapter = CustomArrayAdapter(
                    context,
                    android.R.layout.simple_spinner_item,
                    context.resources.getStringArray(
                        if (model.content == null) R.array.nava_item_option_without_content
                        else R.array.nava_item_option
                    ),
                    spnNavaOption,
                    onItemClicked = { id ->
                        when (id) {
                            0 -> {
                                // Adding to favorites needs a stored token. With an empty token
                                // the user is sent to the login screen instead.
                                if (sharedPreferences.getToken().isNotEmpty()) findNavController().navigate(
                                    R.id.favoriteBottomSheet,
                                    bundleOf(
                                        "contentId" to model.id,
                                        "isNava" to true
                                    ),
                                    null
                                ) else findNavController().navigate(R.id.loginFragment, null, null)
                            }
                            1 -> {
                                // Opens the filtered list for this item's person with type
                                // "eulogist", using the person's id and name, which may be null.
                                findNavController().navigate(
                                    R.id.filteredNavaBankFragment,
                                    bundleOf(
                                        "id" to model.person?.id,
                                        "title" to model.person?.name,
                                        "type" to "eulogist"
                                    ),
                                    null
                                )
                            }
                            2 -> {
                                val sendIntent: Intent = Intent()
                                sendIntent.action = Intent.ACTION_SEND
                                sendIntent.type = "text/plain"
                                sendIntent.putExtra(
                                    Intent.EXTRA_SUBJECT,
                                    "Nava"
                                )
                                // The shared text is the content, or a no-content fallback text,
                                // followed by a link built from the item id.
                                sendIntent.putExtra(
                                    Intent.EXTRA_TEXT,
                                    (model.content
                                        ?: "بدون محتوا") + " \n https://app.example/item/" + model.id
                                )
                                try {
                                    context.startActivity(
                                        Intent.createChooser(
                                            sendIntent, "انتخاب کنید"
                                        )
                                    )
                                } catch (e: java.lang.Exception) {
                                    // when no application to handle intent
                                }
                            }
                            3 -> {

                                // Opens the item's screen with autoplay turned off and passes
                                // along the person image.
                                findNavController().navigate(
                                    R.id.garteRenFragment,
                                    bundleOf(
                                        "navaId" to model.id,
                                        "playAuto" to false,
                                        "navaImage" to model.personImage
                                    ),
                                    null
                                )
                            }
                        }
                    },

                    )

                spnNavaOption.adapter = adapter
                btnMore.setOnClickListener {
                }

            }
        }
    }

    override fun getItemCount() = modelItems.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val imgZaker = holder.itemView.imgZaker
        // The thumbnail URL is the base URL, the image name and "_100.webp". For example, image
        // "p7" gives BASE_URL + "p7_100.webp".
        val url = Constant.BASE_URL + modelItems[position].personImage + "_" + 100.toString() + ".webp"
        // Loads only when the image name is non-blank; otherwise imgZaker is left as it was.
        if (modelItems[position].personImage != null && !modelItems[position].personImage.isNullOrBlank()) {
            Picasso.get()
                .load(url).into(imgZaker, null)
        }

        // The cast holds because onCreateViewHolder only ever creates SoundListViewHolder.
        bindItem(holder as SoundListViewHolder, position)
    }
    /**
     * viewType is not used here: every row is inflated from the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SoundListViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_sounds_list, parent, false)
        )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: List<Any>) {
        // RecyclerView's default payload overload forwards to the two-argument onBindViewHolder,
        // so this path also loads the person image.
        super.onBindViewHolder(holder as SoundListViewHolder, position, payloads)
        bindItem(holder, position)
    }


    /**
     * Ids equal positions, so an id follows the slot in the list and not the item in it.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position is its own view type, for example position 4 is type 4, so RecyclerView only
     * reuses a holder for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
