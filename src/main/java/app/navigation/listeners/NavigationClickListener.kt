/*
 * Runs one of seven click behaviors chosen by kind, casting target to the type that kind expects,
 * so a mismatched target throws ClassCastException. Tap count and tap time live on the
 * AboutUsFragment itself. The splash retry moves media types between the view model's syncedTypes
 * and pendingTypes sets, which SplashServerResponseHandler also edits. Navigation cases find the
 * controller from the clicked view, so the view must not be null there.
 */
package app.navigation.listeners

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import ir.norvizo.R
import ir.norvizo.app.ui.aboutUs.AboutUsFragment
import ir.norvizo.app.ui.dynamicAdapter.PaginationFooterAdapter
import ir.norvizo.app.ui.login.splash.SplashFragment
import ir.norvizo.app.ui.playLists.addNewPlayList.AddNewPlayListFragment
import ir.norvizo.app.utils.extentions.showToast
import ir.norvizo.domain.model.HomeItemRows
import ir.norvizo.domain.model.VideoListStoryModel
import ir.norvizo.domain.model.VideoStoryHomeItems
import ir.norvizo.domain.model.VideoStoryItem

/**
 * Click listeners selected by [kind]:
 *  - 0: About-us tap counter; ten taps within the time window enable creator mode
 *  - 1: splash retry button; moves the failed media types back to pending and requests them again
 *  - 2: add-new-playlist fragment
 *  - 3: video-list subject item; opens the paginated list for its subject
 *  - 4: home video-story row; opens the paginated list for the first item's subject
 *  - 5: home item row; opens the session list for its slug
 *  - otherwise: pagination footer, loads the next page
 */
class NavigationClickListener(
    private val kind: Int,
    private val target: Any,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val fragment = target as AboutUsFragment
                val currentTime = System.currentTimeMillis()
                val lastTapTime = fragment.lastTapTime
                // The window runs from the first tap, since lastTapTime is reset only in the else
                // branch. For example, a first tap at t sets the count to 1, and taps up to t+3000
                // ms raise it. A tap after that restarts the count at 1.
                if (lastTapTime.toInt() != 0 && currentTime - lastTapTime <= 3000L) {
                    fragment.tapCount++
                } else {
                    fragment.lastTapTime = currentTime
                    fragment.tapCount = 1
                }

                // The check matches only at exactly 10, so an eleventh tap inside the window does
                // not show the toast again.
                if (fragment.tapCount == 10) {
                    fragment.viewModel.preferences.setBoolean("isCreatorMode", true)
                    val message = fragment.getString(R.string.creator_mode_enabled)
                    fragment.showToast(message)
                }
            }
            1 -> {
                val fragment = target as SplashFragment
                view!!.isEnabled = false
                view.visibility = View.GONE
                val viewModel = fragment.viewModel
                val syncedTypes = viewModel.syncedTypes
                val pendingTypes = viewModel.pendingTypes
                // A retry runs only when no request is still pending.
                if (pendingTypes.isEmpty() && syncedTypes.isNotEmpty()) {
                    // The copy is taken first because syncedTypes is cleared on the next line and
                    // its contents are still needed for the loop.
                    val types = syncedTypes.toList()
                    syncedTypes.clear()
                    pendingTypes.addAll(types)
                    viewModel.updateState()
                    for (type in types) {
                        // A type with no request key stays in pendingTypes without a request being
                        // sent.
                        val key = viewModel.requestKeys[type]
                        if (key != null) {
                            viewModel.requestServerUrl(key, type)
                        }
                    }
                }
            }
            2 -> (target as AddNewPlayListFragment).dismiss()
            3 -> {
                val item = target as VideoListStoryModel.SubjectItem
                // any() guards the index 0 access on items, but an empty subjectIds list on that
                // item would still throw.
                val subjectId = if (item.items.any()) {
                    (item.items[0] as VideoStoryItem).subjectIds[0] as String
                } else {
                    null
                }
                if (!subjectId.isNullOrEmpty()) {
                    Navigation.findNavController(view!!)
                        .navigate(R.id.quameTecPaginateFragment, bundleOf("subjectId" to subjectId), null)
                }
            }
            4 -> {
                val items = target as ArrayList<VideoStoryHomeItems>
                // Only the list is checked for emptiness, so an empty subjectIds on the first item
                // throws NoSuchElementException.
                if (items.isNotEmpty()) {
                    val subjectId = items.first().subjectIds.first()
                    Navigation.findNavController(view!!).navigate(
                        R.id.quameTecPaginateFragment, bundleOf("subjectId" to subjectId), null
                    )
                }
            }
            5 -> {
                val homeItem = target as HomeItemRows<*>
                // A null slug leaves the click without navigation.
                homeItem.slug?.let { slug ->
                    Navigation.findNavController(view!!).navigate(
                        R.id.sessionListFragment, bundleOf("slug" to slug), null
                    )
                }
            }
            else -> (target as PaginationFooterAdapter).loadNextPage()
        }
    }
}
