package runnables

import ir.norvizo.playerImplementation.util.MusicPlayerRemote

/** Plays the queue entry at [position]; posted after a row's play button is clicked. */
class PlayDelayRunnable(private val position: Int) : Runnable {
    override fun run() = MusicPlayerRemote.playSongAt(position)
}
