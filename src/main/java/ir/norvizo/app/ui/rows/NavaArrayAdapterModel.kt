package ir.norvizo.app.ui.rows

/**
 * One entry of an item's option menu (AppConstants menus, CustomArrayAdapter): the action id the
 * click handlers switch on, its label and its icon.
 */
data class NavaArrayAdapterModel(val id: Int, val name: String, val icon: Int)
