package ir.norvizo.app.utils

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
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

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

@JvmName("showOf")
fun show(view: View) = view.show()

@JvmName("hideOf")
fun hide(view: View) = view.hide()

fun View.showView() = show()

fun View.hideView() = hide()

@JvmName("showViewOf")
fun showView(view: View) = view.show()

@JvmName("hideViewOf")
fun hideView(view: View) = view.hide()

/** Closes the soft keyboard that the view's window shows. */
fun View.hideKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(windowToken, 0)
}

@JvmName("hideKeyboardOf")
fun hideKeyboard(view: View) = view.hideKeyboard()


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
        val ctx = context!!

        // Specify a text color for the title
        titleTextColor = ContextCompat.getColor(ctx, R.color.black)

        // Specify a text color for the description
        descriptionTextColor = ContextCompat.getColor(ctx, R.color.white)

        // Specify a color for the outer circle
        outerCircleColor = ContextCompat.getColor(ctx, R.color.white)

        // Specify the title text size
        titleTextSize = 15

        dimAlpha = 0.7f

        // Specify a color for the dim circle
        dimColor = ContextCompat.getColor(ctx, R.color.white)

        // Text typeface for Title and Description
        descriptionTypeface = ResourcesCompat.getFont(ctx, R.font.regular)

        // Text typeface for Title
        titleTypeface = ResourcesCompat.getFont(ctx, R.font.regular)

        // Prevent the target circle from tinting
        tintTarget = false

        outerCircleAlpha = 60
    }
}

/** styleTapTarget in the forms the screens call it (the guide on a view). */
fun TapTarget?.setupTapTarget(view: View?, title: String?, description: String, context: Context?) =
    styleTapTarget(this, view, title, description, context)

fun TapTarget?.withGuideStyle(view: View?, title: String?, description: String, context: Context?) =
    styleTapTarget(this, view, title, description, context)

/** Scrolls a one-line text that does not fit, as a marquee. */
fun TextView.enableMarquee() {
    isSingleLine = true
    ellipsize = TextUtils.TruncateAt.MARQUEE
    marqueeRepeatLimit = -1
    isSelected = true
}

fun showLoading(view: View) = view.show()

fun hideLoading(view: View) = view.hide()
