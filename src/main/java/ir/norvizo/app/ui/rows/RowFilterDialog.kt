/*
 * Shows a dialog of four radio options for sorting a row. It pre-checks the option matching the
 * filter already in use, and reports the chosen code through callback before closing.
 */
package ir.norvizo.app.ui.rows

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.fragment.app.DialogFragment
import ir.norvizo.R

/**
 * rowPosition is the filter already applied and only pre-checks a button. callback receives
 * 1 to 4, as listed below.
 */
class RowFilterDialog(
    private val rowPosition: Int,
    val callback: (Int) -> Unit
) :
    DialogFragment(){

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The transparent window background leaves only the inflated layout's own shapes visible.
        // The safe calls skip this step if the dialog or its window is missing.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return inflater.inflate(R.layout.row_dial_filter, container, false)
    }

    override fun onResume() {
        super.onResume()

        // The views are looked up and the listeners attached on every resume, not once. Each
        // lookup is nullable, so a missing id just leaves that option inert.
        val btnClose: View? = view?.findViewById(R.id.btnClose)
        val btnMostVisited = view?.findViewById(R.id.btnMostVisited) as RadioButton?
        val btnFavorites = view?.findViewById(R.id.btnFavorites) as RadioButton?
        val btnNewEst = view?.findViewById(R.id.btnNewEst) as RadioButton?
        val btnFresh = view?.findViewById(R.id.btnFresh) as RadioButton?


        btnClose?.setOnClickListener { dismiss() }
        // Each option passes its code to callback before dismiss, so the caller can act on the
        // choice before the dialog goes away.
        btnMostVisited?.setOnClickListener {
            callback(3)
            dismiss()
        }
        btnNewEst?.setOnClickListener {
            callback(1)
            dismiss()
        }
        btnFavorites?.setOnClickListener {
            callback(2)
            dismiss()
        }
        btnFresh?.setOnClickListener {
            callback(4)
            dismiss()
        }
        // 1 = newest, 2 = favorites, 3 = most visited, 4 = fresh
        when(rowPosition){
            // A rowPosition outside 1..4 leaves no button checked.
            3 -> btnMostVisited?.isChecked = true
            1 -> btnNewEst?.isChecked = true
            2 -> btnFavorites?.isChecked = true
            4 -> btnFresh?.isChecked = true
        }
    }
}
