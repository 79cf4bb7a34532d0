/*
 * Shows a rounded bottom sheet of support choices. onCreateView inflates its layout, and
 * onViewCreated then wires the three buttons on the view that now exists. Every button gets a
 * SupportSheetClickListener that holds this sheet and an index, and the index picks the action.
 */
package ir.norvizo.app.ui.support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ir.norvizo.R
import support.SupportSheetClickListener
import ir.norvizo.app.utils.RoundedBottomSheetDialogFragment

class NewSupportRequestBottomSheet : RoundedBottomSheetDialogFragment()  {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The index 0 here, like 1 and 2 below, is all that tells the three listeners apart, so
        // changing the numbers changes which action each button runs.
        view.findViewById<View>(R.id.btnClose).setOnClickListener(SupportSheetClickListener(this, 0))
        // The FAQ button dismisses the sheet, then opens the FAQ screen.
        view.findViewById<View>(R.id.btnFAQ).setOnClickListener(SupportSheetClickListener(this, 1))
        // A new request opens the support request sheet.
        view.findViewById<View>(R.id.btnNewRequest).setOnClickListener(SupportSheetClickListener(this, 2))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passing false leaves attaching the returned view to the fragment machinery; the view is
        // not added to container here.
        return inflater.inflate(R.layout.new_support_request_bottom_sheet, container, false)
    }
}
