package ir.norvizo.app.ui.eulogist.rows

import android.view.View

/** Clicks in a person's rows: item [position] of row [childPosition], or the action of row [position]. */
interface OnPersonRowItemClickListener {
    fun onRowItemClick(position: Int, view: View, childPosition: Int?)
    fun onRowItemAction(view: View, position: Int)
}
