package app.main

import androidx.fragment.app.DialogFragment
import ir.norvizo.app.ui.main.MainActivity
import ir.norvizo.app.ui.main.StoresUtil
import kotlin.jvm.internal.Ref

/**
 * The rating dialog's actions. Both dismiss the dialog held in dialogRef; 5 then opens the Myket
 * rating page for the activity in target, 6 runs the action in target.
 */
class DialogRefAction(
    val kind: Int,
    val dialogRef: Ref.ObjectRef<DialogFragment>,
    val target: Any
) : () -> Unit {
    override fun invoke() {
        dialogRef.element?.dismiss()
        if (kind == 5) {
            val activity = target as MainActivity
            StoresUtil.rateOnMyket(activity, activity.appPreferences)
        } else {
            @Suppress("UNCHECKED_CAST")
            (target as () -> Any?).invoke()
        }
    }
}
