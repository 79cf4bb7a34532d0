package app.main

import android.view.View

/** Opens the given view's popup (the language spinner in the drawer header) by clicking it. */
class ReportNavaClickListener(val target: View, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        target.performClick()
    }
}
