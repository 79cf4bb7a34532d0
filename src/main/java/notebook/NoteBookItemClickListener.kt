/*
 * Handles clicks on a notebook row. Kind 0 opens a bottom sheet to edit the notebook, and any
 * other kind opens a delete confirmation dialog. Both branches do nothing when the adapter has no
 * itemAction, and they run in the scope of the fragment it returns. That fragment supplies the
 * strings, the fragment managers and the dispatch target.
 */
package notebook

import android.view.View
import androidx.fragment.app.DialogFragment
import ir.norvizo.R
import app.ui.actions.ViewModelActionDispatcher
import app.ui.dialog.DialogDismissAction
import ir.norvizo.app.ui.feature.DialogQuestion
import ir.norvizo.app.ui.main.MainActivity
import ir.norvizo.app.ui.noteBooks.DeleteConfirmAction
import ir.norvizo.app.ui.noteBooks.NoteBookAdapter
import ir.norvizo.app.ui.noteBooks.addNewNoteBook.AddNewNoteBookBottomSheet
import ir.norvizo.domain.model.UserFavoriteModel
import kotlin.jvm.internal.Ref

/** [kind] 0 opens the notebook editor; anything else asks to delete the notebook. */
internal class NoteBookItemClickListener(
    private val adapter: NoteBookAdapter,
    private val model: UserFavoriteModel,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        when (kind) {
            0 -> {
                // Nothing happens without an item action.
                adapter.itemAction?.let {
                    it.fragment().run {
                        // The sheet starts from the model's current id and name. Its onSaved
                        // callback forwards to a ViewModelActionDispatcher with kind 25 that
                        // targets this fragment.
                        AddNewNoteBookBottomSheet(
                            noteBookId = model.id,
                            noteBookName = model.name,
                            onSaved = ViewModelActionDispatcher(target = this, kind = 25)::invoke
                        ).also { bottomSheet ->
                            bottomSheet.show((requireActivity() as MainActivity).supportFragmentManager, bottomSheet.tag)
                        }
                    }
                }
            }
            else -> {
                adapter.itemAction?.let {
                    it.fragment().run {
                        // The actions reach the dialog through this holder, filled once it exists.
                        val dialogRef = Ref.ObjectRef<Any?>()
                        // getString reads the fragment's resources, so the fragment must still be
                        // attached when the row is clicked.
                        val title = getString(R.string.delete)
                        val buttonCancelText = getString(R.string.cancel)
                        val dialogMessage = getString(R.string.notebook_delete_message)
                        // DeleteConfirmAction gets the notebook id, and both actions get the
                        // holder while it is still empty.
                        val dialog: DialogFragment = DialogQuestion(title, buttonCancelText, dialogMessage,
                            DeleteConfirmAction(fragment = this, id = model.id, dialogRef = dialogRef),
                            DialogDismissAction(dialogRef, 2))
                        // The holder is filled before show, so it already holds the dialog by the
                        // time any button of the shown dialog can be pressed.
                        dialogRef.element = dialog
                        // Unlike the edit sheet, which uses the activity's manager, the dialog
                        // goes on the fragment's parent manager.
                        dialog.show(parentFragmentManager, "dialogQuestion")
                    }
                }
            }
        }


    }
}
