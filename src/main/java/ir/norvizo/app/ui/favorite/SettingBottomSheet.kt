/*
 * Bottom sheet that lets the user set a playback speed and pick one of two player states, saving
 * each change to shared preferences at once. Speed goes through the view model's preferences,
 * player state through an injected SharedPreferences.
 */
package ir.norvizo.app.ui.favorite

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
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

    companion object {
        const val DEFAULT_ZERO = 0
    }

    override fun getLayoutId(): Int = R.layout.setting_bottom_sheet
    private val viewModelDelegate by viewModels<SettingBottomSheetViewModel>()
    override fun createViewModel(): BaseViewModel = viewModelDelegate

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    private val sharedPreferencesDelegate by inject<SharedPreferences>()

    /**
     * Opens the sheet fully expanded on every start, while still letting the user drag it.
     */
    override fun onStart() {
        super.onStart()
        (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
        (dialog as BottomSheetDialog).behavior.isDraggable = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Shows the thumb label as a multiplier, so 1.5 reads "1.5x".
        binding.playbackSpeedSlider.setLabelFormatter { value -> "${value}x" }
        // This listener is attached before setValue below, so restoring the saved speed fires it
        // and writes that value back.
        binding.playbackSpeedSlider.addOnChangeListener { _, value, _ ->
            viewModelDelegate.preferences.preferences.edit().putFloat("playBackSpeed", value).apply()
        }
        binding.playbackSpeedSlider.setValue(viewModelDelegate.preferences.preferences.getFloat("playBackSpeed", 1.0f))
        binding.firstStationRadio.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) sharedPreferencesDelegate.preferences.edit().putInt("playerState", 1).apply()
        }
        // With the default of 2, the second radio is chosen when nothing is saved. The first
        // radio's listener is already attached, so checking it writes 1 again. The second radio's
        // listener is attached afterwards, so checking it writes nothing.
        if (sharedPreferencesDelegate.preferences.getInt("playerState", 2) == 1)
            binding.firstStationRadio.setChecked(true)
        else binding.secondStationRadio.setChecked(true)
        // Only the radio being checked writes, so the one being unchecked leaves the saved value
        // alone.
        binding.secondStationRadio.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) sharedPreferencesDelegate.preferences.edit().putInt("playerState", 2).apply()
        }
    }
}
