package ir.norvizo.app.ui.playLists

import ir.norvizo.app.ui.feature.DialogQuestion
import kotlin.jvm.internal.Ref

/**
 * dialogRef is a mutable holder read only when invoked, so the dialog may be stored after this
 * action is built.
 */
class DeleteItemConfirmAction(
    val fragment: PersonalPlayListFragment,
    val id: String,
    val dialogRef: Ref.ObjectRef<DialogQuestion>
) : () -> Unit {
    override fun invoke() {
        fragment.playListViewModel.run {
            executeUseCaseWithDialog(
                {
                    deleteUseCase.deleteNoteBookOrPlayListRepository.deleteNoteBookOrPlayList(
                        id
                    )
                },
                {},
                viewModelCallback.errorCallback,
                viewModelCallback.dataCallback(
                    { _: Any? ->
                        deleteResultLiveData.value = id
                    },
                    null,
                    null
                ),
                {},
                true
            )
            // Dismissed right after the call is issued, not from its success callback; a null
            // element is skipped.
            dialogRef.element?.dismiss()
        }
    }

}
