/*
 * Drives the player's playback-controls screen. It mirrors MusicPlayerRemote's state (current
 * song, play/pause, shuffle, repeat and progress) into bound views, and it turns clicks and slider
 * drags into player calls. Player events such as onMetaChanged, onQueueChanged and
 * onServiceConnected re-read the remote and refresh the views. Progress goes through
 * MusicProgressViewUpdateHelper, which is built with this fragment as its callback, is started
 * with message 1 in onResume and is cleared in onPause. The like and download icons also read
 * stored items through the view model's DAO inside coroutines, and a preference listener is
 * registered only between onResume and onPause.
 */
package ir.norvizo.app.ui.musicPlayer.normal

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.SeekBar

import androidx.appcompat.widget.AppCompatImageButton
import androidx.fragment.app.viewModels

import app.dispatch.DispatchTask
import app.dispatch.PlaybackClickListener
import app.dispatch.PlayerStateListener

import ir.norvizo.R
import ir.norvizo.app.helper.MusicProgressViewUpdateHelper
import ir.norvizo.app.ui.musicPlayer.absPlayer.absPlayerControls.AbsPlayerControlsFragment
import ir.norvizo.app.utils.hide
import ir.norvizo.app.utils.show
import ir.norvizo.data.sharedPreferences.SharedPreferences
import ir.norvizo.databinding.FragmentPlayerPlaybackControlsBinding
import ir.norvizo.playerImplementation.models.Song
import ir.norvizo.playerImplementation.util.MusicPlayerRemote
import ir.norvizo.playerImplementation.util.MusicUtil
import ir.norvizo.playerImplementation.util.SimpleOnSeekbarChangeListener

import org.koin.android.ext.android.inject

class PlayerPlaybackControlsFragment : AbsPlayerControlsFragment<FragmentPlayerPlaybackControlsBinding, PlayerPlaybackControlsViewModel>(), MusicProgressViewUpdateHelper.Callback {
    override fun getLayoutId(): Int {
        return R.layout.fragment_player_playback_controls
    }

    /**
     * Created in onCreate, so it exists before onResume first uses it. Message 1 is the only
     * message this fragment posts or clears on it.
     */
    lateinit var progressViewUpdateHelper: MusicProgressViewUpdateHelper

    val sharedPreferences: SharedPreferences by inject()

    override val viewModel: PlayerPlaybackControlsViewModel by viewModels()

    private val playerStateListener = PlayerStateListener(this)

