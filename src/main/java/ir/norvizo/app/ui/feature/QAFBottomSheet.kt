package ir.norvizo.app.ui.feature

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import click.ActionClickListener
import ir.norvizo.R
import ir.norvizo.app.utils.RoundedBottomSheetDialogFragment

/**
 * One question of the FAQ screen: the "title" and "description" arguments are shown as they
 * come; the close button dismisses the sheet.
 */
class QAFBottomSheet : RoundedBottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.qaf_bottom_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.titleText).text = arguments?.getCharSequence("title")
        view.findViewById<TextView>(R.id.descriptionText).text = arguments?.getString("description")
        view.findViewById<View>(R.id.btnClose).setOnClickListener(ActionClickListener(this, 8))
    }
}
