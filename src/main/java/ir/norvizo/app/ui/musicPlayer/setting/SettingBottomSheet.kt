/*
 * Shows a bottom sheet of player settings: a playback speed slider and a pair of radio buttons,
 * each restored from stored preferences when the view is created. The view model is handed to the
 * base class through createViewModel, and the dialog is opened fully expanded each time it starts.
 * Changes go to listeners built with this sheet, and the radio listeners also get an index, 0 or
 * 1.
 */
package ir.norvizo.app.ui.musicPlayer.setting

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.callback.SliderLabelFormatter
import app.settings.PlaybackSpeedListener
import app.settings.SettingCheckedListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import ir.norvizo.R
import ir.norvizo.app.base.BaseBottomSheet
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.data.sharedPreferences.SharedPreferences
import ir.norvizo.databinding.SettingBottomSheetBinding
import org.koin.android.ext.android.inject

class SettingBottomSheet :
    BaseBottomSheet<SettingBottomSheetBinding, SettingBottomSheetViewModel>() {

    private val settingViewModel: SettingBottomSheetViewModel by viewModels()

    override fun createViewModel(): BaseViewModel {
        return settingViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.setting_bottom_sheet
    }

    /**
     * The dialog is set to expanded on every start, so the sheet never opens half-collapsed.
     */
    override fun onStart() {
        super.onStart()
        (this.dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
        (this.dialog as BottomSheetDialog).behavior.isDraggable = true
    }

    val preferences: SharedPreferences by inject()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.playbackSpeedSlider.setLabelFormatter(
            SliderLabelFormatter(20)
        )
        binding.playbackSpeedSlider.addOnChangeListener(
            PlaybackSpeedListener(this)
        )
        // With no stored "playBackSpeed" the slider starts at 1.0. The change listener is already
        // attached, so restoring the value here can reach PlaybackSpeedListener.
        binding.playbackSpeedSlider.value = settingViewModel.preferences.prefs.getFloat(
            "playBackSpeed", 1.0f
        )

        binding.firstStationRadio.setOnCheckedChangeListener(
            SettingCheckedListener(
                this, 0
            )
        )
        // "playerState" defaults to 2, so with nothing stored, or any value other than 1, the
        // second radio is checked. The first radio's listener is attached before this check and
        // the second's after it. Because of that order, restoring the first radio notifies its
        // listener with index 0, while restoring the second notifies nobody.
        if (preferences.prefs.getInt("playerState", 2) == 1) {
            binding.firstStationRadio.isChecked = true
        } else {
            binding.secondStationRadio.isChecked = true
        }
        binding.secondStationRadio.setOnCheckedChangeListener(
            SettingCheckedListener(
                this, 1
            )
        )
    }


    override fun getTheme(): Int = R.style.BottomSheetDialogTheme
}
