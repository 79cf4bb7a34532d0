/*
 * A callback for an item click that passes the item's id, its FrameLayout view and a type string.
 */
package ir.norvizo.app.ui.noteBooks.userNoteBookItems

import android.widget.FrameLayout

interface NavaItemClickListener {
    fun onItemClick(
        id: Int,
        view: FrameLayout,
        type: String
    )
}
