package ir.norvizo.app.ui.profile.followedEulogists.followedItemFragment

import android.content.Context

/** Taps on a followed person's row; follow and row taps are optional and do nothing unless overridden. */
interface FollowedItemListener {
    fun onNotificationClick(notifStatus: Boolean, personId: String, adapter: FollowedItemAdapter, position: Int)
    fun onFollowClick(context: Context, holder: FollowedItemAdapter.FollowedPersonViewHolder, position: Int, following: ir.norvizo.domain.model.FollowedEulogists.Following) {}
    fun onItemClick(holder: FollowedItemAdapter.FollowedPersonViewHolder, position: Int) {}
}
