package ir.norvizo.app.helper

import android.view.View
import ir.norvizo.playerImplementation.util.MusicPlayerRemote

/** The players' play/pause buttons: pauses while playing, otherwise resumes. */
class PlayPauseButtonOnClickHandler : View.OnClickListener {
    override fun onClick(v: View) {
        if (MusicPlayerRemote.isPlaying) MusicPlayerRemote.pauseSong() else MusicPlayerRemote.resumePlaying()
    }
}
