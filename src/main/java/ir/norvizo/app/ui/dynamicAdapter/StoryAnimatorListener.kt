/*
 * Opens the video player once the story tap animation ends. It passes every story in the adapter
 * as VideoItems together with the tapped holder's position, so the player receives the whole list
 * and its starting index.
 */
package ir.norvizo.app.ui.dynamicAdapter

import android.animation.Animator
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import ir.norvizo.R
import ir.norvizo.app.ui.videoPlayer.VideoItems

class StoryAnimatorListener(
    private val adapter: StoryAdapter,
    private val viewHolder: StoryAdapter.MyViewHolder
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        // bindingAdapterPosition is read when the animation ends, so it gives the holder's
        // position at that moment, or RecyclerView.NO_POSITION if the holder is no longer bound.
        Navigation.findNavController(viewHolder.itemView)
            .navigate(
                R.id.videoPlayerActivity,
                bundleOf(
                    Pair("videoItems", adapter.items.map {
                        // address is null when the story has no video object.
                        VideoItems(
                            videoId = it.videoId,
                            title = it.name,
                            id = it.id,
                            address = it.video?.address,
                        )
                    }.toTypedArray()),
                    Pair("position", viewHolder.bindingAdapterPosition)
                )
            )
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
