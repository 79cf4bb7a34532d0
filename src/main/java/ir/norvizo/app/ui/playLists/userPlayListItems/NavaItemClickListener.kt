/*
 * Callback contract for sound list rows. One method reports a row tap with its container and data
 * id; the other reports an action on an item, along with a horizontal position and the adapter
 * that holds it.
 */
package ir.norvizo.app.ui.playLists.userPlayListItems

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import ir.norvizo.app.ui.playListRow.SoundsListAdapterBase

interface NavaItemClickListener {
    fun onSoundItemClick(position: Int, linearLayout: FrameLayout, dataId: String)
    fun onItemAction(position: String, itemId: View, posX: Int, adapter: RecyclerView.Adapter<SoundsListAdapterBase.SoundListViewHolder>)
}
