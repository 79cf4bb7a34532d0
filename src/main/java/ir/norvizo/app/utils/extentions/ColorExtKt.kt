/*
 * Colors a circular progress indicator from player_progress_color: the indicator gets the full
 * color and the track gets the same RGB at reduced opacity.
 */
package ir.norvizo.app.utils.extentions

import androidx.core.content.ContextCompat
import com.google.android.material.progressindicator.CircularProgressIndicator
import ir.norvizo.R
import kotlin.math.max
import kotlin.math.min

fun CircularProgressIndicator.applyProgressColors() {
    val pcColor = ContextCompat.getColor(context, R.color.player_progress_color)

    setIndicatorColor(pcColor)
    val trackOpacity = 0.3f
    val alpha = (trackOpacity * 255).toInt()
    val dalpha = max(0, min(255, alpha))
    // 0.3f × 255 = 76.5 truncates to 76 (0x4C), so the track is 0x4C in the alpha byte over the
    // unchanged RGB bits.
    trackColor = (dalpha shl 24) or (pcColor and 0x00FFFFFF)
}
