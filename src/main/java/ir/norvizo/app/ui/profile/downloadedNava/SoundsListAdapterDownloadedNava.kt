/*
 * Shows a user's downloaded nava items and local playlist rows in one RecyclerView list, and sends
 * each user action to a DownloadedNavaProcess. getItemViewType marks each entry as a playlist row
 * (type 1) or a sound entry (type 2), and onCreateViewHolder picks the matching layout from that
 * type. bindItem fills either kind of holder and sets its click listeners, which call the process
 * with the model and its position. Sound entries also get a spinner-backed options menu whose
 * choices navigate, share or open details. Tokens and the DAO come from Koin.
 */
package ir.norvizo.app.ui.profile.downloadedNava

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatSpinner
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView

import ir.norvizo.R
import ir.norvizo.app.ui.navaBank.filterNavabank.garraNor.CustomArrayAdapter
import ir.norvizo.app.utils.extentions.loadImage
import ir.norvizo.app.utils.hide
import ir.norvizo.app.utils.show
import ir.norvizo.data.database.DatabaseDao
import ir.norvizo.data.sharedPreferences.SharedPreferences
import kotlinx.android.synthetic.main.item_play_list_local.view.*
import kotlinx.android.synthetic.main.item_sounds_list.view.*
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Both items and process are public vars, so replacing items takes effect only on later binds and
 * when the owner notifies the adapter.
 */
class SoundsListAdapterDownloadedNava(var items: MutableList<DownloadedItemModel>, var process: DownloadedNavaProcess)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>(),KoinComponent {

    /**
     * These values are the spinner indices in the nava_item_option_without_download array, so
     * index 0 opens the favorite sheet and index 3 opens the details screen.
     */
    companion object {
        const val defaultOption = 0
        const val filterOptionEulogist = 1
        const val shareOption = 2
        const val moreInformationOption = 3

    }

    /**
     * Both fields are lazy Koin injections, resolved on first access inside a click callback
     * rather than at construction.
     */
    private val sharedPreferences: SharedPreferences by inject()
    private val databaseDao: DatabaseDao by inject()

    internal class SoundListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    internal class PlayListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

