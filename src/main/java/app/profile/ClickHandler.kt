/*
 * A click listener whose three untyped constructor slots are cast according to kind. Kinds 0 and 1
 * open a DialogPicker over a province list on the activity's fragment manager. Each wires a
 * ProvincePickerCallback of the same kind, so the pick lands in the given UpdateUserModel and
 * TextView. Any other kind replays a row's play button, expands the player panel and schedules a
 * runnable on the main thread.
 */
package app.profile

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.common.BitmapPostRunnable
import ir.norvizo.app.ui.feature.DialogPicker
import ir.norvizo.app.ui.main.MainActivity
import ir.norvizo.app.ui.profile.downloaded.downloadedNava.SoundsListAdapterDownloadedNava
import ir.norvizo.data.networking.requestModel.UpdateUserModel
import ir.norvizo.databinding.ItemSoundsListBinding
import ir.norvizo.domain.model.NavaItem
import ir.norvizo.domain.model.Province

class ClickHandler(
    private val first: Any?,
    private val context: Context,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val provinces = first as List<Province>
                // The context must be a MainActivity; any other Context throws ClassCastException.
                val activity = context as MainActivity
                val model = second as UpdateUserModel?
                val genderTextView = third as TextView
                val dialogFragment = DialogPicker(
                    provinces,
                    "انتخاب جنسیت",
                    ProvincePickerCallback(provinces, model, genderTextView, 0)
                )
                // Both picker kinds show their dialog under the same tag, dialogQuestion.
                dialogFragment.show(activity.supportFragmentManager, "dialogQuestion")
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val provinces = first as List<Province>
                val activity = context as MainActivity
                val model = second as UpdateUserModel?
                val cityText = third as TextView
                val dialogFragment = DialogPicker(
                    provinces,
                    "انتخاب شهر",
                    ProvincePickerCallback(provinces, model, cityText, 1)
                )
                dialogFragment.show(activity.supportFragmentManager, "dialogQuestion")
            }
            else -> {
                val itemSoundsBinding = first as ItemSoundsListBinding
                val item = second as NavaItem
                val downloadNavaAdapter = third as SoundsListAdapterDownloadedNava
                // callOnClick runs the play button's own listener directly, before the panel is
                // expanded.
                itemSoundsBinding.playImage.callOnClick()
                (context as MainActivity).expandPlayerPanel()
                // The runnable is posted 400 ms later, after the panel expansion has already been
                // requested.
                Handler(Looper.getMainLooper()).postDelayed(
                    BitmapPostRunnable(27, item, downloadNavaAdapter),
                    400
                )
            }
        }
    }
}
