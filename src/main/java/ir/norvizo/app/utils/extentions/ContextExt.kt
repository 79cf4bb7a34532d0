package ir.norvizo.app.utils.extentions

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/**
 * The activity a view's context belongs to: contexts wrapped by themes or locale wrappers are
 * unwrapped until the activity is found; null for an application or service context.
 */
fun Context.findActivity(): Activity? {
    var context: Context? = this
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}

@JvmName("findActivityOf")
fun findActivity(context: Context): Activity? = context.findActivity()

fun Context.getActivity(): Activity? = findActivity()

fun Context.findActivityContext(): Activity? = findActivity()
