/*
 * Dispatches EditProfileViewModel events by kind. Kind 0 launches an image picker intent, and kind
 * 1 reloads the user from stored JSON after a successful update. Kind 2 reports an HTTP error on
 * loading, and any other value routes an exception through setNoInternet.
 */
package app.profile

import android.content.Intent
import app.errors.setNoInternet
import ir.norvizo.app.base.Error
import ir.norvizo.app.ui.profile.editProfile.EditProfileViewModel
import ir.norvizo.domain.base.HttpError
import ir.norvizo.domain.base.SuccessModel
import ir.norvizo.domain.model.UserModel
import ir.norvizo.domain.model.toUpdateUserModel

class EditProfileCallback(
    private val viewModel: EditProfileViewModel,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val intent = arg as Intent
                // EditProfileFragment.onCreate sets imagePickerLauncher; its result gives imagePath.
                viewModel.imagePickerLauncher?.launch(intent)
            }
            1 -> {
                // The cast only checks the type. The result itself is not read, because the user
                // is rebuilt from preferences.
                arg as SuccessModel<*>
                val preferences = viewModel.preferences
                // If parsing yields null, userModel keeps its old value.
                UserModel().userFromJson(preferences.getUserJson())?.also {
                    viewModel.userModel.setValue(it.toUpdateUserModel())
                }
            }
            2 -> {
                val it = arg as HttpError
                viewModel.loading.setValue(Error<Any>(it.throwable, null))
            }
            else -> {
                val it = arg as Exception
                setNoInternet<Any>(it, viewModel.loading)
            }
        }
    }
}
