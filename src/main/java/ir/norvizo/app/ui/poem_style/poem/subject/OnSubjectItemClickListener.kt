package ir.norvizo.app.ui.poem_style.poem.subject

import android.view.View

/** Tap on a sub-subject: its index inside the group and the group's index. */
interface OnSubjectItemClickListener {
    fun onSubjectItemClick(view: View, itemPosition: Int, parentPosition: Int)
}
