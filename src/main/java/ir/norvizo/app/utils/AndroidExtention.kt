package ir.norvizo.app.utils

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import ir.norvizo.R
import ir.norvizo.app.appWidget.taptargetview.TapTarget

/**
 * GONE also frees the view's space in the layout, unlike INVISIBLE.
 */
fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}


/**
 * Builds a tap target for view in the app's fixed colors and regular font; the color and font are
 * looked up through context.
 */
fun styleTapTarget(
    target: TapTarget?,
    view: View?,
    title: String?,
    description: String,
    context: Context?
): TapTarget {
    return TapTarget.forView(view, title, description).apply {

        // Specify a text color for the title
        titleTextColor(R.color.black)

        // Specify a text color for the description
        descriptionTextColor(R.color.white)

        // Specify a color for the outer circle
        outerCircleColor(R.color.white)

        // Specify the title text size
        titleTextSize(15)

        dimVisible(0.7f)

        // Specify a color for the dim circle
        dimColorInt(ContextCompat.getColor(context, R.color.white))

        // Text typeface for Title and Description
        textTypeface(ResourcesCompat.getFont(context, R.font.regular))

        // Text typeface for Title
        titleTypeface(ResourcesCompat.getFont(context, R.font.regular))

        // Prevent the target circle from tinting
        tintTarget(false)

        outerCircleAlpha(60)
    }
}
