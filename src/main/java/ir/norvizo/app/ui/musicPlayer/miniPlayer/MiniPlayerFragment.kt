/*
 * Shows the current song in a compact bar with its title, artist, avatar, play or pause state and
 * an animated progress bar, and lets the user skip, go back or close it. Queue and metadata
 * callbacks call updateSongInfo and then updatePlaybackControls. Progress callbacks animate the
 * bar and also refresh the controls, so buffering changes appear between metadata events.
 * Horizontal flings on the root view and the next, previous and close buttons drive
 * MusicPlayerRemote, and skip actions broadcast "ir.norvizo.music.progressMedia". The progress
 * helper is created in onCreate, and its message 1 is re-posted in onResume and removed in
 * onPause.
 */
package ir.norvizo.app.ui.musicPlayer.miniPlayer

import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import ir.norvizo.R
import ir.norvizo.app.base.BaseFragment
import ir.norvizo.app.helper.MusicProgressViewUpdateHelper
import ir.norvizo.app.ui.main.MainActivity
import ir.norvizo.app.utils.hide
import ir.norvizo.app.utils.show
import ir.norvizo.app.utils.extentions.applyProgressColors
import ir.norvizo.app.utils.extentions.setImageWithGlide
import ir.norvizo.databinding.FragmentMiniPlayerBinding
import ir.norvizo.playerImplementation.models.Song
import ir.norvizo.playerImplementation.util.MusicPlayerRemote
import ir.norvizo.playerImplementation.util.PreferenceUtil
import kotlin.math.abs

/**
 * Acts as the progress helper's callback target and as the one click listener shared by the next,
 * previous and close buttons.
 */
