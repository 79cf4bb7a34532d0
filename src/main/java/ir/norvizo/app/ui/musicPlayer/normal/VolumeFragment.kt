/*
 * Keeps a seek bar, a mute toggle and a raise button in step with the device's music stream
 * volume. onResume creates or reuses an AudioVolumeObserver, registers it and seeds the bar's
 * range and position from AudioManager. Changes reported by the observer arrive through
 * onVolumeChanged, while user drags go through onProgressChanged to setStreamVolume, and
 * onDestroyView unregisters the observer. The speaker icon switches between volume_x and volume_1
 * whenever the volume reaches or leaves zero.
 */
package ir.norvizo.app.ui.musicPlayer.normal

import android.content.Context
import android.media.AudioManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.fragment.app.Fragment
import ir.norvizo.R
import ir.norvizo.app.utils.volume.AudioVolumeObserver
import ir.norvizo.app.utils.volume.OnAudioVolumeChangedListener
import ir.norvizo.playerImplementation.util.MusicPlayerRemote
import ir.norvizo.playerImplementation.util.PreferenceUtil

class VolumeFragment : Fragment(), SeekBar.OnSeekBarChangeListener, OnAudioVolumeChangedListener,
    View.OnClickListener {

    /**
     * Null until the first onResume, then kept and reused on later resumes.
     */
    private var volumeObserver: AudioVolumeObserver? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_volume, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<AppCompatImageView>(R.id.volumeDown)!!.setOnClickListener(this)
        requireView().findViewById<AppCompatImageView>(R.id.volumeUp)!!.setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        if (volumeObserver == null) {
            volumeObserver = AudioVolumeObserver(requireActivity())
        }

        volumeObserver?.register(AudioManager.STREAM_MUSIC, this)
        val audioManager = getAudioManager()

        // max is set before progress so that a volume above the bar's previous maximum is not
        // clamped.
        requireView().findViewById<AppCompatSeekBar>(R.id.volumeSeekBar)!!.max =
            audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        requireView().findViewById<AppCompatSeekBar>(R.id.volumeSeekBar)!!.progress =
            audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        // On the first resume the listener is attached after the progress is seeded, so the
        // initial value is not written back through onProgressChanged.
        requireView().findViewById<AppCompatSeekBar>(R.id.volumeSeekBar)!!
            .setOnSeekBarChangeListener(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        volumeObserver?.unregister()
    }

    override fun onClick(view: View) {
        val audioManager = getAudioManager()
        when (view.id) {
            R.id.volumeDown -> {
                // the volume-down button toggles mute
                audioManager.adjustStreamVolume(
                    AudioManager.STREAM_MUSIC,
                    AudioManager.ADJUST_TOGGLE_MUTE,
                    0
                )
                // Reads the volume after the toggle to pick the icon: 0 means the stream is now
                // muted and shows volume_x, and any other value shows volume_1.
                if (getAudioManager().getStreamVolume(AudioManager.STREAM_MUSIC) == 0) {
                    this.view?.findViewById<AppCompatImageView>(R.id.volumeDown)
                        ?.setImageResource(R.drawable.volume_x)

                }else{
                    this.view?.findViewById<AppCompatImageView>(R.id.volumeDown)
                        ?.setImageResource(R.drawable.volume_1)


                }
            }
            R.id.volumeUp -> {
                // Flag 0 means no system volume UI is shown, and the seek bar is not updated here.
                audioManager.adjustStreamVolume(
                    AudioManager.STREAM_MUSIC,
                    AudioManager.ADJUST_RAISE,
                    0
                )
            }
        }
    }

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, b: Boolean) {
        // Also runs for programmatic progress changes, such as those made in onVolumeChanged,
        // which write the same value back to the stream.
        getAudioManager().setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0)
        var vol = progress < 1

        // Pauses only when the preference is on, a song is playing and the bar is at 0. Progress
        // below 1 means exactly 0, since SeekBar progress is never negative.
        if (PreferenceUtil.pauseOnZeroVolume && MusicPlayerRemote.isPlaying && vol) {
            MusicPlayerRemote.pauseSong()
        }
        view?.findViewById<AppCompatImageView>(R.id.volumeDown)
            ?.setImageResource(if (progress == 0) R.drawable.volume_x else R.drawable.volume_1)

    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
    }

    override fun onVolumeChanged(volume: Int, maxVolume: Int) {
        // Returns early when there is no view or no seek bar, so requireView below cannot throw.
        if (view?.findViewById<AppCompatSeekBar>(R.id.volumeSeekBar) == null) {
            return
        }
        if (isAdded) {
            requireView().findViewById<AppCompatSeekBar>(R.id.volumeSeekBar)!!.max = maxVolume
            requireView().findViewById<AppCompatSeekBar>(R.id.volumeSeekBar)!!.progress = volume

            requireView().findViewById<AppCompatImageView>(R.id.volumeDown)!!
                .setImageResource(if (volume == 0) R.drawable.volume_x else R.drawable.volume_1)
        }
    }


    /**
     * Looked up again on each call; requireContext throws if the fragment is not attached.
     */
    private fun getAudioManager() =
        requireContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager

    companion object
}
