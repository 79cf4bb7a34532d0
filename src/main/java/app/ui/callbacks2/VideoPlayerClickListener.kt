/*
 * Maps clicks on the video player's controls to actions on VideoPlayerActivity, reading and
 * changing its player, view binding and isLocked flag. Types 4 and 5 form a pair. Locking hides
 * the controller and installs VideoTouchListener(0), and unlocking restores the controller and
 * installs VideoTouchListener(1).
 */
package app.ui.callbacks2

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.media3.ui.AspectRatioFrameLayout
import ir.norvizo.R
import ir.norvizo.app.ui.videoPlayer.VideoPlayerActivity
import ir.norvizo.app.utils.hide
import ir.norvizo.app.utils.show

/**
 * Type picks the action: 0 toggles play and pause, 1 and 6 share, 2 downloads without
 * a URL, 3 closes, 4 locks, 5 unlocks, anything else swaps resize mode.
 */
class VideoPlayerClickListener(val activity: VideoPlayerActivity,val type:Int) : View.OnClickListener{
    override fun onClick(v: View?) {
        when(type){
            0 ->{
                // With a null player the else branch runs, and the safe call skips it as well.
                if (activity.player?.isPlaying == true) {
                    activity.player?.playWhenReady = false
                } else {
                    activity.player?.playWhenReady = true
                }
            }
            1 ->{
                activity.shareVideo()

            }
            2 ->{
                activity.downloadVideo(null)

            }
            3 ->{
                activity.finish()

            }
            4 ->{
                // Lock the player: only the unlock button stays usable
                show(activity.binding.btnUnLock)
                activity.binding.playerVideo.useController = false
                activity.isLocked = true
                activity.binding.playerVideo.setOnTouchListener(
                    VideoTouchListener(0)
                )

            }
            5 ->{
                // This hides the clicked view, so it undoes type 4's show only when this listener
                // is set on btnUnLock. A null view throws NullPointerException.
                hide(v!!)

                activity.isLocked = false
                activity.binding.playerVideo.useController = true
                activity.binding.playerVideo.setOnTouchListener(
                    VideoTouchListener(1)
                )

            }
            6 ->{
                activity.shareVideo()

            }
            else ->{
                val playerView = activity.binding.playerVideo
                val resizeButton =
                    activity.findViewById<AppCompatImageView>(R.id.exo_collapse)

                // Any mode other than FIT, such as ZOOM or FILL, goes back to FIT with the
                // collapse icon. FIT becomes ZOOM with the expand icon.
                val currentResizeMode = playerView.resizeMode
                if (currentResizeMode == AspectRatioFrameLayout.RESIZE_MODE_FIT) {
                    playerView.resizeMode =
                        AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                    resizeButton.setImageResource(R.drawable.expand_video)
                } else {
                    playerView.resizeMode =
                        AspectRatioFrameLayout.RESIZE_MODE_FIT
                    resizeButton.setImageResource(R.drawable.collapse_player)
                }

            }
        }
    }
}
