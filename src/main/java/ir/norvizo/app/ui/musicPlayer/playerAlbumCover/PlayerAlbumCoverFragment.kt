/*
 * Shows the playback queue's album covers in a ViewPager and keeps the pager and
 * MusicPlayerRemote's position in step. Metadata changes and service disconnects rebuild the
 * adapter from MusicPlayerRemote.queue and jump to the current position, while queue changes only
 * move the current page. Swiping to a page selects that queue position in the player.
 * onViewCreated applies the transformer chosen by the album_cover_transform preference, and it
 * runs again 500 ms after each rebuild.
 */
package ir.norvizo.app.ui.musicPlayer.playerAlbumCover

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager
import ir.norvizo.R
import ir.norvizo.app.base.BaseFragment
import ir.norvizo.app.ui.musicPlayer.transform.CascadingPageTransformer
import ir.norvizo.app.ui.musicPlayer.transform.DepthTransformation
import ir.norvizo.app.ui.musicPlayer.transform.HingeTransformation
import ir.norvizo.app.ui.musicPlayer.transform.HorizontalFlipTransformation
import ir.norvizo.app.ui.musicPlayer.transform.NormalPageTransformer
import ir.norvizo.app.ui.musicPlayer.transform.VerticalFlipTransformation
import ir.norvizo.app.ui.musicPlayer.transform.VerticalStackTransformer
import ir.norvizo.databinding.FragmentPlayerAlbumCoverBinding
import ir.norvizo.playerImplementation.util.MusicPlayerRemote
import ir.norvizo.playerImplementation.util.PreferenceUtil

class PlayerAlbumCoverFragment : BaseFragment<FragmentPlayerAlbumCoverBinding, PlayerAlbumCoverViewModel>(), ViewPager.OnPageChangeListener {


    /**
     * An empty receiver object handed to the adapter on each page selection; the interface
     * declares no members.
     */
    private val colorReceiver = object : AlbumCoverPagerAdapter.AlbumCoverFragment.ColorReceiver {
    }

    fun loadAlbumCovers() {
        // A fresh adapter is built on each call, so the pager reflects the queue as it is at that
        // moment.
        binding.coverPager .adapter =
            AlbumCoverPagerAdapter(childFragmentManager, MusicPlayerRemote.queue)
        binding.coverPager .adapter?.notifyDataSetChanged()
        // Passing false jumps to the player's current position without animation.
        binding.coverPager.setCurrentItem(MusicPlayerRemote.getPosition(), false)
        // Re-runs the listener and transformer setup half a second later through the no-argument
        // onViewCreated.
        Handler(Looper.getMainLooper()).postDelayed({ onViewCreated() }, 500)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistering here stops the pager from calling back into this fragment after its view
        // is gone.
        binding.coverPager.removeOnPageChangeListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Removing the listener first keeps it registered only once, since this method also runs
        // from the delayed callback.
        binding.coverPager.removeOnPageChangeListener(this)
        binding.coverPager .addOnPageChangeListener(this)
        val metrics = resources.displayMetrics
        val height = metrics.heightPixels
        // Keeps two pages on each side of the current one alive.
        binding.coverPager .offscreenPageLimit = 2
        binding.coverPager .setPageTransformer(
            true, when (Integer.parseInt(PreferenceUtil.sharedPreferences.getString("album_cover_transform", "0") ?: "0")) {
                0 -> NormalPageTransformer()
                1 -> CascadingPageTransformer()
                2 -> DepthTransformation()
                3 -> HorizontalFlipTransformation()
                4 -> VerticalFlipTransformation()
                5 -> HingeTransformation()
                6 -> VerticalStackTransformer()
                else -> NormalPageTransformer()
            }
        )
    }


    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {
        if (binding.coverPager.adapter != null) {
            val colorReceiver = (binding.coverPager.adapter as AlbumCoverPagerAdapter)

            colorReceiver.setColorReceiver(this.colorReceiver, position)
        }
        // Only a position that differs from the player's is pushed, so a page moved to match the
        // player does not set it again.
        if (position != MusicPlayerRemote.getPosition()) {
            MusicPlayerRemote.setPosition(position)
        }
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onServiceDisconnected() {
        loadAlbumCovers()
    }

    override fun onQueueChanged() {
        try {
            // Moves the page without rebuilding the adapter, and any exception raised here is
            // swallowed.
            if (binding.coverPager.adapter != null && MusicPlayerRemote.getPosition() <=
                    binding.coverPager.adapter!!.count
            ) {
                binding.coverPager.currentItem = MusicPlayerRemote.getPosition()
            }
        } catch (ex: Exception) {
        }

    }

    override fun onMetaChanged() {
        // Metadata changes rebuild the whole adapter, not just the current page.
        loadAlbumCovers()
    }

    /**
     * No-argument overload used by the delayed callback in loadAlbumCovers; does nothing once the
     * view is gone (the player was replaced within the delay).
     */
    private fun onViewCreated() {
        if (view != null) onViewCreated(binding.root, null)
    }

    override val viewModel: PlayerAlbumCoverViewModel by viewModels()

    override fun getLayoutId(): Int = R.layout.fragment_player_album_cover

    companion object {
        const val initialPage = 0
    }
}
