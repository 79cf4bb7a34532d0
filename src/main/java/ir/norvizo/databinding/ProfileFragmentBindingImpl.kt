/*
 * Binds the profile layout to a ProfileViewModel. Its only view work is to give imageView a click
 * listener that pops the navigation back stack. The secondary constructor collects the views into
 * an array through mapBindings and viewIdMap. init then clears their tags, marks the listener bit
 * and asks for a first rebind. Each later pass runs executeBindings, which reads and clears
 * dirtyFlags under the same lock that setVariable and invalidateAll use to write it.
 */
package ir.norvizo.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.ViewDataBinding
import androidx.navigation.Navigation
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import ir.norvizo.R
import ir.norvizo.app.ui.profile.profile.ProfileViewModel
import ir.norvizo.generated.callback.OnClickListener

class ProfileFragmentBindingImpl private constructor(view: View, bindings: Array<Any?>) : ProfileFragmentBinding(view, bindings[1] as AppCompatImageView, bindings[5] as ViewPager2, bindings[6] as TabLayout), OnClickListener.Listener {

    // Collects the layout's views by index before handing them to the base binding
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 7, null, viewIdMap))

    /**
     * Bitmask of pending work: 1 means a new view model and 0x2 means the click listener must be
     * set. The starting value of -1 only lasts until init replaces it.
     */
    var dirtyFlags = -1L

    val clickCallback = OnClickListener(this, 1)

    init {
        imageView.tag = null
        (bindings[0] as CoordinatorLayout).tag = null
        setRootTag(view)
        // Only 0x2 is set because no view model exists yet, so the first pass just wires the
        // listener.
        synchronized(this) {
            dirtyFlags = 0x2
        }
        requestRebind()
    }

    /**
     * callbackId is not checked because clickCallback is the only listener. A click before
     * setVariable has stored a view model does nothing.
     */
    override fun _internalCallbackOnClick(callbackId: Int, view: View) {
        val viewModel = mViewModel
        if (viewModel != null) {
            val controller = Navigation.findNavController(view); controller.popBackStack()
        }
    }

    /**
     * The flags are copied and cleared under the lock, so a change made during this pass marks a
     * new pass instead of being lost. A view model change (bit 1) on its own binds nothing here.
     */
    override fun executeBindings() {
        var currentDirtyFlags: Long
        synchronized(this) {
            currentDirtyFlags = this.dirtyFlags
            dirtyFlags = 0
        }
        if (currentDirtyFlags and 0x2 != 0L) {
            imageView.setOnClickListener(clickCallback)
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    // No observed fields in this layout
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }

    // Sets the bound view model and schedules a rebind
    override fun setVariable(variableId: Int, viewModel: Any?): Boolean {
        // The cast throws for any other type, and variableId is not checked. Every call therefore
        // replaces the view model and returns true.
        this.mViewModel = viewModel as ProfileViewModel?
        synchronized(this) { dirtyFlags = dirtyFlags or 1L }
        notifyPropertyChanged(6)
        requestRebind()
        return true
    }

    companion object {
        @JvmField
        val viewIdMap: SparseIntArray = SparseIntArray().apply { put(R.id.appbar, 2); put(R.id.navaLogo, 3); put(R.id.btnSearch, 4); put(R.id.pager, 5); put(R.id.tabPages, 6) }
    }
}
