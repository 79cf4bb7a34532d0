/*
 * On a click, clears the shared current song list and sets its index to -1, then fires the row's
 * play image click. It then reports the row to the fragment's onItemAction with its position,
 * view, item id and the adapter's currently selected position.
 */
package sounds

import android.view.View

import ir.norvizo.app.ui.poem_style.style.styleList.StyleListAdapter
import ir.norvizo.app.utils.AppConstantsCurrentIndex
import ir.norvizo.app.utils.AppConstantsCurrentSongs
import ir.norvizo.databinding.ItemSoundsListBinding
import ir.norvizo.domain.model.NavaItem

import java.util.ArrayList

class StyleLikeClickListener(
    val binding: ItemSoundsListBinding,
    val adapter: StyleListAdapter,
    val position: Int,
    val viewHolder: StyleListAdapter.SoundListViewHolder,
    val item: NavaItem
) : View.OnClickListener {
    override fun onClick(v: View) {
        AppConstantsCurrentSongs = ArrayList()
        AppConstantsCurrentIndex = -1
        binding.playImage.callOnClick()
        adapter.fragment.onItemAction(
            position,
            viewHolder.itemView,
            item.id,
            adapter.selectedPosition
        )
    }
}
