/*
 * Runs the full player screen. When the view is created, it attaches a PlayerButtonListener to
 * each of the send, option, report and share buttons. When onServiceConnected runs and no music
 * service exists, it hides the share, option, volume and nava views. getLayoutId supplies the
 * layout.
 */
package ir.norvizo.app.ui.musicPlayer.normal

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.dispatch.PlayerButtonListener
import ir.norvizo.R
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.app.ui.musicPlayer.absPlayer.AbsPlayerFragment
import ir.norvizo.app.utils.hide
import ir.norvizo.data.sharedPreferences.SharedPreferences
import ir.norvizo.databinding.FragmentPlayerBinding
import ir.norvizo.playerImplementation.util.MusicPlayerRemote
import org.koin.android.ext.android.inject

class PlayerFragment : AbsPlayerFragment<FragmentPlayerBinding, PlayerFragmentViewModel>() {

    /**
     * The view model is scoped to this fragment, so it lasts across configuration changes of this
     * fragment only.
     */
    override val viewModel by viewModels<PlayerFragmentViewModel>()

    private val sharedPreferences: SharedPreferences by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is a cast to a non-null type, so it throws if the id holds no fragment or a
        // fragment of another class.
        val playbackControlsFragment =
                childFragmentManager.findFragmentById(R.id.playbackControlsFragment) as PlayerPlaybackControlsFragment

        // Each button gets its own listener holding this fragment and a distinct integer, 0 to 3,
        // so the four buttons differ only by that number.
        binding.btnSendContent.setOnClickListener(PlayerButtonListener(this, 0))
        binding.btnNavaOption.setOnClickListener(PlayerButtonListener(this, 1))
        binding.imgReport.setOnClickListener(PlayerButtonListener(this, 2))


        binding.imgShare.setOnClickListener(PlayerButtonListener(this, 3))

    }

    override fun onServiceConnected() {
        // The views are hidden only when the service is null, and nothing in this class shows them
        // again.
        if (MusicPlayerRemote.musicService == null) {
            binding.imgShare.hide()
            binding.btnNavaOption.hide()
            binding.imgVolume.hide()
            binding.imgNava.hide()
        }
    }

    override fun onMetaChanged() {}

    override fun getLayoutId(): Int {
        return R.layout.fragment_player
    }
    companion object {
        const val initialIndex = 0
    }
}
