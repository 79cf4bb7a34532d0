/*
 * Reads and writes the player's boolean settings; each read gives false for a key never written.
 */
package ir.norvizo.playerImplementation.util

import android.content.Context
import android.content.SharedPreferences
import ir.norvizo.App

/**
 * The player's settings, kept in the app's default preferences file.
 */
object PreferenceUtil {

    /**
     * Looked up again on each access from the app instance; the file name is the one Android's
     * default shared preferences use.
     */
    val sharedPreferences: SharedPreferences
        get() = App.getInstance().let { it.getSharedPreferences(it.packageName + "_preferences", Context.MODE_PRIVATE) }

    val expandNowPlayingPanel: Boolean
        get() = sharedPreferences.getBoolean("expand_now_playing_panel", false)

    val gaplessPlayback: Boolean
        get() = sharedPreferences.getBoolean("gapless_playback", false)

    /** Turning the volume down to zero pauses playback. */
    val pauseOnZeroVolume: Boolean
        get() = sharedPreferences.getBoolean("pause_on_zero_volume", false)

    /**
     * apply writes to disk in the background, so the setters return before the value is saved.
     */
    fun setBottomSheetHidden(hidden: Boolean) = sharedPreferences.edit().putBoolean("bottom_sheet_hidden", hidden).apply()

    fun setMiniPlayerClosed(closed: Boolean) = sharedPreferences.edit().putBoolean("mini_player_closed", closed).apply()

    fun setStreamMode(stream: Boolean) = sharedPreferences.edit().putBoolean("stream_mode", stream).apply()
}
