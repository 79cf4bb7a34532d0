/*
 * Builds the dropdown rows for a spinner of NavaArrayAdapterModel entries. Each row shows the
 * entry's icon and name, a divider line hidden only on the last row, and a top, middle or bottom
 * background chosen by position. When kind is non-empty, entries with id 2 or 3 get their model
 * name replaced by a label chosen from kind. Row clicks go to an ActionClickListener built with
 * code 13, this adapter and the entry; spinner and onItemSelected are kept as public properties
 * and are not read inside this class.
 */
package ir.norvizo.app.ui.navaFilters.filterNavabank.garraNor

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
import app.ui.click.ActionClickListener
import ir.norvizo.R
import ir.norvizo.app.ui.rows.NavaArrayAdapterModel
import ir.norvizo.app.utils.hideView

/*
    * Object: CustomArrayAdapter
    * This CustomArrayAdapter is use to handle qoutes drop down
*/
class CustomArrayAdapter(
    context:Context,
    private val items: Array<NavaArrayAdapterModel>,
    val spinner: AppCompatSpinner,
    private val kind: String?,
    val onItemSelected: (Any?) -> Unit) : ArrayAdapter<NavaArrayAdapterModel>(context, android.R.layout.simple_spinner_item, items),
    SpinnerAdapter{
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {

        // A recycled convertView may come from a row that had its divider hidden, so both branches
        // below set the divider's visibility explicitly; dropping the else branch would leave a
        // reused last-row view without its line.
        val view: View = convertView ?: inflater.inflate(R.layout.nava_option_spinner, parent, false)
        val item = items[position]

        val txtOptionName = view.findViewById<TextView>(R.id.txtOptionName)!!
        val imgIcon = view.findViewById<AppCompatImageView>(R.id.imgIcon)!!
        val layoutCoontainer = view.findViewById<ConstraintLayout>(R.id.layoutParent)!!

        val iconId = item.icon
        val id = item.id

        imgIcon.setImageResource(iconId)
        // getItem reads the same array passed to the superclass, so this matches items[position];
        // the kind checks below may overwrite it.
        txtOptionName.text = getItem(position)?.name

        if (position == (items.size -1))
        {
            val viewLine = view.findViewById<View>(R.id.viewLine)!!
            viewLine.hideView()
        }
        else
        {
            view.findViewById<View>(R.id.viewLine)!!.visibility = View.VISIBLE
        }

        // With a null or empty kind, the model names stand; otherwise ids 3 and 2 each map
        // "lecture", "nava" and "style" to their own label, and any other kind to a shared
        // fallback label.
        if (!kind.isNullOrEmpty()){
            if (id == 3){
                when(kind){
                    "lecture" -> txtOptionName.text = "متن سخنرانی"
                    "nava" -> txtOptionName.text = "متن نوا"
                    "style" -> txtOptionName.text = "متن سبک"
                    else -> txtOptionName.text = "متن قرائت"
                }
            }

            if (id == 2){
                when(kind){
                    "lecture" -> txtOptionName.text = "صفحه سخنران"
                    "nava" -> txtOptionName.text = "صفحه ذاکر"
                    "style" -> txtOptionName.text = "صفحه سبک"
                    else -> txtOptionName.text = "صفحه قاری"
                }
            }
        }

        // The label forwards its clicks to the row container
        txtOptionName.setOnClickListener {
            layoutCoontainer.performClick()
        }

        // Selection is reported only through a click on the row container, which closes the
        // dropdown and hands on the entry's id (ActionClickListener 13).
        layoutCoontainer.setOnClickListener(ActionClickListener(13, this, item))

        // With three items, position 0 gets the top background, 1 the middle and 2 the bottom;
        // with a single item, position 0 is also the last, and the top background wins because
        // this check runs first.
        if (position == DEFAULT_POSITION)
        {
            layoutCoontainer.background = ContextCompat.getDrawable(
                context,
                R.drawable.bg_top_array_adapter
            )
        }else if (position == (items.size -1))
        {
            layoutCoontainer.background = ContextCompat.getDrawable(
                context,
                R.drawable.bg_bottom_array_adapter
            )
        }else{
            layoutCoontainer.background = ContextCompat.getDrawable(
                context,
                R.drawable.bg_middle_array_adapter
            )
        }

        return view
    }

    companion object{
        const val DEFAULT_POSITION = 0
    }
}
