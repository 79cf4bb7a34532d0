/*
 * Abstract base for the settings sheet binding, exposing the playback speed slider and two station
 * radio buttons for code to read and set.
 */
package ir.norvizo.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.slider.Slider;

public abstract class SettingBottomSheetBinding extends ViewDataBinding {
    public final Slider playbackSpeedSlider;
    public final RadioButton firstStationRadio;
    public final RadioButton secondStationRadio;

    public SettingBottomSheetBinding(View _root
        , Slider playbackSpeedSlider, RadioButton firstStationRadio, RadioButton secondStationRadio
        ) {
        // Zero local field slots: nothing in this layout is observed through the binding.
        super(null, _root, 0);
        this.playbackSpeedSlider = playbackSpeedSlider;
        this.firstStationRadio = firstStationRadio;
        this.secondStationRadio = secondStationRadio;
    }
}
