/*
 * Handles a click on one row of the followed-people list. It reads the row's notification status
 * and person id and passes them, with the adapter and the row position, to the adapter's
 * itemClickListener.
 */
package ir.norvizo.app.ui.profile.followedEulogists.followedItemFragment

import android.view.View
import ir.norvizo.domain.model.FollowedEulogists

class PersonItemClickListener(
    val adapter: FollowedItemAdapter,
    val position: Int,
    val following: FollowedEulogists.Following
) : View.OnClickListener {
    override fun onClick(view: View) {
        val listener = adapter.itemClickListener
        val personStatus = following.notifStatus
        val personId = following.id

        // The safe call means nothing happens if the adapter has no itemClickListener set.
        listener?.onNotificationClick(personStatus, personId, adapter, position)
    }

}
