package ir.norvizo.playerImplementation.util

import android.widget.SeekBar

/** A seek bar listener whose callbacks do nothing until overridden. */
abstract class SimpleOnSeekbarChangeListener : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}
    override fun onStartTrackingTouch(seekBar: SeekBar) {}
    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}
