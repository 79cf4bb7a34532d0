/*
 * Handles clicks on the stream player screen, and mode picks the action. The actions are: switch
 * to stream mode and pause local playback, collapse the bottom sheet, toggle play and pause, or
 * open the person info sheet.
 */
package streamplayer

import android.view.View
import ir.norvizo.app.helper.PlayPauseButtonOnClickHandler
import ir.norvizo.app.ui.main.MainActivity
import ir.norvizo.app.ui.musicPlayer.personInfoBottomSheet.PersonInfoBottomSheet
import ir.norvizo.app.ui.musicPlayer.streamPlayer.StreamFragment
import ir.norvizo.playerImplementation.util.MusicPlayerRemote
import ir.norvizo.playerImplementation.util.PreferenceUtil

class StreamClickListener(
    val fragment: StreamFragment,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                // The activity reference may be cleared. In that case the two activity calls are
                // skipped, while the preference write and the pause still run.
                PreferenceUtil.setStreamMode(true)
                (fragment.mainActivityRef.get() as MainActivity?)?.updateBottomSheetState(true)
                MusicPlayerRemote.pauseSong()
                (fragment.mainActivityRef.get() as MainActivity?)?.onPlaybackChanged()
            }
            // This cast is not null-safe and throws if the activity is not a MainActivity.
            1 -> {
                (fragment.requireActivity() as MainActivity).collapseBottomSheet()
            }
            2 -> {
                // A null view throws here, and the controls are refreshed only after the toggle
                // handler runs.
                PlayPauseButtonOnClickHandler().onClick(view!!)
                fragment.updatePlayerControls()
            }
            else -> {
                // Each click builds a new sheet and shows it under the tag "favFragment".
                PersonInfoBottomSheet().show(fragment.parentFragmentManager, "favFragment")
            }
        }
    }
}
