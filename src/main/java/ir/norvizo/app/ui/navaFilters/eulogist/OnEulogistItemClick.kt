package ir.norvizo.app.ui.navaFilters.eulogist

import android.view.View

/** Click on an eulogist row; position indexes the list the adapter was given. */
interface OnEulogistItemClick {
    fun onItemClick(view: View, position: Int)
}
