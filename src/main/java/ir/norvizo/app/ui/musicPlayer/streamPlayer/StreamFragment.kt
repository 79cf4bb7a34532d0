package ir.norvizo.app.ui.musicPlayer.streamPlayer

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import ir.norvizo.R
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.app.ui.musicPlayer.absPlayer.AbsPlayerFragment
import ir.norvizo.app.utils.extentions.setImageWithGlide
import ir.norvizo.app.utils.hide
import ir.norvizo.app.utils.show
import ir.norvizo.databinding.FragmentStreamBinding
import ir.norvizo.playerImplementation.util.MusicPlayerRemote
import streamplayer.StreamClickListener

class StreamFragment : AbsPlayerFragment<FragmentStreamBinding, StreamViewModel>() {

    private val streamViewModel: StreamViewModel by viewModels()

    override val viewModel: BaseViewModel
        get() = streamViewModel

    override val layoutId: Int
        get() = R.layout.fragment_stream

    override fun onServiceConnected() {
        if (MusicPlayerRemote.isPlaying()) {
            binding.equalizerView.e()
        } else {
            binding.equalizerView.c()
        }
        updatePlayerControls()
    }

    /**
     * Buffering is checked first, so the loading indicator wins even while playing. Exactly one of
     * indicator, play and pause is visible.
     */
    fun updatePlayerControls() {
        if (MusicPlayerRemote.isBuffering()) {
            binding.playerButton.hide()
            binding.pauseButton.hide()
            binding.streamLoadingIndicator.show()
        } else {
            if (MusicPlayerRemote.isPlaying()) {
                binding.streamLoadingIndicator.hide()
                binding.playerButton.hide()
                binding.pauseButton.show()
            } else {
                binding.streamLoadingIndicator.hide()
                binding.playerButton.show()
                binding.pauseButton.hide()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each button passes its own code (0 to 3) to StreamClickListener. Codes must stay
        // distinct.
        binding.exitButton.setOnClickListener(StreamClickListener(this, DEFAULT_FLAG))
        binding.nameText.text = MusicPlayerRemote.getCurrentSong().getTitle()
        try {
            binding.nameText.text = MusicPlayerRemote.getCurrentSong().getTitle()
            binding.avatarImage.setImageWithGlide(
                MusicPlayerRemote.getCurrentSong().getUrl()?.split("/")?.get(4)
            )
        } catch (ex: Exception) {
            // Failures are swallowed, so the title and image set before the failure stay on
            // screen.
            ex.stackTrace.toString()
        }
        binding.colsPageButton.setOnClickListener(StreamClickListener(this, 1))
        binding.playPauseContainer.setOnClickListener(StreamClickListener(this, 2))
        updatePlayerControls()
        binding.personInfoButton.setOnClickListener(StreamClickListener(this,3))
    }

    override fun onQueueChanged() {
        try {
            binding.nameText.text = MusicPlayerRemote.getCurrentSong().getTitle()
            binding.avatarImage.setImageWithGlide(
                MusicPlayerRemote.getCurrentSong().getUrl()?.split("/")?.get(4)
            )
        } catch (ex: Exception) {
            ex.stackTrace.toString()
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
