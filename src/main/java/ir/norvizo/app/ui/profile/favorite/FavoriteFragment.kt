/*
 * Shows the user's favorite sounds in a paged list, keeps each row's play state in step with
 * MusicPlayerRemote, and handles the row callbacks for like, play, item and eulogist clicks. The
 * adapter is created once in onViewCreated and kept across view recreation; refreshPlayingItems
 * reuses it from onResume and onPlaybackChanged. A scroll listener asks the view model for the
 * next page when the list end is reached, gated by the view model's initialLoad flag and the
 * fragment's currentPage counter. Incoming state is handed to FavoriteDataObserver.
 */
package ir.norvizo.app.ui.profile.favorite

import android.animation.Animator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import observers.FavoriteDataObserver
import ir.norvizo.R
import ir.norvizo.app.base.BaseFragment
import ir.norvizo.app.ui.main.MainActivity
import ir.norvizo.app.ui.rows.NavaItemClickListener
import ir.norvizo.app.ui.playListRow.SoundsListAdapterBase
import ir.norvizo.app.utils.gone
import ir.norvizo.app.utils.visible
import ir.norvizo.app.utils.extentions.toast
import ir.norvizo.databinding.FavoriteFragmentBinding
import ir.norvizo.playerImplementation.util.MusicPlayerRemote
import kotlinx.android.synthetic.main.favorite_fragment.*
import tasks.DelayedPlayTask

