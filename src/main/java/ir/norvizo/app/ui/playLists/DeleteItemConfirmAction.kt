/*
 * Deletes one play-list entry by id once the user confirms, using the view model's use case
 * runner, then records the id and reloads the list.
 */
package ir.norvizo.app.ui.playLists

import app.playlists.ui.PlayListErrorCallback
import ir.norvizo.app.ui.feature.DialogQuestion
import kotlin.jvm.internal.Ref

class DeleteItemConfirmAction(
    val fragment: PersonalPlayListFragment,
    val id: String,
    val dialogRef: Ref.ObjectRef<DialogQuestion>
) : () -> Unit {
    override fun invoke() {
        fragment.playListViewModel.run {
            executeUseCaseWithDialog(
                {
                    deleteUseCase.deleteNoteBookOrPlayListRepository.deleteItem(
                        id
                    )
                },
                {},
                // the list is reloaded from the server, so it shows without the deleted one
                { deleteResultLiveData.value = id; getPlayListItem(true) },
                PlayListErrorCallback(this, 1),
                {},
                true,
                PlayListErrorCallback(this, 0)
            )
            // The dialog is read from the Ref only at this point, so it can be set after this
            // action is built; a null element skips the dismiss.
            dialogRef.element?.dismiss()
        }
    }

}
