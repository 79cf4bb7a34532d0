/*
 * Bottom sheet that sends a support ticket through SupportRequestViewModel. Tapping the title text
 * passes the tapped view and both text fields to submitTicket. The sheet closes as soon as
 * saveResult emits.
 */
package ir.norvizo.app.ui.support.supportRequest

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import ir.norvizo.R
import ir.norvizo.app.base.BaseBottomSheet
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.databinding.SupportRequestBottomSheetBinding

class SupportRequestBottomSheet : BaseBottomSheet<SupportRequestBottomSheetBinding, SupportRequestViewModel>() {

    private val requestViewModel: SupportRequestViewModel by viewModels()

    override fun getLayoutId(): Int = R.layout.support_request_bottom_sheet

    override fun createViewModel(): BaseViewModel {
        return requestViewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model reads the fields' current text at the moment of the tap.
        binding.titleText.setOnClickListener {
            requestViewModel.submitTicket(it, binding.subjectText, binding.descriptionText)
        }
        // Any emitted value dismisses the sheet, whatever it holds; observing on
        // viewLifecycleOwner stops delivery once the view is destroyed.
        requestViewModel.saveResult.observe(viewLifecycleOwner) {
            dismiss()
        }
    }
}
