/*
 * Produces a same-size ARGB_8888 bitmap with the source painted through a BitmapShader into a
 * rounded rectangle, leaving pixels outside it transparent.
 */
package ir.norvizo.app.utils

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.squareup.picasso.Transformation

/** Picasso transformation that draws the picture with rounded corners, inset by cornerMargin pixels. */
class RoundedCornersTransformation : Transformation {
    enum class CornerType { ALL }

    var cornerRadius = 0
    var cornerMargin = 0
    var cornerType = CornerType.ALL

    override fun transform(source: Bitmap): Bitmap {
        val output = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP) }
        val margin = cornerMargin.toFloat()
        // The rectangle is inset by the margin on every side. For example, a 100x100 source with
        // margin 10 fills 10..90 on both axes.
        Canvas(output).drawRoundRect(RectF(margin, margin, source.width - margin, source.height - margin), cornerRadius.toFloat(), cornerRadius.toFloat(), paint)
        // Picasso's Transformation contract requires recycling the input when a new bitmap is
        // returned.
        if (output != source) source.recycle()
        return output
    }

    /**
     * The key carries every setting, so Picasso caches each configuration separately.
     */
    override fun key() = "rounded(radius=$cornerRadius, margin=$cornerMargin, type=$cornerType)"
}
