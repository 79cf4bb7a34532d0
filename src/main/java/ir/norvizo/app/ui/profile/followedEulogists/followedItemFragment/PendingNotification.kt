package ir.norvizo.app.ui.profile.followedEulogists.followedItemFragment

import androidx.lifecycle.Observer
import ir.norvizo.app.base.Success
import ir.norvizo.app.utils.Event

/**
 * Watches loadingState after a bell tap. On success the row's bell is flipped and a message names
 * the content type whose notifications were turned on or off.
 */
class PendingNotification(
    private val filterTypeName: String,
    private val notifStatus: Boolean,
    private val personId: String,
    private val viewModel: FollowedItemViewModel,
    private val adapter: FollowedItemAdapter,
    private val position: Int,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        if (value !is Success<*>) return
        adapter.eulogists.followings.getOrNull(position)?.takeIf { it.id == personId }?.notifStatus = !notifStatus
        adapter.notifyItemChanged(position)
        viewModel.messages.value = Event("اعلان $filterTypeName " + if (notifStatus) "غیرفعال شد" else "فعال شد")
    }
}
