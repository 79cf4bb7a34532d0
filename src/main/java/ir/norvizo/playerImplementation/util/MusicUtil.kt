/*
 * Formats milliseconds as clock text; negatives clamp to 0:00.
 */
package ir.norvizo.playerImplementation.util

import java.util.Locale

object MusicUtil {

    /** m:ss, or h:mm:ss from one hour on. */
    fun formatDuration(millis: Int): String {
        val seconds = millis.coerceAtLeast(0) / 1000
        val h = seconds / 3600
        val m = seconds % 3600 / 60
        val s = seconds % 60
        // E.g. 3725000 ms: h 1, m 2, s 5, giving 1:02:05.
        return if (h > 0) String.format(Locale.US, "%d:%02d:%02d", h, m, s) else String.format(Locale.US, "%d:%02d", m, s)
    }
}
