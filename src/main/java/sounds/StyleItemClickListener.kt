/*
 * Toggles playback for a row in a StyleListAdapter and keeps each row's soundPLayMode and
 * listPlayMode in step with the player. Every tap rebuilds the shared current song list from all
 * adapter items. If the tapped item is the song now playing, it is paused. Otherwise it is
 * started, and the previously selected row's flags are cleared. Starting reuses the player queue
 * when it equals the new list and reopens it otherwise, and selectedPosition is updated last so
 * the next tap knows which row to reset.
 */
package sounds

import android.content.Context
import android.view.View

import ir.norvizo.app.ui.poem_style.style.styleList.StyleListAdapter
import ir.norvizo.app.utils.AppConstantsCurrentSongs
import ir.norvizo.domain.model.NavaItem
import ir.norvizo.domain.model.toSongList
import ir.norvizo.playerImplementation.util.MusicPlayerRemote

/**
 * position indexes the adapter's items, while songIndex is the index handed to the player when
 * another song is already playing.
 */
class StyleItemClickListener(
    val adapter: StyleListAdapter,
    val context: Context,
    val item: NavaItem,
    val position: Int,
    val songIndex: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        val items = adapter.items
        val songList = items.toSongList(context)
        AppConstantsCurrentSongs = songList
        if (MusicPlayerRemote.isPlaying) {
            // Comparing ids, not positions, decides whether this tap pauses the song already
            // playing.
            if (MusicPlayerRemote.currentSong.id == item.id) {
                items[position].soundPLayMode = 0
                items[position].listPlayMode = false
                MusicPlayerRemote.pauseSong()
            } else {
                // item is not playing
                if (adapter.selectedPosition != -1) {
                    items[adapter.selectedPosition].soundPLayMode = 0
                    items[adapter.selectedPosition].listPlayMode = false
                }
                if (AppConstantsCurrentSongs == MusicPlayerRemote.queue) {
                    MusicPlayerRemote.playSongAt(songIndex)
                } else {
                    MusicPlayerRemote.openQueue(songIndex, songList)
                }
                items[position].listPlayMode = true
                items[position].soundPLayMode = 3
            }
        } else {
            // no sound is playing
            if (adapter.selectedPosition != -1) {
                items[adapter.selectedPosition].soundPLayMode = 0
                items[adapter.selectedPosition].listPlayMode = false
                items[position].soundPLayMode = 3
                items[position].listPlayMode = true
            } else {
                items[position].soundPLayMode = 3
                items[position].listPlayMode = true
            }
            if (AppConstantsCurrentSongs == MusicPlayerRemote.queue) {
                MusicPlayerRemote.playSongAt(position)
                items[position].listPlayMode = true
            } else {
                MusicPlayerRemote.openQueue(position, songList)
                items[position].listPlayMode = true
            }
        }
        // Stored even after a pause, so a later tap on another row resets this row's flags.
        adapter.selectedPosition = position
    }
}
