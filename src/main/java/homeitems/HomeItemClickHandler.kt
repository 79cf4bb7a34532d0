/*
 * Turns item clicks on home slider rows into navigation. Each handler is built for one of two
 * sources, fixed at construction. The first is a home row whose item type picks a link, nava,
 * page, row, video or studio destination. The second is a slider entry whose click is handed to
 * the adapter's click listener. Destinations are opened through the Navigation component, with the
 * holder's item view used to find the controller. The row path also logs a Banner_click analytics
 * event with the item link before it navigates.
 */
package homeitems

import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.AdapterView
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import ir.norvizo.R
import ir.norvizo.app.base.BaseActivity
import ir.norvizo.app.ui.dynamicAdapter.HomeItemsAdapter
import ir.norvizo.app.ui.home.HomeItemClickListener
import ir.norvizo.app.ui.main.MainActivity
import ir.norvizo.app.ui.videoPlayer.VideoItems
import ir.norvizo.app.utils.videoPlaylist
import ir.norvizo.app.utils.videoPlaylistIndex
import ir.norvizo.app.utils.extentions.findActivity
import ir.norvizo.domain.model.HomeItemRows
import ir.norvizo.domain.model.SliderModel
import app.ui.callbacks.MusicBroadcastTask

class HomeItemClickHandler : AdapterView.OnItemClickListener {
    /**
     * Holds a HomeItemRows for kind 0 or a SliderModel for kind 1. onItemClick casts it back
     * according to kind, so the two must stay in step.
     */
    private val data: Any
    private val kind: Int
    private val adapter: HomeItemsAdapter
    private val holder: HomeItemsAdapter.ViewHolderSlider

    /**
     * Builds a row handler (kind 0). The clicked position is ignored, because the row's single
     * item decides the action.
     */
    constructor(data: HomeItemRows<*>, adapter: HomeItemsAdapter, holder: HomeItemsAdapter.ViewHolderSlider) {
        kind = 0
        this.adapter = adapter
        this.data = data
        this.holder = holder
    }

    constructor(adapter: HomeItemsAdapter, data: SliderModel, holder: HomeItemsAdapter.ViewHolderSlider) {
        kind = 1
        this.adapter = adapter
        this.data = data
        this.holder = holder
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (kind) {
            0 -> {
                data as HomeItemRows<*>
                val listPlace = HomeItemsAdapter.defaultIndex
                val item = data.item
                // A row without an item makes the click do nothing.
                if (item != null) {
                    val slug = item.type
                    val slugKey = "slug"
                    val tag = item.link
                    val tagName = data.name
                    val vertical = item.isVertical
                    val holder = holder.itemView
                    val stream = item.videoStream
                    // The adapter's list type switches nava and row clicks between poem screens
                    // and the other screens.
                    val page = adapter.listType
                    (holder.context.findActivity() as MainActivity).firebaseAnalytics.logEvent("Banner_click", bundleOf("slug" to tag))
                    // Any type not listed here falls through this when, and the click has no
                    // effect.
                    when (slug) {
                        "link" -> {
                            // Any exception while building or starting the view intent is caught
                            // and dropped.
                            try {
                                var finalTag = tag
                                if (!tag.startsWith("https://") and !tag.startsWith("http://"))
                                    finalTag = "http://$tag"
                                val intent = Intent(Intent.ACTION_VIEW)
                                intent.data = Uri.parse(finalTag)
                                (holder.context as BaseActivity).startActivity(intent)
                            } catch (e: Exception) {
                            }

                        }
                        "nava" -> {
                            if (page == "poem") {
                                Navigation.findNavController(holder).navigate(
                                    R.id.milaZoFragment,
                                    bundleOf("id" to tag)
                                )
                            } else {
                                // Resets the shared video playlist and its index before the nava
                                // screen opens.
                                videoPlaylist = arrayListOf()
                                videoPlaylistIndex = -1
                                Navigation.findNavController(holder).navigate(
                                    R.id.garteRenFragment,
                                    bundleOf("navaId" to tag)
                                )
                                // Runs MusicBroadcastTask with code 9 on the main thread 400 ms
                                // later, after the navigate call has returned.
                                Handler(Looper.getMainLooper()).postDelayed(MusicBroadcastTask(9), 400)
                            }
                        }
                        "page" ->
                            Navigation.findNavController(holder).navigate(R.id.pageFragment, bundleOf("page" to tag))
                        "row/nava", "row" ->
                            if (page == "poem")
                                Navigation.findNavController(holder).navigate(R.id.rowPoemFragment, bundleOf(slugKey to tag))
                            else
                                Navigation.findNavController(holder).navigate(R.id.soundCatFragment, bundleOf(slugKey to tag, "page" to page))
                        "row-video" ->
                            Navigation.findNavController(holder).navigate(R.id.rowGridNavaFragment, bundleOf(slugKey to tag))
                        "video_stream" -> {
                            // Opens the player with a one-element array built from the item's
                            // stream, so position 0 is that item. With no stream, the id and the
                            // resolutions are null.
                            Navigation.findNavController(holder).navigate(
                                R.id.videoPlayerActivity, bundleOf(
                                    "videoItems" to arrayOf(VideoItems(
                                        stream?.id,tagName,tag,resolutions = stream?.resolutions?.let { ArrayList( it.map { resolution -> VideoItems.Resolution(resolution.width,resolution.height,resolution.filename) } ) })),
                                    "position" to 0,
                                    "isOnlineStream" to true,
                                    "isVertical" to vertical
                                )
                            )
                        }

                        "video" ->
                            Navigation.findNavController(holder).navigate(R.id.storyFragment, bundleOf(slugKey to tag))
                        "video_story" ->
                            Navigation.findNavController(holder).navigate(R.id.videoListFragment, bundleOf(slugKey to tag))
                        "stodio-banner" ->
                            Navigation.findNavController(holder).navigate(R.id.studioItemsFragment, bundleOf(slugKey to tag))
                    }
                }
            }
            // Slider entries go through openVideo with the adapter's listener. Without a listener
            // nothing happens, and a null title is passed as an empty string.
            1 -> {
                data as SliderModel
                adapter.clickListener?.let { listener -> HomeItemClickListener.openVideo(listener,
                    data.type,
                    data.link,
                    holder.itemView,
                    data.isVertical,
                    data.title ?: "",
                    data.videoStream
                ) }
            }
        }
    }
}
