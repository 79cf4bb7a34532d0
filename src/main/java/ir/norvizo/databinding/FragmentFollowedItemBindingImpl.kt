/*
 * Binds a list screen whose RecyclerView shows followed eulogists from a FollowedItemViewModel.
 * setVariable and changes to the observed messages LiveData raise bits in mDirtyFlags and schedule
 * executeBindings. Each time the current event holds a followings list, executeBindings builds a
 * fresh FollowedItemAdapter.
 */
package ir.norvizo.databinding

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import ir.norvizo.app.ui.profile.followedEulogists.followedItemFragment.FollowedItemAdapter
import ir.norvizo.app.ui.profile.followedEulogists.followedItemFragment.FollowedItemViewModel
import ir.norvizo.app.utils.Event
import ir.norvizo.domain.model.FollowedEulogists

class FragmentFollowedItemBindingImpl private constructor(view: View, bindings: Array<Any?>) :
    FragmentFollowedItemBinding(1, view, null)
{
    /**
     * Bit 0x1 means the messages LiveData changed, 0x2 a new view model and 0x4 a full rebind. Any
     * of them triggers the same work in executeBindings.
     */
    var mDirtyFlags: Long = -1

    val followingRv: RecyclerView

    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 2, null, null))

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean
    {
        synchronized(this) { if (mDirtyFlags != 0L) return true }
        return false
    }

    public override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean
    {
        // Local field 0 is the messages LiveData registered in executeBindings; any other field or
        // property id returns false.
        if (localFieldId == 0)
        {
            if (fieldId == 0)
            {
                synchronized(this)
                {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean
    {
        viewModel = variable as FollowedItemViewModel?
        synchronized(this)
        {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(6)
        requestRebind()
        return true
    }

    init
    {
        (bindings[0] as ConstraintLayout).setTag(null)

        followingRv = bindings[1] as RecyclerView
        followingRv.setTag(null)

        setRootTag(view)
        synchronized(this)
        {
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    public override fun executeBindings()
    {
        var mDirtyFlags = 0L
        synchronized(this)
        {
            mDirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }
        val viewModel = viewModel
        // The mask 0x7 covers all three bits, so every pass rebuilds from the current view model.
        if ((mDirtyFlags and 0x7L) != 0L)
        {
            val personItemClickListener = viewModel?.personItemClickListener
            val eulogistsLiveData = viewModel?.messages
            // Registers or swaps the observer for local field 0, so later messages values reach
            // onFieldChange.
            updateLiveDataRegistration(0, eulogistsLiveData)
            val event = eulogistsLiveData?.value as Event<*>?
            // The same LiveData carries the bell's message (a String) after a notification switch: that leaves the list as it is.
            val eulogists = event?.content as? FollowedEulogists

            val view = followingRv
            // With no followings, the RecyclerView keeps whatever adapter it had. Otherwise a new
            // adapter replaces it, and this needs a non-null personItemClickListener.
            if (eulogists?.followings != null)
            {
                val adapter = FollowedItemAdapter()
                adapter.eulogists = eulogists
                adapter.itemClickListener = personItemClickListener!!
                view.adapter = adapter
            }
        }
    }
}
