package ir.norvizo.app.ui.feature

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.ui.click.ActionClickListener
import com.shawnlin.numberpicker.NumberPicker
import ir.norvizo.R
import ir.norvizo.domain.model.Province

/** Picks one of [items] on a number picker; the button hands the chosen item's id to [onSelected] and closes. */
class DialogPicker(
    val items: List<Province>,
    val title: String,
    val onSelected: (String) -> Unit,
) : DialogFragment() {

    /** The same picker with its own button text, reporting the chosen position. */
    constructor(items: List<Province>, title: String, action: String, onPosition: (Int) -> Unit) :
        this(items, title, { id -> onPosition(items.indexOfFirst { it.id == id }) }) { this.action = action }

    private var action: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dial_picker, container, false).apply {
            findViewById<TextView>(R.id.txtTitle)!!.text = title
            // Values run 1..items.size; the button's action reads items[value - 1].
            val picker = findViewById<NumberPicker>(R.id.numberPicker)!!.apply {
                minValue = 1
                maxValue = items.size
                displayedValues = items.map { it.name }.toTypedArray()
            }
            findViewById<TextView>(R.id.btnTrue)!!.apply {
                action?.let { text = it }
                setOnClickListener(ActionClickListener(7, this@DialogPicker, picker))
            }
        }
}