class MiniPlayerFragment :
    BaseFragment<FragmentMiniPlayerBinding, MiniPlayerViewModel>(),
    MusicProgressViewUpdateHelper.Callback, View.OnClickListener {

    override val viewModel: MiniPlayerViewModel by viewModels()
    override fun getLayoutId(): Int = R.layout.fragment_mini_player

    /**
     * Picks one of three states, checked in order. A stream that is buffering or preparing shows
     * only the indeterminate spinner. Playing shows the pause icon and the progress bar. Anything
     * else shows the play icon. A local song that is buffering is not streaming, so it falls
     * through to the playing or paused branch.
     */
    fun updatePlaybackControls() {
        if ((MusicPlayerRemote.isBuffering() || MusicPlayerRemote.isPreparing()) && MusicPlayerRemote.isStreaming()) {
            binding.miniPlayerPlayPauseButton.hide()
            binding.progressBar.hide()
            binding.miniPlayerPlayBuffering.show()
            binding.miniPlayerPlayBuffering.isIndeterminate = true
            binding.miniPlayerBufferPercent.hide()
        } else if (MusicPlayerRemote.isPlaying) {
            binding.miniPlayerPlayBuffering.hide()
            binding.miniPlayerBufferPercent.hide()
            binding.progressBar.show()
            binding.miniPlayerPlayPauseButton.show()
            binding.miniPlayerPlayPauseButton.setImageResource(R.drawable.exo_styled_controls_pause2)
        } else {
            binding.miniPlayerPlayBuffering.hide()
            binding.miniPlayerBufferPercent.hide()
            binding.progressBar.show()
            binding.miniPlayerPlayPauseButton.show()
            binding.miniPlayerPlayPauseButton.setImageResource(R.drawable.play_circle2)
        }
    }

    private fun updateSongInfo() {
        val spannableStringBuilder = SpannableStringBuilder()
        val img: Song = MusicPlayerRemote.currentSong
        spannableStringBuilder.append(SpannableString(img.title))
        binding.miniPlayerTitle.isSelected = true
        binding.miniPlayerTitle.text = spannableStringBuilder
        binding.miniPlayerArtistName.text = MusicPlayerRemote.currentSong.artistName
        // Next and previous are hidden for online streams and shown again for any other song.
        if (img.onlineStream) {
            binding.actionNext.hide()
            binding.actionPrevious.hide()
        } else {
            binding.actionNext.show()
            binding.actionPrevious.show()
        }
        // Fewer than five "/"-separated parts gives no image id, and the avatar goes back to its
        // placeholder instead of keeping the previous song's image.
        try {
            // the image id is the fifth "/"-separated part of the composer field
            val imageId = img.composer?.split("/")?.getOrNull(4)
            if (imageId.isNullOrBlank()) {
                // Clearing the Glide request first stops an earlier load from finishing later and
                // replacing the placeholder.
                Glide.with(binding.avatarImage).clear(binding.avatarImage)
                binding.avatarImage.setImageResource(R.drawable.placeholder_avatar)
            } else binding.avatarImage.setImageWithGlide(imageId, 400)
        } catch (e: Exception) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (mainActivityRef.get() as MainActivity?)?.runOnUiThread {
            progressViewUpdateHelper = MusicProgressViewUpdateHelper(this)
            progressViewUpdateHelper.start()
        }
    }

    override fun onQueueChanged() {
        updateSongInfo()
        updatePlaybackControls()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The root view passes every touch to this controller, whose lateinit detector is assigned
        // on the next line, before any touch can arrive.
        val listener = FlingPlayBackController()

        listener.gestureDetector = GestureDetector(requireContext(),
            object : GestureDetector.SimpleOnGestureListener() {
                override fun onFling(
                    e1: MotionEvent?, e2: MotionEvent,
                    velocityX: Float, velocityY: Float
                ): Boolean {
                    // Only mostly horizontal flings count. For example, velocityX -1200 with
                    // velocityY 300 plays the next song, and velocityX 1200 goes back. Inside this
                    // branch abs(velocityX) is greater than a non-negative value, so velocityX is
                    // never zero. Vertical flings return false.
                    if (abs(velocityX) > abs(velocityY)) {
                        if (velocityX < 0) {
                            MusicPlayerRemote.playNextSong()
                            return true
                        } else if (velocityX > 0) {
                            // Unlike the previous button, a fling always calls playPrevious and
                            // does not check the two-second position.
                            MusicPlayerRemote.back()
                            MusicPlayerRemote.musicService?.sendBroadcast(Intent("ir.norvizo.music.progressMedia"))
                            MusicPlayerRemote.musicService?.playPrevious()
                            return true
                        }
                    }
                    return false
                }
            })

        view.setOnTouchListener(listener)
        binding.miniPlayerPlayArea.setOnClickListener {
        }
        requireContext().sendBroadcast(Intent("ir.norvizo.music.progressMedia"))
        binding.progressBar.applyProgressColors()
        binding.miniPlayerPlayBuffering.applyProgressColors()
        binding.actionNext.setOnClickListener(this)
        binding.actionPrevious.setOnClickListener(this)
        binding.actionNext?.setOnClickListener(this)
        binding.btnCloseMiniPlayer?.setOnClickListener(this)
        binding.actionPrevious?.setOnClickListener(this)
    }

    override fun onPlayStateChanged() {
        // Not used in this context
    }

    /**
     * A nested class, not inner, so it keeps no reference to the fragment. onTouch returns
     * whatever the detector reports.
     */
    class FlingPlayBackController : View.OnTouchListener {

        lateinit var gestureDetector: GestureDetector
        override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
            return gestureDetector.onTouchEvent(motionEvent)
        }


    }

    override fun onClick(view: View) {
        when (view.id) {
            // Stores the closed flag, collapses the activity's bottom sheet, stops playback and
            // then tells the activity that playback changed.
            R.id.btnCloseMiniPlayer -> {
                PreferenceUtil.setMiniPlayerClosed(true)
                (mainActivityRef.get() as MainActivity?)?.updateBottomSheetState(true)
                MusicPlayerRemote.stop()
                (mainActivityRef.get() as MainActivity?)?.onPlaybackChanged()
            }

            R.id.actionNext -> {
                MusicPlayerRemote.playNextSong()
                requireContext().sendBroadcast(Intent("ir.norvizo.music.progressMedia"))
            }

            R.id.actionPrevious -> {
                // back() always runs first. Then, for example, a position of 2500 ms seeks to 0,
                // while 1500 ms plays the previous song. With no service, only back() and the
                // broadcast happen.
                MusicPlayerRemote.back()
                val musicService = MusicPlayerRemote.musicService
                if (musicService != null) {
                    // restart the current song once more than two seconds have played
                    if (musicService.getCurrentPosition() > 2000) {
                        musicService.seekTo(0)
                    } else {
                        musicService.playPrevious()
                    }
                }
                requireContext().sendBroadcast(Intent("ir.norvizo.music.progressMedia"))
            }
        }
    }

    override fun onMetaChanged() {
        updateSongInfo()
        updatePlaybackControls()
    }

    override fun onServiceConnected() {
        updatePlaybackControls()
    }

    /**
     * Assigned in onCreate and read in onPause and onResume.
     */
    lateinit var progressViewUpdateHelper: MusicProgressViewUpdateHelper

    /**
     * Drops any queued message 1, so nothing queued under that code runs while the fragment is
     * paused.
     */
    override fun onPause() {
        super.onPause()
        progressViewUpdateHelper.removeMessages(1)
    }

    override fun onResume() {
        super.onResume()
        // The message is taken before the queue is cleared. removeMessages only affects messages
        // already queued, so this one is still sent 1 ms later and no duplicate is left pending
        // after repeated resumes.
        val message: Message = progressViewUpdateHelper.obtainMessage(1)
        progressViewUpdateHelper.removeMessages(1)
        progressViewUpdateHelper.sendMessageDelayed(message, 1)
    }

    override fun onUpdateProgressViews(progress: Int, max: Int) {
        // max is set first so the target falls inside the range. With a single value,
        // ObjectAnimator animates from the bar's current progress, for example from 28000 to 30000
        // out of 180000, over 1000 ms and slowing near the end.
        binding.progressBar.max = max
        val animation: ObjectAnimator = ObjectAnimator.ofInt(
            binding.progressBar,
            "progress",
            progress
        )
        animation.duration = 1000
        animation.interpolator = DecelerateInterpolator()
        animation.start()

        updatePlaybackControls()
    }

}
