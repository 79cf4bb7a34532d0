/*
 * Defines the callbacks a sound-list row sends back to its host when it is bound, tapped or acted
 * on, plus a hook for saving the row's state.
 */
package ir.norvizo.app.ui.rows

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import ir.norvizo.databinding.ItemSoundsListBinding
import ir.norvizo.domain.model.NavaItem

interface NavaItemClickListener {
    fun onBindItem(position: Int, view: ItemSoundsListBinding, item: NavaItem)
    fun onItemClick(position: Int, view: View, id: String, kind: Int)
    fun onTitleClick(view: View, id: String, s: String?, title: String)
    fun onLikeClick(position: Int, frmLike: FrameLayout, soundId: String)
    fun onEulogistClick(view: View, eulogistId: String?, soundType: String)
    fun onItemAction(position: Int, view: View, id: String, adapterPosition: Int)
    fun saveRowState()
    /**
     * The empty default body lets an implementer such as RowNavaFragment skip this method, so a
     * long press then does nothing.
     */
    fun onItemLongClick(id: String, view: View, position: Int, recyclerView: RecyclerView.Adapter<*>) {}
}
