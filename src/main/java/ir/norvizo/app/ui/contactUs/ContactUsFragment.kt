/*
 * Shows the contact-us screen. Both the system back gesture and the image tap lead to the home
 * destination, since the image calls the dispatcher that runs the registered callback. One section
 * is visible only inside a fixed time window and only while a stored preference flag is false. The
 * button counts taps and records when the last one happened.
 */
package ir.norvizo.app.ui.contactUs

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import ir.norvizo.R
import ir.norvizo.app.base.BaseFragment
import ir.norvizo.app.utils.hide
import ir.norvizo.app.utils.show
import ir.norvizo.databinding.FragmentContactUsBinding
import java.text.SimpleDateFormat

class ContactUsFragment : BaseFragment<FragmentContactUsBinding, ContactUsViewModel>() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    var retryCount = 0
    var lastSubmitTime = 0L

    override fun getLayoutId(): Int {
        return R.layout.fragment_contact_us
    }

    val viewModelLazy: ContactUsViewModel by viewModels()

    override val viewModel get() = viewModelLazy

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed. While
        // it is active, it replaces the default back behaviour.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            view.findNavController().navigate(R.id.action_contactUsFragment_to_homeFragment)
        }

        binding.imageView.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        val startCurseTime = SimpleDateFormat("yyyy.MM.dd HH:mm").parse("2023.04.07 18:30")

        val endCurseTime = SimpleDateFormat("yyyy.MM.dd HH:mm").parse("2023.04.10 18:30")

        // Adding 1 ms excludes the start instant, and `until` excludes the end, so the section can
        // show only strictly between the two times.
        val starTime = startCurseTime.time + 1

        val lastTime = endCurseTime.time

        // The code section is offered only within a fixed period and until it has been enabled
        if (System.currentTimeMillis() in starTime until lastTime) {
            // When the key is missing, the default false keeps the section visible inside the
            // window.
            if (viewModelLazy.preferences.preferences
                    .getBoolean("isEnablePublicDirDownload", false)
            )
                binding.layout.hide()
            else
                binding.layout.show()
        } else
            binding.layout.hide()

        // Each tap increments the counter and stores the current wall-clock time in milliseconds.
        binding.button.setOnClickListener {
            retryCount++
            lastSubmitTime = System.currentTimeMillis()
        }
    }
}