   var selectedPosition = -1
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 1)
            return PlayListViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_play_list_local, parent, false)
            )
        else
            return SoundListViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(
                        R.layout.item_sounds_list, parent, false
                    )
            )
    }

    /**
     * Only sound entries get the person image here, at size 200; playlist rows are skipped and get
     * their content from the payload overload.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (!items[position].isRow) {
            holder.itemView.imgZaker.loadImage(
                items[position].navaItems?.personImage, 200
            )
            bindItem(holder as SoundListViewHolder, position)
        }
    }


    /**
     * The position passed in is captured by every listener set here, so callbacks report the
     * position at bind time, not the current adapter position.
     */
    fun bindItem(
        holder: RecyclerView.ViewHolder,
         position: Int
    ) {
        val model = items[position]
        val context = holder.itemView.context

        if (model.isRow) {
            val holder = holder as PlayListViewHolder
            holder.itemView.txtName.text=model.rowNavaItems?.name
            holder.itemView.btnDelete.setOnClickListener {
                process.deleteRow(model, position)
            }
            holder.itemView.setOnClickListener {
                process.previewRow(model)
            }
        } else {
            val holder = holder as SoundListViewHolder
            val item = holder.itemView

            // The download button is reused as a delete button with a trash icon, and the play
            // state is reset first so recycled views don't keep a pause icon from an earlier item.
            item.imgDownload.setImageResource(R.drawable.trash)
            item.btnDownload.show()
            item.frmLike.hide()
            item.imgPlay.show()
            item.imgPlay.setImageResource(R.drawable.play_1)
            item.progressSoundPlay.hide()

            // An id that is null or the literal text "null" counts as missing, so the audio icon
            // is hidden in both cases; content is checked the same way just below.
            if (model.navaItems?.soundId == "null" || model.navaItems?.soundId == null)
                item.imgAudio.hide()
            else
                item.imgAudio.show()

            if (model.navaItems?.content == "null" || model.navaItems?.content == null)
                item.imgContent.hide()
            else
                item.imgContent.show()

            item.txtPoemFirst.text = model.navaItems?.name
            // With no sound info, the time shows 00:00; seen and like counts go through toString
            // on nullable values, so a missing item prints the text null.
            item.txtTime.text = model.navaItems?.sound?.playtimeString ?: "00:00"
            item.txtSeen.text = model.navaItems?.seen.toString()
            item.txtLike.text = model.navaItems?.likeCount.toString()
            item.txtZakerName.text = model.navaItems?.person?.name.orEmpty()

            item.btnDownload.setOnClickListener {
                process.deleteNava(model, position)
            }

            item.imgPlay.setOnClickListener {
                process.playNava(model, position)
            }
            // 3 is the "playing" mode
            if (model.navaItems?.soundPLayMode == 3) {
                item.imgPlay.show()
                item.imgPlay.setImageResource(R.drawable.pause_1)
                item.progressSoundPlay.hide()
            }

            item.txtPoemDescription.text = model.navaItems?.description
            holder.itemView.setOnClickListener {
                process.previewNava(item, model)
            }
            val spnNavaOption: AppCompatSpinner = item.findViewById(R.id.spnNavaOption)

            val navasOption: Array<String> =
                context.resources.getStringArray(R.array.nava_item_option_without_download)
            // The lambda receives the chosen index pos, which is matched against the companion
            // constants; any other index does nothing.
            val arrayAdapter = CustomArrayAdapter(
                context, android.R.layout.simple_spinner_item, navasOption, spnNavaOption
            ) { pos ->
                when (pos) {
                    defaultOption -> {
                        // A non-empty token is treated as logged in, so the favorite sheet opens;
                        // otherwise the user is sent to the login screen.
                        if (sharedPreferences.getToken().isNotEmpty()) {
                            item.findNavController().navigate(
                                R.id.favoriteBottomSheet, bundleOf(
                                    "contentId" to model.navaItems?.id,
                                    "isNava" to true
                                )
                            )
                        } else {
                            item.findNavController().navigate(R.id.loginFragment)
                        }

                    }
                    filterOptionEulogist -> {
                        item.findNavController().navigate(
                            R.id.filteredNavaBankFragment,
                            bundleOf(
                                "id" to (model.navaItems?.person?.id),
                                "title" to (model.navaItems?.person?.name),
                                "type" to "eulogist"
                            )
                        )
                    }
                    shareOption -> {
                        // The !! on navaItems throws if the model has no nava data when share is
                        // chosen.
                        shareOption(
                            context,
                            model.navaItems?.content,
                            model.navaItems!!.id

                        )
                    }
                    moreInformationOption -> {
                        item.findNavController().navigate(
                            R.id.garteRenFragment,
                            bundleOf(
                                "navaId" to model.navaItems?.id,
                                "playAuto" to false,
                                "navaImage" to model.navaItems?.personImage
                            )
                        )
                    }
                }
            }
            item.spnNavaOption.adapter = arrayAdapter

            // The More button opens the spinner menu by simulating a click on it.
            item.btnMore.setOnClickListener {
                item.spnNavaOption.performClick()
            }

        }
    }

    /**
     * Builds a plain-text ACTION_SEND intent and opens it through a chooser.
     */
    private fun shareOption(context: Context, content: String?, id: String?) {
        try {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_SUBJECT, "Nava")
            // Missing content is replaced by the fixed fallback text, then a newline and the
            // id-based link are added, so a null id makes the link end in null.
            intent.putExtra(
                Intent.EXTRA_TEXT,
                (content ?: "\u0628\u062f\u0648\u0646 \u0645\u062d\u062a\u0648\u0627") + " \n https://media.example/nava/" + id
            )
            context.startActivity(
                Intent.createChooser(intent, "\u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f")
            )
        } catch (e: Exception) {
        }
    }

    override fun getItemCount(): Int = items.size
    /**
     * Values 1 and 2 match the check in onCreateViewHolder, where anything other than 1 inflates
     * the sound layout.
     */
    override fun getItemViewType(position: Int): Int {
        return if (items[position].isRow) 1
        else 2
    }


    /**
     * RecyclerView binds through this overload. super calls the two-argument overload, which loads
     * the image and binds sound entries, and then bindItem runs again for either kind. Playlist
     * rows are bound only by this second call.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any?>
    ) {
        super.onBindViewHolder(holder, position, payloads)
        if (items[position].isRow) {
            bindItem(holder as PlayListViewHolder, position)
        } else {
            bindItem(holder as SoundListViewHolder, position)

        }
    }

    /**
     * Ids are plain positions, so an item's id changes whenever entries before it are removed or
     * inserted.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
