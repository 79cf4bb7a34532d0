/*
 * Backs a language spinner: getDropDownView inflates or reuses a row layout, gives it a background
 * by position so the first and last rows get distinct top and bottom drawables, shows the language
 * text, hides the divider on the last row, and routes text clicks to a DispatchClickListener built
 * with the row position and this adapter.
 */
package ir.norvizo.app.ui.main

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.SpinnerAdapter
import android.widget.TextView

import androidx.appcompat.widget.AppCompatSpinner
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import app.ui.callbacks2.DispatchClickListener
import ir.norvizo.R
import ir.norvizo.app.utils.hideView

class LanguageArrayAdapter (activity: MainActivity, val languages: Array<String>,
                            val spinner: AppCompatSpinner,
                            val listener: LanguageSwitchHandler)
    : ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, languages), SpinnerAdapter {
    private val inflater:LayoutInflater

    init {
        inflater = LayoutInflater.from(activity)
    }


    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View
        if (convertView == null) {
            view = inflater.inflate(
                R.layout.item_array_adapter_language, parent,
                false
            )
        } else
            view = convertView


        val layoutParent = view.findViewById<ConstraintLayout>(R.id.layoutParent)

        // The first branch wins, so with a single language, position 0 is also the last row and
        // still takes the top background.
        if (position == 0)

            layoutParent.background =
                ContextCompat.getDrawable(context, R.drawable.bg_top_array_adapter)

        else if (position == languages.size - 1)

            layoutParent.background =
                ContextCompat.getDrawable(context, R.drawable.bg_bottom_array_adapter)

        else

            layoutParent.background =
                ContextCompat.getDrawable(context, R.drawable.bg_middle_array_adapter)


        val txtOptionName = view.findViewById<TextView>(R.id.txtOptionName)
        txtOptionName.text = getItem(position)!!

        // The divider is set in both branches because a reused view may come from a former last
        // row whose divider was hidden.
        if (position == languages.size - 1)
            hideView(view.findViewById(R.id.viewLine))
        else
            view.findViewById<View>(R.id.viewLine).visibility = View.VISIBLE

        txtOptionName.setOnClickListener(DispatchClickListener(position, 4, this))

        return view
    }
}
