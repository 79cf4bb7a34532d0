/*
 * Handles two kinds of results for VideoPlayerActivity: a chosen download resolution, and the view
 * state of a load-balancer request. Both read only the first entry of the activity's videoItems
 * argument.
 */
package app.ui.callbacks2

import ir.norvizo.app.base.Success
import ir.norvizo.app.base.ViewState
import ir.norvizo.app.ui.videoPlayer.VideoItems
import ir.norvizo.app.ui.videoPlayer.VideoPlayerActivity
import ir.norvizo.domain.model.LoadBalancerVideoModel

class VideoPlayerResultHandler(
    val activity: VideoPlayerActivity,
    val type: Int
) : Function1<Any, Unit> {
    override fun invoke(result: Any) {
        when (type) {
            0 -> {
                val position = result as Int

                val resolutions = activity.args.videoItems[0].resolutions
                val server = activity.args.videoItems[0].ftpDirectory
                // Position 0 has no resolution; entries start at position 1
                if (resolutions != null && position > 0) {
                    val selectedResolutions = resolutions[position - 1]
                    activity.downloadVideo("https://$server/${selectedResolutions.filename}")
                }


            }
            else -> {
                val state = result as ViewState<*>


                // Non-Success states are ignored. On Success, the player is rebuilt with a single
                // item that plays the returned URL.
                if (state is Success<*>) {

                    // A null data value sets loadBalancerUrl to null, and model!! then throws
                    // NullPointerException before the player is set up.
                    val model = state.data as LoadBalancerVideoModel?
                    activity.loadBalancerUrl = model?.url
                    val newItems = mutableListOf<VideoItems>()
                    newItems.add(
                        VideoItems(
                            "",
                            activity.args.videoItems[0].title,
                            model!!.url
                        )
                    )


                    activity.setupPlayerComponents(
                        0,
                        newItems.toTypedArray(),
                        true,
                        activity.args.isVertical
                    )
                }
            }
        }
    }
}
