package ir.norvizo.playerImplementation.util

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

object RetroUtil {

    /** The drawable with its own copy of state, tinted with [color]; null if the resource is missing. */
    fun getTintedDrawable(context: Context, @DrawableRes id: Int, @ColorInt color: Int): Drawable? {
        val drawable = ContextCompat.getDrawable(context, id) ?: return null
        return DrawableCompat.wrap(drawable.mutate()).also { DrawableCompat.setTint(it, color) }
    }
}
