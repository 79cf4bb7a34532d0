/*
 * Handles a successful avatar upload. Kind 0 stores the response text as the avatar of the pending
 * UpdateUserModel and then calls updateUser. Any other kind publishes the raw body, the view and
 * the status code to loading.
 */
package app.profile

import android.view.View
import ir.norvizo.app.base.Success
import ir.norvizo.app.ui.profile.editProfile.EditProfileViewModel
import ir.norvizo.data.networking.requestModel.UpdateUserModel
import ir.norvizo.domain.base.SuccessModel
import okhttp3.ResponseBody

class EditProfileAvatarCallback(
    private val viewModel: EditProfileViewModel,
    private val view: View,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(o: Any?) {
        val item = o as SuccessModel<*>
        when (kind) {
            0 -> {
                val body = item.value as ResponseBody?
                val avatar = body?.bytes()?.let { String(it) }
                (viewModel.userModel.value as UpdateUserModel?)?.avatar = avatar!!
                viewModel.updateUser(view)
            }
            else -> viewModel.loading.setValue(
                Success<Any>(item.value as ResponseBody?, view, item.statusCode)
            )
        }
    }
}
