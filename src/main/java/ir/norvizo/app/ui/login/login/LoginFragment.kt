/*
 * Shows the mobile-number login screen and routes its two sign-in paths. The field is prefilled
 * from the view model's stored number. Both the keyboard's send action and a button tap reach the
 * button's ActionClickListener. The Google row is enabled only where the SDK level and Play
 * services allow it. signIn starts the Google client and hands its result to
 * LoginGoogleResultObserver.
 */
package ir.norvizo.app.ui.login.login

import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import click.ActionClickListener
import ir.norvizo.R
import ir.norvizo.app.base.BaseFragment
import ir.norvizo.app.ui.main.GoogleAuthClient
import ir.norvizo.app.utils.GooglePlayServicesUtil
import ir.norvizo.app.utils.extentions.showToast
import ir.norvizo.app.utils.hideView
import ir.norvizo.data.networking.requestModel.RegisterReqModel
import ir.norvizo.databinding.LoginFragmentBinding
import kotlinx.coroutines.launch

class LoginFragment : BaseFragment<LoginFragmentBinding, LoginViewModel>() {
    private val viewModelDelegate by viewModels<LoginViewModel>()
    lateinit var registerReqModel: RegisterReqModel
    /**
     * Registered in a property initializer because registerForActivityResult must run before the
     * fragment reaches the created state; the grant result is ignored.
     */
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
    ) { }

    /**
     * Returns the viewModels delegate, so the base class and this fragment share one instance that
     * outlives configuration changes.
     */
    override val viewModel get() = viewModelDelegate

    override fun getLayoutId(): Int = R.layout.login_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A local copy that the editor listener below captures.
        val binding = binding
        binding.editText.apply {
            setText(viewModelDelegate.mobileNumber)
            requestFocus()
        }

        // Google sign-in is offered only below SDK 35 and when Play services are available
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            if (GooglePlayServicesUtil.isAvailable(requireContext())) {
                binding.rootLayout.setOnClickListener(LoginSignInClickListener(this))
            } else {
                hideView(binding.rootLayout)
            }
        } else {
            hideView(binding.rootLayout)
        }

        // Add action listener to the EditText
        binding.editText.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(textView: TextView, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    // Reuses the button's listener, so sending from the keyboard and tapping the
                    // button take the same path.
                    binding.button.callOnClick()
                    return true // Consume the event
                }
                return false // Allow other actions to proceed
            }
        })

        binding.button.setOnClickListener(
            ActionClickListener(
                this,
                29
            )
        )

    }

    fun signIn() {
        lifecycleScope.launch {
            // An exception from building the client or from starting sign-in shows a fixed toast
            // instead of crashing.
            try {
                val client = GoogleAuthClient(requireActivity())
                client.signIn(LoginGoogleResultObserver(this@LoginFragment))
            } catch (e: Exception) {
                e.message
                showToast("خطا در ارتباط با سرویس گوگل")
            }
        }
    }

}
