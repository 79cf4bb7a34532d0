package app.tasks

import ir.norvizo.app.ui.appUpdate.RandomSoundFragment
import ir.norvizo.app.ui.main.MainActivity
import ir.norvizo.domain.model.toSongList
import ir.norvizo.playerImplementation.util.MusicPlayerRemote

/**
 * The random sound dialog's step after its play button: plays the sound picked from the row (if
 * one was loaded), opens the player and closes the dialog.
 */
class DelayedFragmentTask(val index: Int, val kind: Int, val fragment: RandomSoundFragment) : Runnable {
    override fun run() {
        if (!fragment.isAdded) return
        val item = fragment.viewModelDelegate.selectedItem
        if (item != null) {
            MusicPlayerRemote.openQueue(index, listOf(item).toSongList(fragment.context))
            (fragment.activity as? MainActivity)?.expandPlayerPanel()
        }
        fragment.animateOutAndDismiss()
    }
}
