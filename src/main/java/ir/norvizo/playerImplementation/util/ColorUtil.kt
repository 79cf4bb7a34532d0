/*
 * Colour helpers: a lightness test by relative luminance against 0.5, and dropping a colour's
 * alpha.
 */
package ir.norvizo.playerImplementation.util

import android.graphics.Color
import androidx.core.graphics.ColorUtils

object ColorUtil {

    fun isColorLight(color: Int): Boolean = ColorUtils.calculateLuminance(color) >= 0.5

    /** The colour made fully opaque. */
    fun applyColor(color: Int): Int = Color.rgb(Color.red(color), Color.green(color), Color.blue(color))
}
