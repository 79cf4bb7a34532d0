/*
 * Applies a playback speed slider change. It stores the speed under "playBackSpeed" in preferences
 * and, when a music service exists, sets it on the player. fromUser is not checked, so
 * programmatic slider changes are stored too.
 */
package app.settings

import androidx.media3.common.PlaybackParameters
import com.google.android.material.slider.Slider
import ir.norvizo.app.ui.musicPlayer.setting.SettingBottomSheet
import ir.norvizo.app.ui.musicPlayer.setting.SettingBottomSheetViewModel
import ir.norvizo.playerImplementation.util.MusicPlayerRemote

class PlaybackSpeedListener(val bottomSheet: SettingBottomSheet) : Slider.OnChangeListener {
    override fun onValueChange(slider: Slider, speed: Float, fromUser: Boolean) {
        val viewModel = bottomSheet.viewModel as SettingBottomSheetViewModel
        val edit = viewModel.preferences.prefs.edit()
        edit.putFloat("playBackSpeed", speed)
        edit.apply()
        MusicPlayerRemote.musicService?.let {
            val player = it.player.player
            // Only the speed changes; the player's current pitch is carried over into the new
            // PlaybackParameters.
            player.playbackParameters = PlaybackParameters(speed, player.playbackParameters.pitch)
        }
    }
}
