/*
 * Binds the Nava bank layout to NavaBankViewModel and wires one click handler on the header image.
 * Construction maps the views, clears binding tags, sets dirty bit 0x2 and requests a rebind.
 * executeBindings then takes and clears the dirty bits and attaches the listener when 0x2 is set.
 * Clicks come back through _internalCallbackOnClick, which opens the search screen only while a
 * view model is set.
 */
package ir.norvizo.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.navigation.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import ir.norvizo.R
import ir.norvizo.app.ui.navaBank.navaBank.NavaBankViewModel
import ir.norvizo.generated.callback.OnClickListener

public class NavaBankFragmentBindingImpl : NavaBankFragmentBinding,
        OnClickListener.Listener {
    /**
     * Bit 0x1 means the view model changed and bit 0x2 means listeners need attaching; the
     * constructor replaces the -1 start value with 0x2.
     */
    var mDirtyFlags: Long = -1

    val mCallback5: View.OnClickListener

    /**
     * mapBindings fills 7 slots: slots 2 to 6 come from sViewsWithIds, slot 0 is the root
     * CoordinatorLayout and slot 1 is a view found by its tag.
     */
    public constructor(component:DataBindingComponent, root:View): this(component, root, ViewDataBinding.mapBindings(component, root, 7, null, sViewsWithIds))
    private constructor(component:DataBindingComponent, root:View, bindings:Array<Any?>) : super(component, root,
    0, bindings[2] as AppBarLayout?, bindings[4] as AppCompatImageView?,
            bindings[1] as AppCompatImageView?, bindings[3] as AppCompatImageView?,
            bindings[6] as ViewPager2?, bindings[5] as TabLayout?) {
        (bindings[0] as CoordinatorLayout).setTag(null)
        headerImage.setTag(null)
        setRootTag(root)
        // Flag 1 is handed back to _internalCallbackOnClick, which ignores it because this is the
        // only handler.
        mCallback5 = OnClickListener(this, 1)
        // 0x2 marks the listeners as not yet bound
        synchronized(this) {
            mDirtyFlags = 0x2
        }
        requestRebind()
    }

    override fun  executeBindings(): Unit {
        // Copying and zeroing mDirtyFlags in one locked step lets a concurrent setVariable keep
        // its bit for the next pass instead of losing it.
        var dirtyFlags:Long  = 0
        synchronized(this, {
            dirtyFlags  = mDirtyFlags
            mDirtyFlags  = 0
        })
        // Only bit 0x2 is acted on, so setting the view model alone (bit 0x1) does not reattach
        // the listener.
        if (((dirtyFlags and 0x2) != 0L)) {
            headerImage.setOnClickListener(mCallback5)
        }
    }
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2
        }
        requestRebind()
    }

    override fun  hasPendingBindings() : Boolean {
        synchronized(this, {
            // True from construction until the first executeBindings, and again after each
            // setVariable or invalidateAll.
            if (mDirtyFlags != 0L) {
                return true
            }
        })
        return false
    }


    protected override fun onFieldChange(localFieldId:Int, `object`:Any?, fieldId:Int): Boolean {
        return false
    }
    public override fun  setVariable(variableId:Int, variable:Any?) : Boolean  {
        var variableSet = true
        // BR.viewModel is the view model variable id; any other id is rejected with false.
        if (ir.norvizo.BR.viewModel == variableId) {
            mViewModel = variable as NavaBankViewModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1
            }
            notifyPropertyChanged(ir.norvizo.BR.viewModel)
            requestRebind()
        }
        else {
            variableSet  = false
        }
        return variableSet
    }

    public override fun _internalCallbackOnClick(flag: Int, sourceView: View?) {
        var viewModel = mViewModel
        if (viewModel != null) {
            // With no view model the click is ignored; otherwise it navigates to searchFragment
            // with a bundle whose "type" key is "nava". sourceView!! throws if the click arrives
            // without a view.
            sourceView!!.findNavController().navigate(R.id.searchFragment, bundleOf("type" to "nava"), null)
        }
    }

    companion object {
        val sViewsWithIds:SparseIntArray
        init {
            sViewsWithIds  = SparseIntArray()
            sViewsWithIds.put(R.id.appbar, 2)
            sViewsWithIds.put(R.id.navaLogo, 3)
            sViewsWithIds.put(R.id.btnHamberger, 4)
            sViewsWithIds.put(R.id.tabPages, 5)
            sViewsWithIds.put(R.id.pager, 6)
        }
    }
}
