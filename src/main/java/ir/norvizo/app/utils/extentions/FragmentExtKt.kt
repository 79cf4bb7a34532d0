/*
 * Shows short user messages as toasts or snackbars. The Context extension makes the choice, and
 * the other two showMessage helpers forward to it; the top-level one carries its own JVM name for
 * Java callers.
 */
@file:JvmName("FragmentExtKt")
package ir.norvizo.app.utils.extentions

import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar

/**
 * requireContext throws when the fragment is not attached; this toast is short, unlike the long
 * ones below.
 */
fun Fragment.showToast(text:String){
    Toast.makeText(requireContext(),text,Toast.LENGTH_SHORT).show()
}

/** Shows a message: on [anchor] as a snackbar when given, else as a toast. */
fun Context.showMessage(message: String?, anchor: View? = null) {
    // Null or blank messages show nothing at all.
    if (message.isNullOrBlank()) return
    if (anchor != null) Snackbar.make(anchor, message, Snackbar.LENGTH_LONG).show()
    else Toast.makeText(this, message, Toast.LENGTH_LONG).show()
}

@JvmName("showMessageIn")
fun showMessage(context: Context, message: String?, anchor: View? = null) = context.showMessage(message, anchor)

/**
 * Passes no anchor, so this always ends as a toast.
 */
fun Fragment.showMessage(message: String?) = requireContext().showMessage(message)
