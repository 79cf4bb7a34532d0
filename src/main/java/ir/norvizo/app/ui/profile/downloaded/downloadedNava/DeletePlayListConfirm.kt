/*
 * Confirm action for deleting a playlist: invoking it dismisses the dialog held in dialogRef,
 * then, only when playListName is non-null, asks the view model's downloadedNavaProcess to delete
 * that playlist with the adapter.
 */
package ir.norvizo.app.ui.profile.downloaded.downloadedNava

import ir.norvizo.app.ui.feature.DialogQuestion
import kotlin.jvm.internal.Ref

class DeletePlayListConfirm(
    val dialogRef: Ref.ObjectRef<DialogQuestion?>,
    val playListName: String?,
    val viewModel: DownloadedNavaViewModel,
    val adapter: SoundsListAdapterDownloadedNava
) : () -> Unit {
    override fun invoke() {
        dialogRef.element?.dismiss()

        playListName?.let {
            viewModel.downloadedNavaProcess.deletePlayList(it, adapter)
        }
    }
}
