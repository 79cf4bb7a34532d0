/*
 * Shows the activation-code screen for a phone number passed in by navigation, and submits a code
 * that is either typed by the user or filled in from an incoming SMS. When the view is created, an
 * SMS Retriever client is started. A receiver registered in onCreate and unregistered in onDestroy
 * takes the third line of the retrieved message and passes it to fillCodeAndSubmit, which writes
 * it into the field and asks the view model to confirm it. When the view model reports Success,
 * the hosting MainActivity shows its confirm-code page and hides the activation page.
 */
package ir.norvizo.app.ui.firstStartPersian.activation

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
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.app.base.Success
import ir.norvizo.app.ui.main.MainActivity
import ir.norvizo.app.utils.extentions.findActivity
import ir.norvizo.databinding.ActiveCodeFragmentBinding
import ir.norvizo.services.SmsListener

class ActiveCodeFragment : BaseFragment<ActiveCodeFragmentBinding, ActiveCodeViewModel>() {
    private val viewModel by viewModels<ActiveCodeViewModel>()
    private val navArgs: ActiveCodeFragmentArgs by navArgs()
    override fun getLayoutId(): Int = R.layout.active_code_fragment
    override fun provideViewModel(): BaseViewModel = viewModel

    companion object {

        /**
         * Puts the trimmed text into the field before calling sendCodeConfirmation with that same
         * field and the register button.
         */
        fun fillCodeAndSubmit(activeCodeFragment: ActiveCodeFragment, message: String) {
            val binding = activeCodeFragment.binding as ActiveCodeFragmentBinding
            binding.editTxtActiveCode.setText(message.trim())

            activeCodeFragment.viewModel.sendCodeConfirmation(
                (activeCodeFragment.binding as ActiveCodeFragmentBinding).btnReg,
                (activeCodeFragment.binding as ActiveCodeFragmentBinding).editTxtActiveCode
            )
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The number is set on attach, before any view exists, so the view model holds it before
        // the user can submit.
        viewModel.phoneNumber.value = navArgs.Mobile
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val intentFilter = IntentFilter().apply {
            addAction(SmsRetriever.SMS_RETRIEVED_ACTION)
        }
        // From API 33, RECEIVER_NOT_EXPORTED is passed so the receiver does not accept broadcasts
        // sent by other apps.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireActivity().registerReceiver(
                smsListener,
                intentFilter,
                Context.RECEIVER_NOT_EXPORTED
            )
        } else {
            requireActivity().registerReceiver(smsListener, intentFilter)
        }
    }

    override fun onDestroy() {
        // The activity can be null at this point, in which case unregistering is skipped.
        activity?.unregisterReceiver(smsListener)
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = this.binding as ActiveCodeFragmentBinding
        binding.atvSendConfirmActiveCode.text =
            getString(R.string.send_confirm_code_des, navArgs.Mobile)

        // The retriever waits for a matching SMS for a limited time. Both callbacks are empty, so
        // if it fails to start, the user can still type the code manually.
        val client = SmsRetriever.getClient(requireContext())
        client.startSmsRetriever()
            .addOnSuccessListener {
                /* Successfully started retriever, expect broadcast intent */
            }
            .addOnFailureListener { /* Failure to start the retriever is ignored */ }

        (this.binding as ActiveCodeFragmentBinding).editTxtActiveCode.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                (this.binding as ActiveCodeFragmentBinding).btnReg.callOnClick()
                // Returning true marks the Send action as handled, and any other action returns
                // false and gets default handling.
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        (viewModel as ActiveCodeViewModel).confirmResult.observe(viewLifecycleOwner) {
            // Only a Success result switches the pages, and any other result leaves their
            // visibility unchanged.
            if (it is Success) {
                ((context?.findActivity() as MainActivity?)?.binding?.RConfirmCodeFragPage)?.visibility =
                    View.VISIBLE
                ((context?.findActivity() as MainActivity?)?.binding?.RActiveCodeFragPage)?.visibility =
                    View.GONE
            }
        }
    }

    private val smsListener: SmsListener = object : SmsListener() {
        override fun onReceive(context: Context, intent: Intent) {
            super.onReceive(context, intent)
            if (intent.action == SmsRetriever.SMS_RETRIEVED_ACTION) {
                val extras = intent.extras
                try {
                    var message: String? = null
                    // the code is expected on the third line of the SMS
                    val lines: List<String>? =
                        extras?.getString(SmsRetriever.EXTRA_SMS_MESSAGE)?.split("\n")
                    lines?.let {
                        // For a message "Hi\nCode:\n12345", the split yields three lines and
                        // "12345" is submitted. With fewer than three lines, indexing throws and
                        // the catch below swallows it. An empty third line leaves message null, so
                        // nothing is submitted.
                        if (it[2].isNotEmpty()) {
                            message = it[2]
                        }
                    }
                    message?.let { fillCodeAndSubmit(this@ActiveCodeFragment, it) }
                } catch (ex: java.lang.Exception) {
                    // messages without a third line are ignored
                }
            }
        }
    }
}
