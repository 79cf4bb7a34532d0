/*
 * Shows the FAQ screen from fragment_faq; the base class handles the binding and view model. This
 * fragment only replaces the back action with a pop of the navigation back stack.
 */
package ir.norvizo.app.ui.faq

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import ir.norvizo.R
import ir.norvizo.app.base.BaseFragment
import ir.norvizo.databinding.FragmentFaqBinding

class FaqFragment : BaseFragment<FragmentFaqBinding, FaqViewModel>() {
    override fun getLayoutId(): Int = R.layout.fragment_faq
    override val viewModel: FaqViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback is tied to the view lifecycle, so it goes away with the view. Disabling it
        // first lets any later back press reach other handlers instead of running this one again.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            isEnabled = false
            view.findNavController().popBackStack()
        }
    }
}
