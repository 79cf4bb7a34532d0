/*
 * Shows the about-us layout and routes text taps and the first back press to shared handlers.
 */
package ir.norvizo.app.ui.aboutUs

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import app.navigation.listeners.NavigationClickListener
import app.ui.callbacks.LambdaDispatcher
import ir.norvizo.R
import ir.norvizo.app.base.BaseFragment
import ir.norvizo.databinding.FragmentAboutUsBinding

/** About-us page; taps on its text count towards creator mode (NavigationClickListener kind 0). */
class AboutUsFragment : BaseFragment<FragmentAboutUsBinding, AboutUsViewModel>() {
    override fun getLayoutId(): Int = R.layout.fragment_about_us
    override val viewModel: AboutUsViewModel by viewModels()
    var lastTapTime = 0L
    var tapCount = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.textView.setOnClickListener(NavigationClickListener(0, this))
        // The callback is registered against the view's lifecycle, so it goes away with the view;
        // it disables itself first, so it handles one back press and later ones reach the next
        // callback or the activity's default.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            isEnabled = false
            LambdaDispatcher(view, this@AboutUsFragment, 23).invoke(null)
        }
    }
}
