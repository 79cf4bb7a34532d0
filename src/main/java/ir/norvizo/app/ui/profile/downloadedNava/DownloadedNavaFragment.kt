/*
 * Shows downloaded items in a list and keeps each row's play mode in step with the shared player.
 * refreshPlayingState walks the adapter's items, compares each one with MusicPlayerRemote's
 * current song, writes soundPLayMode and notifies that position. It runs on resume and whenever
 * BaseFragment reports that sounds were updated.
 */
package ir.norvizo.app.ui.profile.downloadedNava

import androidx.fragment.app.viewModels
import ir.norvizo.R
import ir.norvizo.app.base.BaseFragment
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.playerImplementation.util.MusicPlayerRemote
import kotlinx.android.synthetic.main.downloaded_nava_fragment.recyclerItems

class DownloadedNavaFragment : BaseFragment() {

    private val viewModelLazy by viewModels<DownloadedNavaViewModel>()

    override val viewModel get() = viewModelLazy

    override fun getLayoutResId(): Int {
        return R.layout.downloaded_nava_fragment
    }

    fun refreshPlayingState() {
        // Returns early when the view is not inflated or has no adapter yet.
        if (recyclerItems == null || recyclerItems.adapter == null) {
            return
        }

        val adapter = recyclerItems.adapter as SoundsListAdapterDownloadedNava

        // play mode 3 marks the item currently playing, 0 resets it
        adapter.items?.forEach {
            val item = it as DownloadedItemModel
            // An item whose id matches gets 3 only while playing. A paused current song and every
            // other item get 0.
            if (item.navaItems?.id == MusicPlayerRemote.currentSong.id) {
                if (MusicPlayerRemote.isPlaying) {
                    item.navaItems?.soundPLayMode = 3
                    // indexOf scans by data-class equality, so equal entries notify the first
                    // one's position. The payload true allows a partial rebind.
                    adapter.notifyItemChanged(adapter.items!!.indexOf(item), true)
                } else {
                    item.navaItems?.soundPLayMode = 0
                    adapter.notifyItemChanged(adapter.items!!.indexOf(item), true)
                }
            } else {
                item.navaItems?.soundPLayMode = 0
                adapter.notifyItemChanged(adapter.items!!.indexOf(item), true)
            }
        }
    }

    override fun onSoundsUpdated() {
        refreshPlayingState()
    }

    override fun onResume() {
        super.onResume()
        refreshPlayingState()
    }
}
