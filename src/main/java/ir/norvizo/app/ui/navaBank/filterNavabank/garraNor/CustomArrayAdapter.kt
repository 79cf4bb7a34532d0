/*
 * Renders the drop-down rows of an AppCompatSpinner from a fixed array of NavaArrayAdapterModel,
 * while the collapsed spinner uses ArrayAdapter's default simple_spinner_item. Each row gets an
 * icon, a label, a separator line and a background picked by its position. A non-empty type swaps
 * the labels of kind 2 and kind 3 items for wording that depends on the type. Tapping a row first
 * passes the item to callback and then notifies the spinner's current OnItemSelectedListener.
 */
package ir.norvizo.app.ui.navaBank.filterNavabank.garraNor

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.SpinnerAdapter
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import ir.norvizo.R
import ir.norvizo.app.ui.rows.NavaArrayAdapterModel
import ir.norvizo.app.utils.hide

class CustomArrayAdapter(
    context: Context,
    private val items: Array<NavaArrayAdapterModel>,
    private val spinner: AppCompatSpinner,
    private val type: String?,
    private val callback: (Any) -> Unit
) : ArrayAdapter<NavaArrayAdapterModel>(
    context,
    android.R.layout.simple_spinner_item,
    items
), SpinnerAdapter {

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }

    private val inflater: LayoutInflater = LayoutInflater.from(context)


    override fun getDropDownView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {
        // Recycled views keep every earlier setting, so each property below is set on both paths:
        // visible and hidden, text and listeners.
        val view = convertView ?: inflater.inflate(
            R.layout.nava_option_spinner,
            parent,
            false
        )

        val item = items[position]
        val txtOptionName = view.findViewById<TextView>(R.id.txtOptionName)
        val imgIcon = view.findViewById<AppCompatImageView>(R.id.imgIcon)
        val layoutParent = view.findViewById<ConstraintLayout>(R.id.layoutParent)

        imgIcon.setImageResource(item.iconRes)
        txtOptionName.text = getItem(position)?.text
        val viewLine = view.findViewById<View>(R.id.viewLine)
        // The line is made visible again in the else branch because a recycled last row arrives
        // with its line hidden.
        if (position == items.size - 1) {
            viewLine.hide()
        } else {
            viewLine.visibility = View.VISIBLE
        }

        // With a null or empty type, every item keeps its own text. Items whose kind is neither 2
        // nor 3 always keep their text.
        if (!type.isNullOrEmpty()) {
            if (item.kind == 3) {
                val text = when (type) {
                    "nava" -> {
                        "متن نوا"
                    }

                    "lecture" -> {
                        "متن سخنرانی"
                    }

                    "style" -> {
                        "متن سبک"
                    }

                    else -> {
                        "متن قرائت"
                    }
                }
                txtOptionName.text = text
            }
            if (item.kind == 2) {
                val text = when (type) {
                    "nava" -> {
                        "صفحه ذاکر"
                    }

                    "lecture" -> {
                        "صفحه سخنران"
                    }

                    "style" -> {
                        "صفحه سبک"
                    }

                    else -> {
                        "صفحه قاری"
                    }
                }
                txtOptionName.text = text
            }
        }

        // The listener gets fixed arguments, a null parent and view, position 1 and id 0,
        // whichever row was tapped. Only callback receives the actual item.
        layoutParent.setOnClickListener {
            callback(item)
            spinner.onItemSelectedListener?.onItemSelected(
                null,
                null,
                1,
                0
            )

        }

        // Routes taps on the label through the row's handler, so the result is the same whichever
        // part of the row is tapped.
        txtOptionName.setOnClickListener {
            layoutParent.performClick()
        }

        // The branches are checked in order, so with a single item, position 0 gets the top
        // background and the bottom case is never reached. With three items, positions 0, 1 and 2
        // get top, middle and bottom.
        val backgroundResId = when (position) {
            0 -> {
                // First item
                R.drawable.bg_top_array_adapter
            }

            items.size - 1 -> {
                // Last item
                R.drawable.bg_bottom_array_adapter
            }

            else -> {
                R.drawable.bg_middle_array_adapter
            }
        }

        layoutParent.background = ContextCompat.getDrawable(
            context,
            backgroundResId
        )

        return view
    }


}
