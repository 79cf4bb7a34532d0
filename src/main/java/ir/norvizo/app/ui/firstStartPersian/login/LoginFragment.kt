package ir.norvizo.app.ui.firstStartPersian.login

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import com.google.android.material.textfield.TextInputLayout
import ir.norvizo.R
import ir.norvizo.app.base.BaseFragment
import ir.norvizo.data.networking.requestModel.RegisterReqModel
import ir.norvizo.databinding.LoginFragmentBinding

class LoginFragment : BaseFragment<LoginFragmentBinding, LoginViewModel>() {

    private val loginViewModel: LoginViewModel by viewModels()
    override fun getViewModel() = loginViewModel
    lateinit var registerReqModel: RegisterReqModel
    override fun getLayoutId(): Int = R.layout.login_fragment
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getBinding().I.setText(getViewModel().mobileText)
        getBinding().I.requestFocus()
        getBinding().I.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                // Running H's listener keeps a single request path, and returning true consumes
                // the send action.
                getBinding().H.callOnClick()
                return@setOnEditorActionListener true
            }
            false
        }

        // registerReqModel is filled from the typed number on each click.
        getBinding().H.setOnClickListener {
            // Every space is removed, so "12 34" is sent as "1234".
            registerReqModel = RegisterReqModel(getBinding().I.text.toString().replace(" ", ""))
            // the input field sits inside its TextInputLayout
            LoginViewModel.loginUser(
                getViewModel(),
                registerReqModel,
                getBinding().I.parent.parent as TextInputLayout
            )
        }

    }

    companion object {
        const val INITIAL_FLAG = 0
    }
}