class FavoriteFragment : BaseFragment<FavoriteFragmentBinding, FavoriteViewModel>(),
    NavaItemClickListener {



    override val viewModel by viewModels<FavoriteViewModel>()
    override val layoutResId: Int
        get() = R.layout.favorite_fragment

    /**
     * Set in onViewCreated from the RecyclerView; the three counters below are rewritten on each
     * downward scroll and only feed the end-of-list check.
     */
    private var layoutManager: LinearLayoutManager? = null
    private var visibleItemCount = 0

    private var totalItemCount = 0
    private var firstVisibleItem = 0


    private var adapter: SoundsListAdapterBase? = null
    /**
     * Starts at 1 and is raised before each request, so the first paging request asks for page
     * "2".
     */
    private var currentPage = START_PAGE_INDEX + 1

    companion object {
        private const val START_PAGE_INDEX = 0

    }

    /**
     * Gives play mode 3 to the row whose id matches the current song while the player is playing,
     * and 0 to every other row. Every row is notified with payload true, including rows whose mode
     * did not change.
     */
    private fun refreshPlayingItems() {
        adapter?.itemList?.forEachIndexed { index, item ->
            if (item.id == MusicPlayerRemote.currentSong.id) {
                if (MusicPlayerRemote.isPlaying) {
                    item.soundPLayMode = 3
                    adapter?.notifyItemChanged(adapter?.itemList?.indexOf(item)!!, true)
                } else {
                    item.soundPLayMode = 0
                    adapter?.notifyItemChanged(adapter?.itemList?.indexOf(item)!!, true)
                }
            } else {
                item.soundPLayMode = 0

                adapter?.notifyItemChanged(adapter?.itemList?.indexOf(item)!!, true)
            }
        }
    }

    /**
     * A logged-out user is sent to the login screen with a toast instead.
     */
    override fun onLikeClickListener(position: Int, frmLike: FrameLayout, id: String) {
        if (viewModel.session().isLoggedIn()) {
            frmLike.findViewById<View>(R.id.imgLike).gone()
            frmLike.findViewById<View>(R.id.likeAnimView).visible()
            frmLike.findViewById<LottieAnimationView>(R.id.likeAnimView).e()
            frmLike.findViewById<AppCompatImageView>(R.id.imgLike).setImageResource(R.drawable.like_fill_nava)
            frmLike.findViewById<AppCompatImageView>(R.id.imgLike).tag = "liked"
            // The server-side like through MainActivity.likeItem happens only when the animation
            // ends, not on the click itself.
            frmLike.findViewById<LottieAnimationView>(R.id.likeAnimView).p.d.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    // The listener removes itself so it runs once per click and does not pile up
                    // on later likes of the same view.
                    animation.removeListener(this)
                    frmLike.findViewById<View>(R.id.likeAnimView).gone()
                    frmLike.findViewById<View>(R.id.imgLike).visible()
                    (requireActivity() as MainActivity).likeItem(id)
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }

            })
            // Marks the cached list item as liked right away, before the animation ends, so a
            // rebind shows the filled state.
            val likedItem = viewModel.favoriteItems.value?.itemList?.firstOrNull { it.id == id }
            likedItem?.isLike = true

        } else {
            findNavController().navigate(R.id.loginFragment)
            requireContext().toast("برای لایک کردن ابتدا باید وارد شوید")
        }
    }


    /**
     * If the activity has no current nav controller, the safe calls skip navigation and the click
     * does nothing.
     */
    override fun onEulogistClick(
        position: Int,
        view: View,
        eulogistId: String?,
        eulogistTitle: String?
    ) {
        (requireActivity() as MainActivity).currentNavController?.value?.navigate(
            R.id.filteredNavaBankFragment, bundleOf(
                "id" to eulogistId,
                "title" to eulogistTitle,
                "type" to "eulogist"
            )
        )
    }

    override fun onPlayClick(position: Int, view: View, id: String, playIndex: Int) {

            view.findViewById<View>(R.id.imgPlay).callOnClick()
            (requireActivity() as MainActivity).showMiniPlayer()
            // Playback is queued 400 ms after the play view is clicked and the mini player is
            // shown, and it runs on the main thread.
            Handler(Looper.getMainLooper()).postDelayed(
                DelayedPlayTask(id, playIndex, 1),
                400
            )

    }

    override fun onItemClick(view: View, id: String, subtitle: String?, title: String) {
        openNavaItem(view, id, subtitle, title, false)
    }

    override fun onPlaybackChanged() {
        refreshPlayingItems()
    }

    override fun onResume() {
        super.onResume()
        // The adapter is null until onViewCreated has run, so there are no rows to refresh before
        // then.
        if (adapter == null)
            return
        else refreshPlayingItems()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        layoutManager = recyclerFavoriteItems.layoutManager as LinearLayoutManager
        // Keeping the adapter in a field lets the loaded items outlive the fragment's view.
        if (adapter == null) {
            adapter = SoundsListAdapterBase(null, "favorite", this)
            recyclerFavoriteItems.adapter = this.adapter
        }
        recyclerFavoriteItems.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only downward scrolls can reach the end of the list, so upward or sideways
                // scrolls are ignored.
                if (dy > 0) {
                    layoutManager?.apply {
                        visibleItemCount = childCount!!
                        totalItemCount = itemCount!!
                        firstVisibleItem = findFirstVisibleItemPosition()!!
                        // The end counts as reached when the last visible position reaches the
                        // item count; for example, 5 visible rows from position 15 out of 20 gives
                        // 20 >= 20.
                        if ((visibleItemCount + firstVisibleItem) >= totalItemCount && viewModel.initialLoad) {
                            // The flag is cleared before the request, so later scroll callbacks do
                            // not request again while it stays false. It is cleared even when no
                            // further page exists.
                            viewModel.initialLoad = false
                            // With totalPages 3, this loads page 2 and then page 3, and it stops
                            // once currentPage equals 3.
                            if (viewModel.favoriteItems.value!!.totalPages > currentPage) {
                                currentPage++
                                viewModel.loadFavorites(
                                    "",
                                    null,
                                    currentPage.toString()
                                )
                            }
                        }
                    }
                }
            }
        })

        // The observer is tied to the view lifecycle, so it is detached when the view is destroyed
        // and re-added on recreation.
        viewModel.state.observe(viewLifecycleOwner, FavoriteDataObserver(this, 21))
    }
}
