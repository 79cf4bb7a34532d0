/*
 * Callback contract reporting a volume change as its previous and new integer levels.
 */
package ir.norvizo.app.utils.volume

interface OnAudioVolumeChangedListener {
    fun onVolumeChanged(oldVolume: Int, newVolume: Int)
}
