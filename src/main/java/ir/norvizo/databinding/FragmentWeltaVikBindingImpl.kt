/*
 * Binds a screen with a toolbar, a pager and tabs, whose one bound action is opening search from
 * txtSubject. Views come from a seven-slot array, and most of them are handed to the superclass.
 * The listener is attached on a full rebind; when clicked, it checks that a WeltaVikViewModel has
 * been set before navigating.
 */
package ir.norvizo.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.navigation.Navigation
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout

import ir.norvizo.R
import ir.norvizo.app.ui.weltaVik.WeltaVikViewModel
import ir.norvizo.generated.callback.OnClickListener

class FragmentWeltaVikBindingImpl private constructor(view: View, bindings: Array<Any?>) :
    FragmentWeltaVikBinding(view, bindings[3] as AppCompatImageButton?, bindings[4] as AppCompatImageView?, bindings[5] as ViewPager2?, bindings[1] as TextView?, bindings[6] as TabLayout?),
    OnClickListener.Listener
{
    // Bit 0x1 marks a new view model and 0x2 a full rebind; only 0x2 affects the views.
    var mDirtyFlags: Long = -1

    val mCallback1: OnClickListener

    // The root is at slot 0 and slots 2 to 6 come from sViewsWithIds. The superclass receives
    // slots 1 and 3 to 6.
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 7, null, sViewsWithIds))

    init
    {
        // mapped by id but not kept
        val layoutToolbar = bindings[2] as ConstraintLayout?

        (bindings[0] as ConstraintLayout).setTag(null)
        // txtSubject, at index 1, is the only tagged child. It carries the single click callback.
        txtSubject.setTag(null)
        setRootTag(view)
        mCallback1 = OnClickListener(this, 1)
        synchronized(this)
        {
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L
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
        return false
    }

    companion object
    {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init
        {
            sViewsWithIds.put(R.id.layoutToolbar, 2)
            sViewsWithIds.put(R.id.btnDrawerMenu, 3)
            sViewsWithIds.put(R.id.navaLogo, 4)
            sViewsWithIds.put(R.id.pager, 5)
            sViewsWithIds.put(R.id.tabPages, 6)
        }
    }

    // Any variableId is accepted and the value is cast. The pass it schedules changes nothing
    // visible, since executeBindings tests only 0x2.
    override fun setVariable(variableId: Int, variable: Any?): Boolean
    {
        mViewModel = variable as WeltaVikViewModel?
        synchronized(this)
        {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(6)
        requestRebind()
        return true
    }

    public override fun executeBindings()
    {
        var mDirtyFlags = 0L
        synchronized(this)
        {
            mDirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }
        // The listener is attached on the first pass and after invalidateAll only.
        if ((mDirtyFlags and 0x2L) != 0L)
        {
            txtSubject.setOnClickListener(mCallback1)
        }
    }

    override fun _internalCallbackOnClick(callbackId: Int, sourceView: View)
    {
        // The callback id is ignored because there is only one listener. The click navigates to
        // searchFragment with a bundle whose "type" is "nava"; with no view model set, the click
        // is dropped.
        if (mViewModel != null)
        {
            Navigation.findNavController(sourceView).navigate(R.id.searchFragment, bundleOf(Pair("type", "nava")), null)
        }
    }
}
