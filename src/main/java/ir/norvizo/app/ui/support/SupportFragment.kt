/*
 * Hosts the support screen with a SupportViewModel scoped to this fragment and the layout from
 * getLayoutId. It handles the back button only while its view is alive.
 */
package ir.norvizo.app.ui.support

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import ir.norvizo.R
import ir.norvizo.app.base.BaseFragment
import ir.norvizo.databinding.FragmentSupportBinding

class SupportFragment : BaseFragment<FragmentSupportBinding, SupportViewModel>() {

    override val viewModel: SupportViewModel by viewModels()

    override fun getLayoutId(): Int = R.layout.fragment_support

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // navigateUp returns false when no destination is above this one, and back then
            // finishes this activity together with the activities below it that share its
            // affinity.
            if(!view.findNavController().navigateUp()) {
                requireActivity().finishAffinity()
            }
        }
    }
}
