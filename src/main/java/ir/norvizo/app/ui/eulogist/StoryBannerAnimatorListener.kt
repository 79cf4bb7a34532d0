/*
 * Animator listener that acts only when the animation ends. It maps the loaded person's video
 * stories to VideoItems and opens the video player at position 0, while start, cancel and repeat
 * do nothing.
 */
package ir.norvizo.app.ui.eulogist

import android.animation.Animator
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import ir.norvizo.R
import ir.norvizo.app.ui.videoPlayer.VideoItems
import ir.norvizo.domain.model.PersonEulogist

class StoryBannerAnimatorListener(
    private val viewModel: EulogistInformationViewModel,
    private val view: View
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        val personObj = viewModel.eulogistLiveData.value
        val person: PersonEulogist.Person? = personObj?.person
        var items: Array<VideoItems>? = null
        val vsURLsVideoStories = person?.videoStories
        // With no person or null videoStories, items stays null and nothing navigates. An empty
        // list still navigates with an empty array, while two stories give an array of two.
        if (vsURLsVideoStories != null) {
            val newList = vsURLsVideoStories.map {
                VideoItems(it.id, it.name, it.videoId)
            }.toTypedArray()
            items = newList
        }
        items?.let {
            Navigation.findNavController(view).navigate(R.id.videoPlayerActivity, bundleOf("videoItems" to it, "position" to 0), null)
        }
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
