package ir.norvizo.app.ui.feature

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.listeners.LimitAccessClickListener
import ir.norvizo.R
import ir.norvizo.app.utils.RoundedBottomSheetDialogFragment

/**
 * Shown instead of an action that needs a signed-in user: the login button opens the login
 * screen, the close button only dismisses the sheet.
 */
class LimitAccessBottomSheet : RoundedBottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.limit_access_bottom_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.btnLogin).setOnClickListener(LimitAccessClickListener(this, 0))
        view.findViewById<View>(R.id.btnClose).setOnClickListener(LimitAccessClickListener(this, 1))
    }
}
