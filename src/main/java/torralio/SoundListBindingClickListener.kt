/*
 * Routes a sound row click to the clickListener of SoundsListAdapterBase. Kind 0 reports a like on
 * frmLike with the position and item id; any other kind rebinds the item and then fires the root
 * view's click.
 */
package torralio

import android.view.View
import ir.norvizo.app.ui.playListRow.SoundsListAdapterBase
import ir.norvizo.databinding.ItemSoundsListBinding
import ir.norvizo.domain.model.NavaItem

class SoundListBindingClickListener(
    private val adapter: SoundsListAdapterBase,
    private val position: Int,
    private val binding: ItemSoundsListBinding,
    private val item: NavaItem,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(p0: View) {
        when (kind) {
            0 -> {
                adapter.clickListener.onLikeClick(
                    position,
                    binding.frmLike,
                    item.id
                )
            }
            else -> {
                adapter.clickListener.onBindItem(position, binding, item)
                binding.root.performClick()
            }
        }
    }

}
