/*
 * Holds the current song with a stopwatch that is reset under a lock whenever the song changes.
 */
package ir.norvizo.playerNewImplemention

import ir.norvizo.playerNewImplemention.models.Song
import ir.norvizo.playerNewImplemention.util.StopWatch

class SongPlayCountHelper {
    val stopWatch: StopWatch = StopWatch()
    var song: Song = Song.emptySong
        private set

    fun setCurrentSong(song: Song) {
        synchronized(this) {
            stopWatch.reset()
            this.song = song
        }
    }
}
