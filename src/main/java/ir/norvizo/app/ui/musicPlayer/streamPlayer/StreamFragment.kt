/*
 * Stream player screen that shows the current song's title and an avatar image. It switches
 * between play, pause and loading controls to match MusicPlayerRemote's buffering and playing
 * state. The avatar id is taken from the fifth "/"-separated segment of the song's composer field.
 * Each button hands a StreamClickListener an integer flag from 0 to 3. onServiceConnected and
 * onQueueChanged refresh the screen when the player connects or the queue changes.
 */
package ir.norvizo.app.ui.musicPlayer.streamPlayer

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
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

    override val viewModel: StreamViewModel
        get() = streamViewModel

    override fun getLayoutId(): Int = R.layout.fragment_stream

    /**
     * The equalizer animation follows the playing state before the buttons are refreshed.
     */
    override fun onServiceConnected() {
        if (MusicPlayerRemote.isPlaying) {
            binding.equalizer.playAnimation()
        } else {
            binding.equalizer.pauseAnimation()
        }
        updatePlayerControls()
    }

    /**
     * Buffering takes precedence over the playing state, and exactly one of the three controls is
     * left visible. For example, buffering while playing shows only the loading view.
     */
    fun updatePlayerControls() {
        if (MusicPlayerRemote.isBuffering()) {
            binding.btnPlayer.hide()
            binding.btnPause.hide()
            binding.streamPlayPauseLoading.show()
        } else {
            if (MusicPlayerRemote.isPlaying) {
                binding.streamPlayPauseLoading.hide()
                binding.btnPlayer.hide()
                binding.btnPause.show()
            } else {
                binding.streamPlayPauseLoading.hide()
                binding.btnPlayer.show()
                binding.btnPause.hide()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnExit.setOnClickListener(StreamClickListener(this, DEFAULT_FLAG))
        binding.txtName.text = MusicPlayerRemote.currentSong.title
        try {
            binding.txtName.text = MusicPlayerRemote.currentSong.title
            // For "a/b/c/d" there are only four segments, so get(4) throws and the catch leaves
            // the avatar unchanged. A null composer passes null instead.
            binding.imgAvatar.setImageWithGlide(
                MusicPlayerRemote.currentSong.composer?.split("/")?.get(4), 400
            )
        } catch (ex: Exception) {
            ex.stackTrace.toString()
        }
        binding.btnColsPage.setOnClickListener(StreamClickListener(this, 1))
        binding.playPauseButton.setOnClickListener(StreamClickListener(this, 2))
        updatePlayerControls()
        binding.btnPersonInfo.setOnClickListener(StreamClickListener(this,3))
    }

    override fun onQueueChanged() {
        try {
            binding.txtName.text = MusicPlayerRemote.currentSong.title
            // Without an image id the avatar goes back to its placeholder.
            val imageId = MusicPlayerRemote.currentSong.composer?.split("/")?.getOrNull(4)
            // For "a/b/c/d/e" the id is "e". A shorter path yields null through getOrNull and
            // falls to the placeholder.
            if (imageId.isNullOrBlank()) {
                // Clearing first cancels any pending Glide load, so it cannot later overwrite the
                // placeholder.
                Glide.with(binding.imgAvatar).clear(binding.imgAvatar)
                binding.imgAvatar.setImageResource(R.drawable.placeholder_avatar)
            } else binding.imgAvatar.setImageWithGlide(imageId, 400)
        } catch (ex: Exception) {
            ex.stackTrace.toString()
        }
    }

    companion object {
        /**
         * Flag passed for the exit button.
         */
        const val DEFAULT_FLAG = 0
    }
}
