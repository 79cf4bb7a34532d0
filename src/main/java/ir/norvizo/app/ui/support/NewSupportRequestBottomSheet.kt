package ir.norvizo.app.ui.support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import ir.norvizo.R
import ir.norvizo.app.utils.RoundedBottomSheetDialogFragment

class NewSupportRequestBottomSheet : RoundedBottomSheetDialogFragment()  {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val btnClose =  view.findViewById<View>(R.id.btnClose)
        btnClose.setOnClickListener {
            dismiss()
        }
        val btnFAQ =  view.findViewById<View>(R.id.btnFAQ)
        btnFAQ.setOnClickListener {
            // Navigation runs before dismiss(), so the nav controller is still reached while the
            // sheet is attached.
            findNavController().navigate(SupportFragmentDirections.supportToFaq())
            dismiss()
        }
        val btnNewRequest =  view.findViewById<View>(R.id.btnNewRequest)
        btnNewRequest.setOnClickListener {
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the dialog fragment adds the returned view itself.
        return inflater.inflate(R.layout.new_support_request_bottom_sheet, container, false)
    }
}
