package ir.norvizo.app.ui.profile.editProfile

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import app.ui.callbacks.LambdaDispatcher
import ir.norvizo.R
import ir.norvizo.app.base.BaseFragment
import ir.norvizo.databinding.FragmentEditProfileBinding

/** Profile edit page; the binding drives its fields and buttons through EditProfileViewModel. */
class EditProfileFragment : BaseFragment<FragmentEditProfileBinding, EditProfileViewModel>() {
    override fun getLayoutId(): Int = R.layout.fragment_edit_profile
    override val viewModel: EditProfileViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back leaves through LambdaDispatcher kind 25: pops this page, or lets the activity handle it.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            isEnabled = false
            LambdaDispatcher(view, this@EditProfileFragment, 25).invoke(null)
        }
    }
}