    /**
     * Starts as an empty Song and is replaced only in updateSongInfo. Click handlers read this
     * cached value, so before the first update they act on the empty song's id and data.
     */
    private var song: Song = Song()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        progressViewUpdateHelper = MusicProgressViewUpdateHelper(this)
    }

    private fun updateShuffleIcon() {
        // shuffle mode 1 means shuffle is on
        if (MusicPlayerRemote.musicService?.shuffleMode == 1) {
            binding.shuffleButton.setImageResource(R.drawable.shuffle_enable)
        } else {
            binding.shuffleButton.setImageResource(R.drawable.shuffle_disable)
        }
    }

    private fun updateRepeatIcon() {
        // A missing service counts as 0 and shows the no-repeat icon. Values other than 0, 1 and 2
        // leave the current icon unchanged.
        when (MusicPlayerRemote.musicService?.repeatMode ?: 0) {

            1 -> binding.repeatButton.setImageResource(R.drawable.auto_play_all)
            2 -> binding.repeatButton.setImageResource(R.drawable.autoplay_one)
            0 -> binding.repeatButton.setImageResource(R.drawable.auto_play_none)
        }
    }

    private fun updatePlayPauseState() {
        // The spinner replaces the button only when the player is buffering or preparing and is
        // also set to play when ready. For example, buffering while paused still shows the play
        // icon. The buffer percentage text is hidden in both branches.
        if ((MusicPlayerRemote.isBuffering() || MusicPlayerRemote.isPreparing()) && MusicPlayerRemote.isPlayWhenReady()) {
            hide(binding.playPauseButton)
            show(binding.playPauseLoadingIndicator)
            binding.playPauseLoadingIndicator.isIndeterminate = true
            hide(binding.bufferPercentText)
        } else {
            hide(binding.playPauseLoadingIndicator)
            hide(binding.bufferPercentText)
            show(binding.playPauseButton)
            if (MusicPlayerRemote.isPlaying) {
                binding.playPauseButton.setImageResource(R.drawable.pause3)
            } else {
                binding.playPauseButton.setImageResource(R.drawable.play3)
            }
        }
    }

     fun updateSeekControlsVisibility() {
        // With no stored value the default 2 is used, which falls into the else branch and shows
        // shuffle and repeat.
        val playerState =
            sharedPreferences.prefs.getInt("playerState", 2)

        // Only state 1 swaps shuffle and repeat for the seek forward and seek back controls.
        if (playerState == 1) {
            show(binding.seekForwardContainer)
            show(binding.seekPreviousContainer)
            hide(binding.shuffleButton)
            hide(binding.repeatButton)

        } else {
            hide(binding.seekForwardContainer)
            hide(binding.seekPreviousContainer)
            show(binding.shuffleButton)
            show(binding.repeatButton)
        }
    }

    private fun updateSongInfo() {
        // The cached song is refreshed first, because the click handlers read song rather than the
        // remote.
        song = MusicPlayerRemote.currentSong
        binding.titleText.text = song.title
        binding.bodyText.text = song.artistName
        binding.occasionText.text = song.occasion
        binding.seenCountText.text = song.shortenedViewCount
        binding.likeCountText.text = song.shortenedLikeCount
        // Commas become separators, so "a,b" shows as "a | b". A null description sets null text.
        binding.descriptionText.text = song.description?.replace(",", " | ")

        if (song.content != null) {
            binding.navaButton.setImageResource(R.drawable.file_text_1)
        } else {
            binding.navaButton.setImageResource(R.drawable.layers)
        }

        // For course sounds the control layout, nava button and like button are hidden together,
        // and all three are shown again for any other song.
        if (song.courseSound) {
            hide(binding.controlLayout)
            hide(binding.navaButton)
            hide(binding.likeButton)
        } else {
            show(binding.controlLayout)
            show(binding.navaButton)
            show(binding.likeButton)
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops pending progress messages and the preference listener so nothing updates these
        // views while paused. onResume restarts both.
        progressViewUpdateHelper.removeMessages(1)
        sharedPreferences.prefs.unregisterOnSharedPreferenceChangeListener(playerStateListener)
    }

    override fun onPlaybackStarted() {
        updateRepeatIcon()
    }

    override fun onResume() {
        super.onResume()
        sharedPreferences.prefs.registerOnSharedPreferenceChangeListener(playerStateListener)
        val message =
            progressViewUpdateHelper.obtainMessage(1)
        // Any already queued message 1 is dropped first, so resuming leaves only one pending. The
        // new message is delivered after 1 ms.
        progressViewUpdateHelper.removeMessages(1)
        progressViewUpdateHelper.sendMessageDelayed(message, 1)
    }

    override fun onQueueChanged() {
        updateSongInfo()
        updatePlayPauseState()
        viewModel.launchCoroutine {
            val songItem =
                viewModel.databaseDao.loadGarteRen(MusicPlayerRemote.currentSong.id)
            // Like state takes the first true source: the live queue flag, then the stored item's
            // flag, otherwise unliked. For example, a live flag of false with a stored flag of
            // true shows the filled icon.
            if (MusicPlayerRemote.currentSong.liked) {
                setLikeIcon(binding.likeButton, true)
            } else if (songItem != null) {
                setLikeIcon(binding.likeButton, songItem!!.liked)
            } else {
                setLikeIcon(binding.likeButton, false)
            }
        }

        // A second lookup sets the download icon. The tick appears only for a stored item marked
        // downloaded; a missing item or one not downloaded gets the download icon.
        viewModel.launchCoroutine {
            val songItem =
                viewModel.databaseDao.loadGarteRen(MusicPlayerRemote.currentSong.id)
            songItem?.run {
                if (songItem.isDownloaded) {
                    binding.downloadImage.setImageResource(R.drawable.ic_thick_white)
                } else {
                    binding.downloadImage.setImageResource(R.drawable.download)

                }
            } ?: run {
                binding.downloadImage.setImageResource(R.drawable.download)

            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.navaButton.setOnClickListener {
            DispatchTask(this, mainActivityRef.get(), song, 0).run()
        }

        binding.seekForwardButton.setOnClickListener(PlaybackClickListener(3))

        binding.seekPreviousButton.setOnClickListener(PlaybackClickListener(0))

        binding.likeImage.setOnClickListener(PlaybackClickListener(1))

        binding.previousButton.setOnClickListener(PlaybackClickListener(2))



        // Cycles the mode in the remote, then redraws from the service's new value.
        binding.repeatButton.setOnClickListener {
            MusicPlayerRemote.cycleRepeatMode()
            updateRepeatIcon()
        }
        updateRepeatIcon()
        binding.shuffleButton.setOnClickListener {
            // Toggles 0 to 1 and any other value to 0. With no service nothing changes, but the
            // icon is still redrawn.
            MusicPlayerRemote.musicService?.let { it.updateShuffleMode(if (it.shuffleMode == 0) 1 else 0) }
            updateShuffleIcon()
        }
        updateShuffleIcon()

        // Only user drags seek the player. Programmatic updates from onUpdateProgressViews arrive with
        // fromUser false, so they never feed back into seekTo. Without a service, -1 is passed for
        // both position and duration.
        binding.progressSlider.setOnSeekBarChangeListener(object : SimpleOnSeekbarChangeListener() {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    MusicPlayerRemote.seekTo(progress)
                    onUpdateProgressViews(
                        MusicPlayerRemote.musicService?.getCurrentPosition() ?: -1,
                        MusicPlayerRemote.musicService?.player?.player?.duration?.toInt() ?: -1
                    )
                }
            }
        })

        updateShuffleIcon()

        binding.downloadImage.setOnClickListener {
            // song.data is the sound's whole address; the download is also saved on the server and in Room
            viewModel.onDownloadNavaClick(it, song.id, song.data, song.title, false)
        }
        binding.playPauseContainer.setOnClickListener {
            MusicPlayerRemote.togglePlayback()
        }


        // Text views need the selected state for marquee scrolling of long text.
        binding.titleText.isSelected = true
        binding.bodyText.isSelected = true


        binding.likeAnimationView.setPadding(-39, -39, -39, -39)


        updateSeekControlsVisibility()

        // Sends the like through the main activity if the reference still holds one, then swaps
        // the button for the animation. LikeAnimationListener swaps them back when the animation
        // ends.
        binding.likeButton.setOnClickListener {
            mainActivityRef.get()?.likeNava(song.id)
            hide(binding.likeButton)
            show(binding.likeAnimationView)
            binding.likeAnimationView.addAnimatorListener(LikeAnimationListener(this))
            binding.likeAnimationView.playAnimation()
        }
    }

    override fun onServiceConnected() {
        updateSeekControlsVisibility()
        updateSongInfo()

        // The equalizer animation is set from the playing state at connection time.
        if (MusicPlayerRemote.isPlaying) {
            binding.equalizerView.playAnimation()
        } else {
            binding.equalizerView.pauseAnimation()
        }

        updatePlayPauseState()
    }

    override fun onSongChanged() {

    }

    /**
     * Marks the first queue entry with this id as liked or unliked. The button is redrawn only
     * when that id is the cached song, and ids absent from the queue change nothing.
     */
    override fun onItemUpdated(id: String, isLiked: Boolean) {
        val number =
            MusicPlayerRemote.queue.filter { it.id == id }
                .getOrNull(0)
        number?.let {
            MusicPlayerRemote.queue.filter { it.id == id }
                .getOrNull(0)
                ?.liked = isLiked

            if (song.id == id) {
                // updateLikeButton writes to the queue entry of the remote's current song, which
                // is the same entry only while the cached song matches the remote.
                updateLikeButton(binding.likeButton, isLiked)

            }
        }

    }

    /**
     * Metadata changes refresh the play state, repeat icon and song texts, but not the like or
     * download icons.
     */
    override fun onMetaChanged() {
        updatePlayPauseState()
        updateRepeatIcon()
        updateSongInfo()
    }


    override fun onUpdateProgressViews(progress: Int, total: Int) {
        binding.run {
            // Max and progress share units with the time texts, so a drag position passes straight
            // to seekTo. The seek listener passes -1 for both when there is no service.
            progressSlider.max = total

            progressSlider.progress = progress
            val animator = ObjectAnimator.ofInt(progressSlider, "progress", progress)
            animator.duration = 400
            animator.interpolator = LinearInterpolator()
            animator.start()

            totalTimeText.text = MusicUtil.formatDuration(total)
            currentTimeText.text = MusicUtil.formatDuration(progress)
        }
        // Each progress update also re-checks the play/pause state, so the spinner follows
        // buffering between other player events.
        updatePlayPauseState()
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Sets only the filled or outline heart. Unlike updateLikeButton, it leaves the queue
         * untouched.
         */
        fun setLikeIcon(
            img: AppCompatImageButton,
            isLike: Boolean
        ) {
            if (isLike) {
                img.setImageResource(R.drawable.like_fill_nava)
            } else {
                img.setImageResource(R.drawable.like_nava)
            }
        }

        fun updateLikeButton(
            likeButton: AppCompatImageButton,
            isLike: Boolean
        ) {
            // Looks up the queue entry of the remote's current song, not a song passed in, and
            // sets its liked flag. If no entry is found, only the icon changes.
            val songUpdated =
                MusicPlayerRemote.queue.find { it.id == MusicPlayerRemote.currentSong.id }
            if (isLike) {
                songUpdated?.liked = true
                likeButton.setImageResource(R.drawable.like_fill_nava)
            } else {
                songUpdated?.liked = false
                likeButton.setImageResource(R.drawable.like_nava)
            }
        }


    }

}
