/*
 * First-run language screen, although its button always leads to the Persian intro. Tapping the
 * button navigates there and then stores DEFAULT_VALUE under "ViewModeSetting". The back button
 * closes the whole activity instead of returning to an earlier destination.
 */
package ir.norvizo.app.ui.firstStart.selectLanguage

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.viewModels
import ir.norvizo.R
import ir.norvizo.app.base.BaseFragment
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.data.sharedPreferences.SharedPreferences
import org.koin.android.ext.android.inject

class SelectLanguageFragment : BaseFragment() {
    private val viewModel: SelectLanguageViewModel by viewModels()
    override fun provideViewModel(): BaseViewModel = viewModel
    override fun layoutRes(): Int = R.layout.select_language_fragment

    private val sharedPreferences: SharedPreferences by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<AppCompatImageView>(R.id.btnSelectLang)
            .setOnClickListener {
                // The also block runs whenever findNavControllerSafety() returns a controller,
                // because navigate returns Unit and is never null. The preference write is skipped
                // only when no controller is found. The language list in SelectLanguageViewModel
                // is not read here.
                findNavControllerSafety()?.navigate(R.id.action_selectLanguageFragment_to_introFragmentPersian)
                    ?.also {
                        sharedPreferences.putInt("ViewModeSetting", DEFAULT_VALUE)
                    }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val callback: OnBackPressedCallback =
            object : OnBackPressedCallback(true /* enabled by default */) {
                override fun handleOnBackPressed() {
                    requireActivity().finish()
                }
            }
        // Passing the fragment as lifecycle owner removes the callback when the fragment is
        // destroyed, so other screens keep normal back behaviour.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            callback
        )
    }


    companion object {
        /**
         * Written under "ViewModeSetting" after a successful navigate call.
         */
        const val DEFAULT_VALUE = 0
    }


}
