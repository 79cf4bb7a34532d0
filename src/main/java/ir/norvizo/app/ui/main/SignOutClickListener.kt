/*
 * Handles the sign-out click. It closes the drawer, shows a question dialog whose actions are
 * LogOutAction and DialogDismissAction, and launches signOutGoogle on the main dispatcher.
 */
package ir.norvizo.app.ui.main

import android.view.View
import androidx.fragment.app.DialogFragment
import app.ui.dialog.DialogDismissAction
import ir.norvizo.app.ui.feature.DialogQuestion
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class SignOutClickListener(private val activity: MainActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.closeDrawer()
        // The ref is created empty and filled afterwards so that both actions, built before the
        // dialog exists, can still reach it.
        val dialogRef = Ref.ObjectRef<DialogFragment>()
        dialogRef.element = DialogQuestion(
            "بله",
            "انصراف",
            "آیااز خروج خود مطمئن هستید",
            LogOutAction(dialogRef, activity),
            DialogDismissAction(dialogRef, 6)
        )
        dialogRef.element.show(activity.supportFragmentManager, "dialogQuestion")
        CoroutineScope(Dispatchers.Main).launch {
            activity.signOutGoogle()
        }
    }
}
