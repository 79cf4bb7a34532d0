/*
 * Runs in two stages on VideoPlayerActivity. Type 0 scrolls the story list to initialIndex and
 * posts a type 1 instance on the main thread 500 ms later. That instance then reports the current
 * story page.
 */
package app.ui.callbacks2

import android.os.Handler
import android.os.Looper
import ir.norvizo.app.ui.videoPlayer.VideoPlayerActivity

class VideoPlayerRunnable(
    val activity: VideoPlayerActivity,
    val type: Int
) : Runnable {
    override fun run() {
        when(type){
            0 -> {
                activity.binding.recyclerViewVideoStoryItems.scrollToPosition(activity.initialIndex)
                // Select the story page once the list has had time to settle
                Handler(Looper.getMainLooper()).postDelayed(VideoPlayerRunnable(activity,1), 500)
            }
            else -> {
                activity.onStoryPageSelected(activity.binding.recyclerViewVideoStoryItems)
            }
        }
    }
}
