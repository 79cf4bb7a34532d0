package app.callback

import com.google.android.material.slider.LabelFormatter
import java.util.Locale

/** The playback speed slider's label: the speed as a factor, for example "1.25x". */
class SliderLabelFormatter(val kind: Int) : LabelFormatter {
    override fun getFormattedValue(value: Float): String = String.format(Locale.US, "%.2fx", value)
}
