package ir.norvizo.app.ui.profile.downloaded.downloadedNava

import android.view.View
import app.ui.dialog.DialogDismissAction
import ir.norvizo.app.ui.feature.DialogQuestion
import ir.norvizo.app.ui.main.MainActivity
import ir.norvizo.app.utils.extentions.findActivity
import kotlin.jvm.internal.Ref

/** What the downloaded list asks of its view model: deleting a downloaded playlist. */
interface DownloadedNavaProcess {
    fun deletePlayList(slug: String, adapter: SoundsListAdapterDownloadedNava)
    fun onDeletePlayListClick(slug: String?, view: View, adapter: SoundsListAdapterDownloadedNava)
}

/** The view model's process: asks before a playlist is deleted. */
abstract class DownloadedNavaViewModelProcess(val viewModel: DownloadedNavaViewModel) : DownloadedNavaProcess {
    override fun onDeletePlayListClick(slug: String?, view: View, adapter: SoundsListAdapterDownloadedNava) {
        val dialog = Ref.ObjectRef<DialogQuestion?>()
        dialog.element = DialogQuestion("بله", "انصراف", "آیا از حذف این لیست مطمئن هستید؟",
            DeletePlayListConfirm(dialog, slug, viewModel, adapter), DialogDismissAction(dialog, 5))
        dialog.element!!.show((view.context.findActivity() as MainActivity).supportFragmentManager, "dialogQuestion")
    }
}
