/*
 * Shows the activation-code screen for the mobile number passed in the navigation args, and tries
 * to fill the code in automatically from an SMS using the SMS Retriever API. The receiver is
 * registered on the host activity in onCreate and unregistered in onDestroy, so those two calls
 * must stay paired. When a retrieved message arrives, its third line is taken as the code, written
 * into the input and passed straight to the view model's confirmation call.
 */
package ir.norvizo.app.ui.login.activation

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.google.android.gms.auth.api.phone.SmsRetriever
import ir.norvizo.R
import ir.norvizo.app.base.BaseFragment
import ir.norvizo.databinding.ActiveCodeFragmentBinding
import ir.norvizo.services.SmsListener

class ActiveCodeFragment : BaseFragment<ActiveCodeFragmentBinding, ActiveCodeViewModel>() {
    private val navArgs by navArgs<ActiveCodeFragmentArgs>()


    override val viewModel: ActiveCodeViewModel by viewModels()
    override fun getLayoutId(): Int = R.layout.active_code_fragment

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Copies the mobile number into the view model when the fragment attaches, before any view
        // is created.
        viewModel.userNameLiveData.value = navArgs.mobile
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //lets register to read sms so we can enter verification code automatically
        val intentFilter = IntentFilter().apply {
            addAction(SmsRetriever.SMS_RETRIEVED_ACTION)
        }
        // The three-argument overload with an export flag exists only from API 33 (TIRAMISU);
        // older versions use the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireActivity().registerReceiver(smsListener, intentFilter, Context.RECEIVER_EXPORTED)
        } else {
            requireActivity().registerReceiver(smsListener, intentFilter)
        }
    }

    override fun onDestroy() {
        // Must use the same activity that registered the receiver in onCreate, or
        // unregisterReceiver throws.
        requireActivity().unregisterReceiver(smsListener)
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.messageText.text = resources.getString(R.string.send_confirm_code_des, navArgs.mobile)
        // A matching message later arrives as a SMS_RETRIEVED_ACTION broadcast handled by
        // smsListener.
        val sendSmsRetrieverHashTask = SmsRetriever.getClient(requireContext()).startSmsRetriever()
        // The keyboard's send action clicks activeButton and returns true to consume the event;
        // other actions return false.
        binding.codeInput.setOnEditorActionListener { v, actionId, keyEvent ->
            return@setOnEditorActionListener if (actionId == EditorInfo.IME_ACTION_SEND) {
                binding.activeButton.callOnClick()
                true
            } else {
                false
            }
        }
        viewModel.resendEnabledLiveData.observe(viewLifecycleOwner) {
        }

        sendSmsRetrieverHashTask.addOnSuccessListener {}
        sendSmsRetrieverHashTask.addOnFailureListener {}
    }


    private val smsListener: SmsListener = object : SmsListener() {
        override fun onReceive(context: Context, intent: Intent) {
            super.onReceive(context, intent)
            if (intent.action == SmsRetriever.SMS_RETRIEVED_ACTION) {
                val data = intent.extras
                if (data != null) {
                    val str = data.getString(SmsRetriever.EXTRA_SMS_MESSAGE)
                    try {
                        // the verification code is expected on the third line of the message
                        val smsSplitStr = str?.split("\n")
                        // For "Hi\ncode:\n12345" the split yields three parts, so "12345" is
                        // filled in. A message with fewer than three lines throws
                        // IndexOutOfBoundsException, which the catch absorbs, so nothing is
                        // filled.
                        if (smsSplitStr != null && smsSplitStr[2].isNotEmpty()) {
                            fillVerificationCode(smsSplitStr[2])
                        }
                    } catch (ex: Exception) {
                    }
                }
            }
        }
    }

    private fun fillVerificationCode(code: String) {
        // After the code is set, confirmation is sent at once, without waiting for a button press.
        binding.codeInput.setText(code.trim())
        viewModel.sendCodeConfirmation(
            binding.activeButton,
            binding.codeInput
        )
    }


}
