package app.settings

import android.widget.CompoundButton
import com.google.android.material.chip.Chip
import ir.norvizo.app.ui.musicPlayer.setting.SettingBottomSheet

class SettingCheckedListener(val target: Any, val kind: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        when (kind) {
            0 -> {
                target as SettingBottomSheet
                val bottomSheet = target

                // Only checking writes; unchecking leaves playerState unchanged. Kind 0 writes 1
                // and kind 1 writes 2.
                if (isChecked) bottomSheet.preferences.value.setInt("playerState", 1)
            }

            1 -> {
                target as SettingBottomSheet
                val bottomSheet = target

                if (isChecked) bottomSheet.preferences.value.setInt("playerState", 2)
            }

            else -> {
                target as Chip
                val chip = target
                // v receives the chip itself and is called before u, which receives the button
                // argument.
                if (chip.v != null) {
                    chip.v!!.onCheckedChanged(chip, isChecked);
                }
                if (chip.u != null) {
                    chip.u!!.onCheckedChanged(button, isChecked);
                }
            }
        }
    }
}
