/*
 * Binds a lecturer screen whose only bound behaviour is a click on titleText, which opens
 * searchFragment with "type" set to "lecture". A LecturerViewModel can be set, but no view reads
 * from it; it only decides whether the click acts. The tab layout, pager and drawer button are
 * mapped by id and passed to the base class, and nothing here binds them.
 */
package ir.norvizo.databinding

import android.os.Bundle
import android.util.SparseIntArray
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.navigation.Navigation
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout

import ir.norvizo.R
import ir.norvizo.app.ui.lecture.LecturerViewModel
import ir.norvizo.generated.callback.OnClickListener

class LecturerFragmentBindingImpl private constructor(view: View, bindings: Array<Any?>) :
    LecturerFragmentBinding(
        view,
        bindings[3] as AppCompatImageButton,
        bindings[5] as ViewPager2,
        bindings[1] as TextView,
        bindings[6] as TabLayout
    ), OnClickListener.Listener {

    /**
     * Bit 0x1 marks a new view model and 0x2 the full pass; only 0x2 changes any view.
     */
    var mDirtyFlags: Long = -1
    val mCallback2: OnClickListener

    /**
     * There are seven slots: tagged views fill 0 and 1, and the ids in sViewsWithIds fill 2 to 6.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 7, null, sViewsWithIds))

    init {
        (bindings[0] as ConstraintLayout).setTag(null)
        titleText.setTag(null)
        setRootTag(view)
        // _internalCallbackOnClick has one action and does not read this source id.
        mCallback2 = OnClickListener(this, 1)
        synchronized(this) {
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        mViewModel = variable as LecturerViewModel?
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(6)
        requestRebind()
        return true
    }

    /**
     * No LiveData or observable fields are registered, so there is nothing to handle.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        // A view-model change alone (0x1) runs this pass but leaves the listener as it was.
        if (dirtyFlags and 0x2L != 0L) {
            this.titleText.setOnClickListener(mCallback2)
        }
    }

    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View) {
        // localize variables for thread safety
        val viewModel = mViewModel
        // The view model is only checked for null; without one the click is ignored.
        if (viewModel != null) {
            val bundle = Bundle()
            bundle.putString("type", "lecture")

            Navigation.findNavController(callbackArg_0).navigate(R.id.searchFragment, bundle, null)
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.layoutToolbar, 2)
            sViewsWithIds.put(R.id.btnDrawerMenu, 3)
            sViewsWithIds.put(R.id.navaLogo, 4)
            sViewsWithIds.put(R.id.pager, 5)
            sViewsWithIds.put(R.id.tabPages, 6)
        }
    }
}
