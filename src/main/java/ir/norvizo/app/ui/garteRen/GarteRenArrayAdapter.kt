/*
 * Supplies the dropdown rows of a spinner from a fixed string array. It reuses the recycled row
 * the spinner passes in and inflates a new one only when none is given. Each row gets a background
 * chosen by its position and shows its divider line on every row but the last. Clicks on a row's
 * text go to a DispatchClickListener built from the row position, the constant 1 and this adapter.
 */
package ir.norvizo.app.ui.garteRen

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SpinnerAdapter
import android.widget.TextView

import androidx.appcompat.widget.AppCompatSpinner
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import app.ui.callbacks2.DispatchClickListener

import ir.norvizo.R
import ir.norvizo.app.utils.hide

class GarteRenArrayAdapter(
    context: Context,
    resource: Int,
    items: Array<String>,
    val spinner: AppCompatSpinner,
    val onItemSelected: (Int) -> Unit
) : android.widget.ArrayAdapter<String>(context, resource, items) , SpinnerAdapter {

    /**
     * Kept so row positions can be compared with the array size; with one item, position 0 is both
     * first and last, so it gets the top background and no divider.
     */
    private val items = items
    private val inflater = LayoutInflater.from(context)

    override fun getDropDownView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {
        // A var so that a freshly inflated row can replace a null recycled view; attachToRoot is
        // false because the spinner adds the row to its parent itself.
        var convertView = convertView
        if (convertView == null) {
            convertView =
                inflater.inflate(R.layout.item_array_adapter_language, parent, false)
        }
        val layout = convertView?.findViewById<View>(R.id.layoutParent) as ConstraintLayout

        // Rounded corners on the first and last rows, flat background in between
        if (position == 0) {
            layout.background = ContextCompat.getDrawable(context, R.drawable.bg_top_array_adapter)

        } else if (position == items.size - 1) {
            layout.background =
                ContextCompat.getDrawable(context, R.drawable.bg_bottom_array_adapter)
        } else {
            layout.background =
                ContextCompat.getDrawable(context, R.drawable.bg_middle_array_adapter)
        }

        val txtOption = convertView?.findViewById<View>(R.id.txtOptionName) as TextView
        txtOption.text = getItem(position)!!
        if (position == items.size - 1) {
            (convertView?.findViewById<View>(R.id.viewLine) as View).hide()
        } else {
            (convertView?.findViewById<View>(R.id.viewLine) as View).visibility = View.VISIBLE
        }
        // Set on every bind, so a recycled row drops the listener that held its old position.
        txtOption.setOnClickListener(DispatchClickListener(position, 1, this))
        return convertView!!
    }
}
