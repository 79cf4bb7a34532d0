/*
 * Lists the people in eulogists.followings, showing each one's avatar, name and a bell icon that
 * reflects notifStatus. A tap on the notification button goes to a PersonItemClickListener built
 * from this adapter, the position and the item. Taps on the follow button and on the row go to
 * itemClickListener. When that listener is null, those taps do nothing. eulogists must be set
 * before the list is laid out, since getItemCount reads it.
 */
package ir.norvizo.app.ui.profile.followedEulogists.followedItemFragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import ir.norvizo.R
import ir.norvizo.app.base.BaseViewHolder
import ir.norvizo.app.utils.extentions.setImageWithGlide
import ir.norvizo.databinding.ItemFollowedPersonBinding
import ir.norvizo.domain.model.FollowedEulogists

class FollowedItemAdapter : RecyclerView.Adapter<FollowedItemAdapter.FollowedPersonViewHolder>() {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var eulogists: FollowedEulogists
    var itemClickListener: FollowedItemListener? = null

    override fun getItemCount(): Int {
        // The count comes straight from followings, so changes to that list need a notify call to
        // show.
        return eulogists.followings.size
    }

    override fun onBindViewHolder(holder: FollowedPersonViewHolder, position: Int) {
        val binding = holder.binding
        val following = eulogists.followings[position]
        val ctx = holder.itemView.context
        // Both branches set the icon, so a recycled row never keeps the previous item's bell.
        if (following.notifStatus)
            binding.notificationButton.setImageResource(R.drawable.bell)
        else
            binding.notificationButton.setImageResource(R.drawable.bell_off)
        // The position and item are captured when the row is bound.
        binding.notificationButton.setOnClickListener(PersonItemClickListener(this, position, following))
        binding.personImage.setImageWithGlide(following.avatar, 300)
        binding.nameText.text = following.name
        binding.followButton.setOnClickListener {
            // ctx is the row view's context, handed on with the holder and item.
            itemClickListener?.onFollowClick(ctx, holder, position, following)
        }
        holder.itemView.setOnClickListener {
            itemClickListener?.onItemClick(holder, position)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FollowedPersonViewHolder {
        // attachToParent is false because RecyclerView attaches the row itself; only the root view
        // reaches the holder.
        return FollowedPersonViewHolder(
            DataBindingUtil.inflate<ItemFollowedPersonBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_followed_person,
                parent,
                false
            ).root
        )
    }


    class FollowedPersonViewHolder(itemView: View) :
        BaseViewHolder<ItemFollowedPersonBinding>(itemView)
}
