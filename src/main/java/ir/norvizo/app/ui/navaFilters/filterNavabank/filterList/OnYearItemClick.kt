package ir.norvizo.app.ui.navaFilters.filterNavabank.filterList

import android.view.View

/** Click on a year row; position indexes the list the adapter was given. */
interface OnYearItemClick {
    fun onItemClick(view: View, position: Int)
}
