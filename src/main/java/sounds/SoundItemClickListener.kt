/*
 * Handles taps on sound list rows for several adapters, and kind chooses both the behavior and how
 * the untyped context field is cast. Kind 0 forwards a like tap to the style fragment. Kind 1
 * saves the row playlist's paging and sort values, rebuilds the shared song list and starts or
 * pauses playback through MusicPlayerRemote. Kind 2 opens style details or hands off to the
 * fragment's clickPlayAt. Other kinds save row values and then call the adapter's listener or open
 * the item directly.
 */
package sounds

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView

import ir.norvizo.R
import ir.norvizo.app.ui.dynamicAdapter.EulogistHorizontalAdapter
import ir.norvizo.app.ui.main.MainActivity
import ir.norvizo.app.ui.playListRow.SoundsListAdapterBase
import ir.norvizo.app.ui.playListRow.PlayListRowNavaFragment
import ir.norvizo.app.base.BaseFragment
import ir.norvizo.app.ui.poem_style.style.styleList.StyleListAdapter
import ir.norvizo.app.utils.AppConstantsCurrentIndex
import ir.norvizo.app.utils.AppConstantsCurrentSongs
import ir.norvizo.databinding.ItemSoundsListBinding
import ir.norvizo.domain.model.NavaItem
import ir.norvizo.domain.model.toSongList
import ir.norvizo.playerImplementation.util.MusicPlayerRemote

import app.common.DispatchTask

/**
 * context is typed Any because each kind stores something different there: an
 * ItemSoundsListBinding for 0, a Context for 1, a SoundListViewHolder for 2 and a
 * RecyclerView.ViewHolder otherwise; a mismatch throws ClassCastException in onClick.
 */
