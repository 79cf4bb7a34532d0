/*
 * Runs when the logout question is confirmed. It dismisses the dialog, wipes every stored
 * preference, clears logout data on an IO coroutine whose exceptions are dropped by an empty
 * handler, and then refreshes the login state.
 */
package ir.norvizo.app.ui.main

import androidx.fragment.app.DialogFragment
import ir.norvizo.app.ui.feature.DialogQuestion
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class LogOutAction(
    private val dialogRef: Ref.ObjectRef<DialogFragment>,
    private val activity: MainActivity
) : () -> Unit {
    override fun invoke() {
        (dialogRef.element as DialogQuestion?)?.dismiss()
        val editor = activity.appPreferences.prefs.edit()
        editor.clear()
        editor.apply()
        val handler = CoroutineExceptionHandler { _, _ -> }
        CoroutineScope(Dispatchers.IO + handler).launch {
            activity.clearLogoutData()
        }
        // This call runs at once and does not wait for the IO coroutine to finish.
        activity.updateLoginState()
    }
}
