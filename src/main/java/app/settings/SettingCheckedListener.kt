package app.settings

import android.widget.CompoundButton
import ir.norvizo.app.ui.musicPlayer.setting.SettingBottomSheet

class SettingCheckedListener(val target: Any, val kind: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        when (kind) {
            0 -> {
                target as SettingBottomSheet

                // Only checking writes; unchecking leaves playerState unchanged. Kind 0 writes 1
                // and kind 1 writes 2.
                if (isChecked) target.preferences.setInt("playerState", 1)
            }

            1 -> {
                target as SettingBottomSheet

                if (isChecked) target.preferences.setInt("playerState", 2)
            }

            else -> {
                // Kind 2 was the chip's own relay to its two private listeners; the chip keeps
                // doing that itself.
            }
        }
    }
}
