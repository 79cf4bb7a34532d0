/*
 * Binds a Quran screen to a QuranViewModel for a single click: tapping titleText opens the search
 * screen with type "qari". Construction sets bit 0x2 in mDirtyFlags, which makes executeBindings
 * attach the listener. setVariable and invalidateAll set bit 0x1. No LiveData is observed, so
 * onFieldChange never reports a change.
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
import ir.norvizo.app.ui.quran.QuranViewModel
import ir.norvizo.generated.callback.OnClickListener

open class FragmentQuranBindingImpl private constructor(view: View,
                                                   bindings: Array<Any?>) : FragmentQuranBinding(view, bindings[3] as AppCompatImageButton?,bindings[5] as ViewPager2?,bindings[1] as TextView?,bindings[6] as TabLayout?), OnClickListener.Listener {

    final override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L
        }
        requestRebind()
    }

    final override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Flags are copied and cleared under the lock. Only bit 0x2 has an effect here, so a pass that
     * sees only 0x1 changes no view.
     */
    final override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }

        if ((dirtyFlags and 0x2L) != 0L) {
            this.titleText.setOnClickListener(mCallback24)
        }
    }

    @JvmField
    var mDirtyFlags: Long = -1

    @JvmField
    val mCallback24: OnClickListener

    /**
     * Seven binding slots: sViewsWithIds fills slots 2 to 6, slot 0 is the root and slot 1 is
     * titleText.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 7, null, sViewsWithIds))

    init{
        // the remaining mapped views are only type-checked
        bindings[2] as ConstraintLayout?
        bindings[4] as AppCompatImageView?
        (bindings[0] as ConstraintLayout).setTag(null)
        this.titleText.setTag(null)
        setRootTag(view)
        // Id 1 is the only source id, and _internalCallbackOnClick does not check it.
        mCallback24 = OnClickListener(this, 1)
        synchronized(this) {
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
               put(R.id.layoutToolbar, 2)
               put(R.id.btnDrawerMenu, 3)
               put(R.id.navaLogo, 4)
               put(R.id.pager, 5)
               put(R.id.tabPages, 6)
        }
    }

    /**
     * Accepts any variableId, stores the object as mViewModel and marks bit 0x1.
     */
    final override fun setVariable(variableId: Int, variable: Any?): Boolean {
        this.mViewModel = variable as QuranViewModel?
        synchronized(this){
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(6)
        super.requestRebind()
        return true
    }

    /**
     * The view model is only checked for null. The destination and the "qari" argument are fixed,
     * and the nav controller is found from the clicked view.
     */
    final override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View) {
        // viewModel != null
        val viewModelJavaLangObjectNull = mViewModel != null

        if(viewModelJavaLangObjectNull){
            Navigation.findNavController(callbackArg_0).navigate(R.id.searchFragment, bundleOf("type" to "qari"), null)
        }
    }
}
