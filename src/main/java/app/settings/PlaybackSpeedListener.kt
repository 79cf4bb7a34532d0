package app.settings

import androidx.media3.common.BasePlayer
import androidx.media3.common.PlaybackParameters
import com.google.android.material.slider.BaseOnChangeListener
import com.google.android.material.slider.Slider
import ir.norvizo.app.ui.musicPlayer.setting.SettingBottomSheet
import ir.norvizo.app.ui.musicPlayer.setting.SettingBottomSheetViewModel
import ir.norvizo.playerImplementation.util.MusicPlayerRemote

class PlaybackSpeedListener(val bottomSheet: SettingBottomSheet) : BaseOnChangeListener<Slider> {
    override fun a(slider: Slider, speed: Float): Unit {
        val viewModel = bottomSheet.viewModel2.value as SettingBottomSheetViewModel
        // The speed is saved first, so it is kept even when no playback service exists.
        val edit = viewModel.getPreferences().prefs.edit()
        edit.putFloat("playBackSpeed", speed)
        edit.apply()
        MusicPlayerRemote.service?.let {
            // The double-bang throws if a service exists without a multiPlayer.
            val player = it.multiPlayer!!.player as BasePlayer
            // The current pitch is kept, so only the speed changes.
            player.playbackParameters = PlaybackParameters(speed, player.playbackParameters.pitch)
        }
    }
}
