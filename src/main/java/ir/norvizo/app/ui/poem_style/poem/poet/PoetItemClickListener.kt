package ir.norvizo.app.ui.poem_style.poem.poet

import android.view.View

/** Tap on a poet row; position indexes the list the adapter shows. */
interface PoetItemClickListener {
    fun onPoetItemClick(view: View, position: Int)
}
