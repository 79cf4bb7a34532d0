/*
 * Used as a function value for a successful row load. It posts the success to loadingState. When
 * showAction is set, it downloads every loaded sound, either through the system DownloadManager
 * into a Nava folder under the public music directory, or through the view model's
 * downloadNavaManually.
 */
package torralio

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.view.View
import ir.norvizo.app.base.Success
import ir.norvizo.app.ui.rows.RowNavaViewModel
import ir.norvizo.app.utils.extentions.showMessage
import ir.norvizo.data.utils.Constant
import ir.norvizo.domain.base.SuccessModel
import java.io.File

class RowNavaDownloadHandler(
    private val viewModel: RowNavaViewModel,
    private val showAction: Boolean,
    private val download: Boolean,
    private val view: View?
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // The cast is unchecked, so any argument that is not a SuccessModel throws
        // ClassCastException.
        with(p1 as SuccessModel<*>) {
            viewModel.loadingState.postValue(Success<Any>(this.value))
            if (showAction)
                viewModel.soundsResult.apply {
                    if (download) {
                        value?.items?.forEach {
                            // This text is both the notification title and the file name. A
                            // missing person gives the text null, so a song named Song is saved as
                            // "null - Song".
                            val fileName = "${it.person?.name} - ${it.name}"
                            val uri =
                                Uri.parse("${Constant.voicesUrl}${it.soundId}.mp3")
                            val saveDir =
                                File(
                                    Environment.getExternalStoragePublicDirectory(
                                        Environment.DIRECTORY_MUSIC
                                    ),
                                    "Nava"
                                )
                            // mkdir creates only the last directory, Nava, which the request below
                            // also targets.
                            if (!saveDir.exists())
                                saveDir.mkdir()

                            val down = DownloadManager.Request(uri)
                                .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
                                .setTitle(fileName)
                                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
                                .setAllowedOverMetered(true)
                                .setAllowedOverRoaming(false)
                                .setDestinationInExternalPublicDir(
                                    Environment.DIRECTORY_MUSIC,
                                    "Nava/$fileName.mp3"
                                )
                            val downloadManager =
                                view?.context?.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                            // Only enqueue is guarded. If it throws, a failure message is shown
                            // instead and the loop goes on with the next item.
                            try {
                                downloadManager.enqueue(down)
                                view.context.showMessage("در حال دانلود", null)
                            } catch (e: Exception) {
                                view.context.showMessage("دانلود انجام نشد", null)
                            }
                        }
                    } else value?.items?.forEach {
                        viewModel.downloadNavaManually(
                            it.id,
                            it.soundId,
                            "${it.person?.name} - ${it.name}"
                        )
                    }
                }

        }
    }
}
