package ir.norvizo.app.ui.profile.editProfile

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey
import app.ui.callbacks.LambdaDispatcher
import ir.norvizo.R
import ir.norvizo.app.base.BaseFragment
import ir.norvizo.databinding.FragmentEditProfileBinding
import java.io.File

/** Profile edit page; the binding drives its fields and buttons through EditProfileViewModel. */
class EditProfileFragment : BaseFragment<FragmentEditProfileBinding, EditProfileViewModel>() {
    override fun getLayoutId(): Int = R.layout.fragment_edit_profile
    override val viewModel: EditProfileViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // pickImage launches the picker's intent here; the picked image is copied to a cache file,
        // whose path saveProfile uploads, and shown in place of the avatar.
        viewModel.imagePickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val uri = result.data?.data
            if (result.resultCode != Activity.RESULT_OK || uri == null) return@registerForActivityResult
            val file = File(requireContext().cacheDir, "profile.jpg")
            requireContext().contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
            viewModel.imagePath = file.path
            Glide.with(this).load(file).signature(ObjectKey(System.currentTimeMillis())).into(binding.imageView)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back leaves through LambdaDispatcher kind 25: pops this page, or lets the activity handle it.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            isEnabled = false
            LambdaDispatcher(view, this@EditProfileFragment, 25).invoke(null)
        }
    }
}
