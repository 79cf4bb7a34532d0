/*
 * Forwards a click on a sound row in the footer list to the adapter's meetingFragment, together
 * with the footerPosition stored before this click.
 */
package torralio

import android.view.View
import ir.norvizo.app.ui.rows.SoundsListAdapterWithFooter
import ir.norvizo.domain.model.NavaItem

class FooterSoundListClickListener(
    private val footerAdapter: SoundsListAdapterWithFooter,
    private val position: Int,
    private val holder: SoundsListAdapterWithFooter.SoundListViewHolder,
    private val item: NavaItem,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(p0: View) {
        when (kind) {
            0 ->
                footerAdapter.meetingFragment.apply {
                    onItemClick(position, holder.itemView, item.id, footerAdapter.footerPosition)
                    saveRowState()
                    // This runs after onItemClick and saveRowState, so both still see the old
                    // position. Any kind other than 0 leaves footerPosition unchanged.
                    footerAdapter.footerPosition = position
                }
            else ->   footerAdapter.meetingFragment.onItemAction(position, holder.itemView, item.id, footerAdapter.footerPosition)
        }
    }

}
