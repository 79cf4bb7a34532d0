/*
 * Handles a tap on a downloaded-list row in one of two ways, chosen by downloadedState: confirm
 * and then delete, or start a manual download. Both branches reach the view model by casting the
 * adapter's downloadedNavaProcess to DownloadedNavaViewModelProcess, and that cast throws if the
 * adapter holds another type. A row with no item or no item id is ignored.
 */
package profile.downloaded

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.dialog.DialogDismissAction
import ir.norvizo.app.ui.feature.DialogQuestion
import ir.norvizo.app.ui.main.MainActivity
import ir.norvizo.app.ui.profile.downloaded.downloadedNava.DownloadedNavaViewModelProcess
import ir.norvizo.app.ui.profile.downloaded.downloadedNava.SoundsListAdapterDownloadedNava
import ir.norvizo.app.utils.extentions.findActivity
import ir.norvizo.domain.model.NavaItem
import kotlin.jvm.internal.Ref

class DownloadedItemClickListener(
    private val item: NavaItem?,
    private val downloadedState: Boolean,
    private val adapter: SoundsListAdapterDownloadedNava,
    position: Int,
    private val holder: RecyclerView.ViewHolder
) : View.OnClickListener {
    override fun onClick(v: View) {
        val model = adapter.downloadedNavaProcess

        val selectedItems = item ?: return
        val id = selectedItems.id ?: return

        if (downloadedState) {
            // 1 ▸ Confirm & delete
            val soundId = selectedItems.soundId
            val viewModel = (model as DownloadedNavaViewModelProcess).viewModel
            // Any host activity other than MainActivity throws ClassCastException here.
            val activity = holder.itemView.context.findActivity() as MainActivity
            // The Ref starts empty so both dialog actions can hold it before the dialog exists. It
            // is filled just before show.
            val questionDialog = Ref.ObjectRef<DialogQuestion>()
            val onYes = DownloadDeleteAction(
                questionDialog = questionDialog,            // filled below
                adapter = adapter,
                downloadId = id,
                viewModel = viewModel,
                soundId = soundId
            )

            val onNo = DialogDismissAction(questionDialog, 5)
            val question = DialogQuestion(
                action          = "بله",
                cancel          = "انصراف",
                message         = "آیااز حذف این نوا مطمئن هستید؟",
                onActionClick   = onYes,
                onCancelClick  = onNo
            )

                
            questionDialog.element   = question
            question.show(activity.supportFragmentManager, "dialogQuestion")


        } else {
            // 2 ▸ Start manual download
            val soundId = selectedItems.soundId
            // Example: person name "A" and item name "B" give "A - B", while a missing person
            // gives " - B".
            val fullName = "${selectedItems.person?.name ?: ""} - ${selectedItems.name}"
            val viewModel = (model as DownloadedNavaViewModelProcess).viewModel

            // The literal text "null" is rejected as well as null and blank values, so such an id
            // starts no download.
            if (!soundId.isNullOrBlank() && soundId != "null") {                viewModel.selectedKeys.remove(id)
                viewModel.selectedItems.remove(id)
                viewModel.downloadNavaManually(id, soundId, fullName)
            }
        }
    }
}
