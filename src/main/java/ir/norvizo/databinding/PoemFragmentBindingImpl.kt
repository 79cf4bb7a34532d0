/*
 * Binds the poem home screen to a PoemViewModel and wires one click: tapping imgBackground opens
 * the search destination with type "poem". Nothing is observed, so onFieldChange never marks
 * anything. Only setVariable (bit 0x1) and the full-refresh bit 0x2 from init and invalidateAll
 * schedule passes, and only 0x2 attaches the listener.
 */
package ir.norvizo.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import ir.norvizo.R
import ir.norvizo.app.ui.poem_style.poem.PoemViewModel
import ir.norvizo.generated.callback.OnClickListener

class PoemFragmentBindingImpl private constructor(
    root: View,
    bindings: Array<Any?>,
) : PoemFragmentBinding(
    root,
    bindings[1] as AppCompatImageView,
    bindings[5] as RecyclerView,
), OnClickListener.Listener {

    /**
     * Six slots, of which slots 2 to 5 come from the ids in sViewsWithIds.
     */
    constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 6, null, sViewsWithIds))

    var mDirtyFlags: Long = -1

    val searchListener: OnClickListener

    companion object {
        val sViewsWithIds = SparseIntArray().apply {
            put(R.id.appbar, 2)
            put(R.id.navaLogo, 3)
            put(R.id.btnHamberger, 4)
            put(R.id.recyclerPoemItems, 5)
        }
    }

    init {
        // views that are not kept here are only checked for their type
        bindings[2] as AppBarLayout
        bindings[4] as AppCompatImageView
        bindings[3] as AppCompatImageView

        imgBackground.setTag(null)
        (bindings[0] as CoordinatorLayout).setTag(null)
        setRootTag(root)
        searchListener = OnClickListener(this, 1)
        synchronized(this) {
            mDirtyFlags = 2L
        }
        requestRebind()
    }


    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }

        // A view model change alone (0x1) runs a pass that does nothing; the listener is set only
        // on a full refresh.
        if (dirtyFlags and 0x2L != 0L) {

            imgBackground.setOnClickListener(searchListener)
        }
    }

    /**
     * Returns false for every change because no LiveData is registered.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Any variableId is accepted, and a value that is not a PoemViewModel throws
     * ClassCastException.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        viewModel = variable as PoemViewModel?
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(6)
        requestRebind()
        return true
    }


    /**
     * The callback id is not checked because searchListener is the only listener; with no view
     * model set, the click is dropped.
     */
    override fun _internalCallbackOnClick(callbackId: Int, sourceView: View?) {
        val viewModelLoadMore = viewModel

        if ((viewModelLoadMore != null)) {

            Navigation.findNavController(sourceView!!)
                .navigate(R.id.searchFragment, bundleOf("type" to "poem"), null)
        }
    }
}
