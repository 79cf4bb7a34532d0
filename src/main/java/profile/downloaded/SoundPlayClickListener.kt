/*
 * Starts, switches or pauses playback when a downloaded row's play control is tapped. Each click
 * rebuilds the song list from the adapter's items, stores it in currentPlayList and checks it
 * against MusicPlayerRemote's state. The tapped item's soundPLayMode is set to 3 when it starts
 * and 0 when it pauses, and the previously selected row is reset to 0. selectedPosition then
 * records startIndex. Nothing happens for a negative startIndex or when no row has navaItems.
 */
package profile.downloaded

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ir.norvizo.app.ui.profile.downloaded.downloadedNava.SoundsListAdapterDownloadedNava
import ir.norvizo.app.utils.currentPlayList
import ir.norvizo.domain.model.NavaItem
import ir.norvizo.domain.model.toSongList
import ir.norvizo.playerImplementation.models.Song
import ir.norvizo.playerImplementation.util.MusicPlayerRemote

class SoundPlayClickListener(    private val adapter: SoundsListAdapterDownloadedNava,
    private val startIndex: Int,
    private val item: NavaItem?,
    private val itemIndex: Int) : View.OnClickListener {
    override fun onClick(v: View) {

        // startIndex is used as a position in the songs built from this filtered list, while
        // itemIndex addresses adapter.items.
        val listNavaItem = adapter.getSoundItems()
            .mapNotNull { it.navaItems }         // <-- keep only non-null

        if (startIndex >= 0 && listNavaItem.isNotEmpty()) {
            val songList: List<Song> = listNavaItem.toSongList(v.context)
            currentPlayList = songList
            if (MusicPlayerRemote.isPlaying) {
                val playingId = MusicPlayerRemote.currentSong.id
                // A matching id means the tap pauses the playing song. A null item never matches.
                if (playingId == item?.id) {
                    adapter.items[itemIndex].navaItems?.soundPLayMode = 0
                    MusicPlayerRemote.pauseSong()
                } else {
                    // cancel old
                    val oldGlobal = adapter.selectedPosition
                    if (oldGlobal != RecyclerView.NO_POSITION) {
                        // selectedPosition is turned back into a model index with the adapter's
                        // toModelPosition, and a negative result skips the reset.
                        val oldModel = adapter.run { oldGlobal.toModelPosition() }
                        if (oldModel >= 0)
                            adapter.items[oldModel].navaItems?.soundPLayMode = 0
                    }
                    MusicPlayerRemote.openQueue(startIndex, songList)
                    adapter.items[itemIndex].navaItems?.soundPLayMode = 3
                }
            } else {
                val oldGlobal = adapter.selectedPosition
                if (oldGlobal != RecyclerView.NO_POSITION) {
                    val oldModel = adapter.run { oldGlobal.toModelPosition() }
                    if (oldModel >= 0)
                        adapter.items[oldModel].navaItems?.soundPLayMode = 0
                    adapter.items[itemIndex].navaItems?.soundPLayMode = 3
                } else {
                    adapter.items[itemIndex].navaItems?.soundPLayMode = 3
                }
                // When the rebuilt list equals the queue already loaded, playback jumps to
                // startIndex instead of reloading the queue.
                if (currentPlayList == MusicPlayerRemote.queue)
                    MusicPlayerRemote.playSongAt(startIndex)
                else
                    MusicPlayerRemote.openQueue(startIndex, songList)
            }
            // startIndex is stored as selectedPosition, which later clicks convert with
            // toModelPosition.
            adapter.selectedPosition = startIndex

        }
    }
}
