/*
 * Forwards a click on one sound row to the footer adapter's meetingFragment, choosing the action
 * by the kind code fixed at construction: 0 reports a like, and any other value rebinds the row.
 */
package torralio

import android.view.View
import ir.norvizo.app.ui.rows.SoundsListAdapterWithFooter
import ir.norvizo.databinding.ItemSoundsListBinding
import ir.norvizo.domain.model.NavaItem

class FooterSoundListBindingClickListener(
    private val footerAdapter: SoundsListAdapterWithFooter,
    private val position: Int,
    private val binding: ItemSoundsListBinding,
    private val item: NavaItem,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(p0: View) {

        when (kind) {
            0-> {
                footerAdapter.meetingFragment.onLikeClick(
                    position,
                    binding.likeFrame,
                    item.id
                )
            }
            else -> {
                footerAdapter.meetingFragment.onBindItem(position, binding, item)
                // Fires the root view's own click after the rebind, so the listener on the root
                // runs with fresh data.
                binding.root.performClick()
            }
        }

    }

}
