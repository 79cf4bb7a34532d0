/*
 * Runs when the user confirms deleting one downloaded item. It closes the question dialog held in
 * a shared Ref and drops the item from the adapter. It then copies the removal into the view
 * model's list and selection, and clears the download from the view model and the ExoUtil download
 * manager. The Ref lets the dialog be built after this action, since the action is passed into the
 * dialog's constructor.
 */
package profile.downloaded

import android.app.Application
import ir.norvizo.app.ui.feature.DialogQuestion
import ir.norvizo.app.ui.profile.downloaded.downloadedNava.DownloadedNavaViewModel
import ir.norvizo.app.ui.profile.downloaded.downloadedNava.SoundsListAdapterDownloadedNava
import ir.norvizo.services.download.ExoUtil
import kotlin.jvm.internal.Ref

class DownloadDeleteAction(
    private val questionDialog:  Ref.ObjectRef<DialogQuestion>,
    private val adapter:         SoundsListAdapterDownloadedNava,
    private val downloadId:      String,
    private val viewModel:       DownloadedNavaViewModel,
    private val soundId:         String?,
) : () -> Unit {

    override fun invoke() {
        // element stays null if the dialog was never assigned, and the safe call then skips
        // dismissal.
        questionDialog.element?.dismiss()

        val updated = adapter.items.toMutableList()
        // Items match by navaItems id, so rows whose navaItems is null are never removed.
        val removed = updated.removeAll { it.navaItems?.id == downloadId }
        if (removed) {
            adapter.items = updated
            adapter.notifyDataSetChanged()
        }

        if (!removed) return

        val application = viewModel.getApplication<Application>()
        viewModel.downloadedItems.value = adapter.items.toList()
        viewModel.selectedKeys.remove(downloadId)
        viewModel.selectedItems.remove(downloadId)

        DownloadedNavaViewModel.deleteNava(viewModel, arrayListOf(downloadId))

        ExoUtil.getDownloadManager(application).removeDownload(downloadId)

        // When soundId is set, the suffixed key is passed as well as the plain downloadId.
        if (soundId != null) {
            viewModel.removeDownload("${downloadId}_download_manually")
        }

        viewModel.removeDownload(downloadId)
    }


}