class SoundItemClickListener
    (
    val adapter: RecyclerView.Adapter<*>,
    val position: Int,
    val context: Any,
    val item: NavaItem,
    val kind: Int
) : View.OnClickListener {
    // Fixes kind at 1 and keeps the Context in context, where toSongList later needs it.
    constructor(adapter: SoundsListAdapterBase, context: Context, item: NavaItem, position: Int) : this(
         adapter = adapter,
         position = position,
         context = context,
         item = item,
         kind = 1
     )
    // Fixes kind at 2 and keeps the holder in context so its itemView can be passed to
    // clickPlayAt.
    constructor(adapter: SoundsListAdapterBase, item: NavaItem, position: Int, holder:SoundsListAdapterBase.SoundListViewHolder) : this(
         adapter = adapter,
         position = position,
         context = holder,
         item = item,
         kind = 2
     )
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val styleAdapter = adapter as StyleListAdapter
                val binding = context as ItemSoundsListBinding
                styleAdapter.fragment.onLikeClick(position, binding.likeFrame, item.id)
            }

            1 -> {
                val listAdapter = adapter as SoundsListAdapterBase
                //change sharedPreferences
                (listAdapter.fragment as PlayListRowNavaFragment).apply {
                    viewModel.preferences.setString("lastPlayListType", "row")
                    viewModel.preferences.setString("lastSlugRow", viewModel.soundId)
                    // The stored page is one past the fragment's current pageNumber, so pageNumber
                    // 2 is saved as "3".
                    viewModel.preferences.setLastPageNumberRow((this.pageNumber + 1).toString())
                    viewModel.preferences.setString("lastSortRow", viewModel.sortOrder)
                    viewModel.preferences.setString("lastOrderRow", viewModel.searchQuery)
                }
                @Suppress("UNCHECKED_CAST")
                val items = listAdapter.items as List<NavaItem>
                val songList = items.toSongList(context as Context)
                // The shared current list is replaced before the player calls, so the queue
                // comparison below is really between songList and the player's queue.
                AppConstantsCurrentSongs = songList
                // Tapping the row whose song is already playing pauses it; tapping any other row
                // resets the previous row's mode, starts this one and gives it mode 3.
                if (MusicPlayerRemote.isPlaying) {
                    if (MusicPlayerRemote.currentSong.id == item.id) {
                        items[position].soundPLayMode = 0
                        MusicPlayerRemote.pauseSong()
                    } else {
                        // item is not playing
                        if (listAdapter.selectedPosition != -1) {
                            items[listAdapter.selectedPosition].soundPLayMode = 0
                        }
                        // When the lists are equal the player already holds this queue and only
                        // jumps to position; otherwise the whole queue is reopened at position.
                        if (AppConstantsCurrentSongs == MusicPlayerRemote.queue) {
                            MusicPlayerRemote.playSongAt(position)
                        } else {
                            MusicPlayerRemote.openQueue(position, songList)
                        }
                        items[position].soundPLayMode = 3
                    }
                } else {
                    // no sound is playing
                    if (listAdapter.selectedPosition != -1) {
                        // A selectedPosition of -1 means no row was selected before, so only the
                        // tapped row's mode changes.
                        items[listAdapter.selectedPosition].soundPLayMode = 0
                        items[position].soundPLayMode = 3
                    } else {
                        items[position].soundPLayMode = 3
                    }
                    if (AppConstantsCurrentSongs == MusicPlayerRemote.queue) {
                        MusicPlayerRemote.playSongAt(position)
                    } else {
                        MusicPlayerRemote.openQueue(position, songList)
                    }
                }
                // Recording the tapped row lets the next tap reset this row's mode.
                listAdapter.selectedPosition = position
            }

            2 -> {
                val listAdapter = adapter as SoundsListAdapterBase
                val holder = context as SoundsListAdapterBase.SoundListViewHolder
                // Style lists navigate to the detail screen with the item id instead of playing,
                // and the shared song list and index are cleared first; v!! throws if onClick
                // receives null.
                if (listAdapter.listType == "style"){
                    AppConstantsCurrentSongs = ArrayList()
                    AppConstantsCurrentIndex = -1
                    Navigation.findNavController(v!!).navigate(
                        R.id.styleDetailFragment,
                        bundleOf("id" to item.id),
                        null
                    )
                }else{
                    (listAdapter.fragment as BaseFragment<*, *>).clickPlayAt(
                        clickPosition = position,
                         view = holder.itemView,
                         id = item.id,
                         currentPosition = listAdapter.selectedPosition
                    )
                }
            }

            else -> {
                val rowAdapter = adapter as EulogistHorizontalAdapter
                val holder = context as RecyclerView.ViewHolder
                //change sharedPreferences
                rowAdapter.sharedPreferences.apply {
                    setString("lastPlayListType", "row")
                    // Null adapter texts are saved as empty strings.
                    setString("lastSlugRow", rowAdapter.footerText?:"")
                    // The saved page depends only on list size: 15 or fewer items stores "2",
                    // while 16 items stores "3".
                    setLastPageNumberRow(rowAdapter.items.let {
                        if (it.size<=15) "2" else "3"
                    })
                    setString("lastSortRow", rowAdapter.titleText?:"")
                    setString("lastOrderRow", rowAdapter.subtitleText?:"")
                }
                // The run block executes when listener is null or the call yields null, so an
                // attached listener takes over the tap.
                rowAdapter.listener?.onRowItemClick(
                    position = position,
                     view = holder.itemView,
                     childPosition = rowAdapter.imageSize
                )?:run {
                    // Poem items open a detail screen by id, and every other type starts playback
                    // from this row.
                    if (item.type == "poem"){
                        Navigation.findNavController(v!!).navigate(
                            R.id.milaZoFragment,
                            bundleOf("id" to item.id),
                            null
                        )
                    } else {
                        // The whole row becomes the current list and index, and the player screen
                        // is shown before the queue opens at position.
                        AppConstantsCurrentSongs = rowAdapter.items.toSongList(holder.itemView.context)
                        AppConstantsCurrentIndex = position
                        (holder.itemView.context as MainActivity).showPlayerFragment(false)
                        MusicPlayerRemote.openQueue(position, AppConstantsCurrentSongs)
                        // A DispatchTask for this holder is posted to the main thread 800 ms
                        // later.
                        Handler(Looper.getMainLooper()).postDelayed(DispatchTask(holder, 26), 800)
                    }
                }
            }
        }
    }
}
