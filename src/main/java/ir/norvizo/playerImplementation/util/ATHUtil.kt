package ir.norvizo.playerImplementation.util

import android.content.Context

object ATHUtil {

    /** The colour the theme gives [attr], or [fallback] when the theme has none. */
    fun resolveColor(context: Context, attr: Int, fallback: Int): Int {
        val a = context.theme.obtainStyledAttributes(intArrayOf(attr))
        return try {
            a.getColor(0, fallback)
        } finally {
            a.recycle()
        }
    }
}
