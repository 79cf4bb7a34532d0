package ir.norvizo.app.ui.noteBooks

import ir.norvizo.app.ui.feature.DialogQuestion
import kotlin.jvm.internal.Ref

/**
 * Deletes the notebook with the given id and dismisses the question dialog.
 */
internal class DeleteConfirmAction(
    private val fragment: NotebookFragment,
    private val id: String,
    private val dialogRef: Ref.ObjectRef<Any?>,
) : () -> Unit {
    /**
     * The delete is requested first. Dismiss is skipped when dialogRef does not hold a
     * DialogQuestion, for example while it is still null.
     */
    override fun invoke() {
        fragment.viewModel.deleteItemFromList(id)
        (dialogRef.element as? DialogQuestion)?.dismiss()
    }
}
