/*
 * Supplies the pages of a ViewPager2 as fragments, each built with contentId. It gives one
 * notebook page, or a playlist page plus a notebook page, depending on showPlaylists. Each page's
 * own no-argument success callback is wrapped, so the caller gets one string-taking callback for
 * every page.
 */
package ir.norvizo.app.ui.favorite

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import ir.norvizo.app.ui.favorite.noteBook.FavoriteNotebookFragment
import ir.norvizo.app.ui.favorite.playlist.FavoritePersonalPlayListFragment

class FavoriteItems(
    fragmentManager: FragmentManager,
    lifecycleOwner: Lifecycle,
    private val contentId: String,
    private val showPlaylists: Boolean,
    private val successCallBack: (String) -> Unit
) : FragmentStateAdapter(fragmentManager, lifecycleOwner) {
    override fun getItemCount(): Int {
        // With showPlaylists false, the single page is the notebook list, built by the else branch
        // below.
        return if (showPlaylists) 2 else 1
    }

    /**
     * Ids are the positions, which stay valid because the page set depends only on showPlaylists,
     * fixed at construction.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun createFragment(position: Int): Fragment {

        // Position 0 is the playlist page, any other position the notebook page. Every page
        // forwards successCallBack with its code: "SC" from the playlists, "AV" from the notebooks.
        return if (showPlaylists) {
            when (position) {
                0 -> FavoritePersonalPlayListFragment(contentId) {
                    successCallBack("SC")
                }
                else -> FavoriteNotebookFragment(contentId) {
                    successCallBack("AV")
                }
            }
        }
        else{
            FavoriteNotebookFragment(contentId) {
                successCallBack("AV")
            }
        }
    }
}
