package app.ui.dialog

import ir.norvizo.app.ui.feature.DialogQuestion
import kotlin.jvm.internal.Ref

// Dismisses the referenced dialog, if any.
class DialogDismissAction(
    val dialogRef: Ref.ObjectRef<*>,
    val kind: Int,
) : () -> Any? {
    /**
     * Every kind calls dismiss() on the element. It skips a null element, and an
     * element that is not a DialogQuestion throws.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            (dialogRef.element as DialogQuestion?)?.dismiss()
            Unit
        }
        2 -> {
            (dialogRef.element as DialogQuestion?)?.dismiss()
            Unit
        }
        3 -> {
            (dialogRef.element as DialogQuestion?)?.dismiss()
            Unit
        }
        4 -> {
            (dialogRef.element as DialogQuestion?)?.dismiss()
            Unit
        }
        5 -> {
            (dialogRef.element as DialogQuestion?)?.dismiss()
            Unit
        }
        else -> {
            (dialogRef.element as DialogQuestion?)?.dismiss()
            Unit
        }
    }
}
