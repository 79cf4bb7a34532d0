/*
 * Binds a web-view screen whose only wired behaviour is an image that pops the navigation back
 * stack while a WebViewViewModel is set. setVariable records the view model as bit 1, and the
 * constructor sets bit 2. executeBindings acts only on bit 2, attaching the click listener.
 * Nothing is observed, so onFieldChange always returns false.
 */
package ir.norvizo.databinding

import android.util.SparseIntArray
import android.view.View
import android.webkit.WebView
import androidx.appcompat.widget.AppCompatImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.ViewDataBinding
import androidx.navigation.Navigation
import ir.norvizo.R
import ir.norvizo.app.ui.webView.WebViewViewModel
import ir.norvizo.generated.callback.OnClickListener

class WebViewFragmentBindingImpl private constructor(
    view: View,
    os: Array<Any?>
) : WebViewFragmentBinding(view, os[1] as AppCompatImageView, os[5] as WebView), OnClickListener.Listener {

    // Bit 1: view model, bit 2: initial bind
    var mDirtyFlags: Long = -1L
    val clickCallback: OnClickListener

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        this.viewModel = value as WebViewViewModel?
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 1L
        }
        this.notifyPropertyChanged(6)
        requestRebind()
        return true
    }

    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * callbackId is ignored because the single listener uses id 1. view must be non-null or the !!
     * throws.
     */
    override fun _internalCallbackOnClick(callbackId: Int, view: View?) {
        val viewModel = this.viewModel
        if (viewModel != null) {
            Navigation.findNavController(view!!).popBackStack()
        }
    }

    /**
     * The view-model bit only marks the binding dirty. No view reads from the view model here.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }
        if ((dirtyFlags and 2L) != 0L) {
            this.imageView.setOnClickListener(this.clickCallback)
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (this.mDirtyFlags != 0L) {
                true
            } else {
                false
            }
        }
    }

    companion object {
        // View ids mapped to their indexes in the bound views array
        val viewIndexes = SparseIntArray()

        init {
            viewIndexes.put(R.id.appbar, 2)
            viewIndexes.put(R.id.navaLogo, 3)
            viewIndexes.put(R.id.btnSearch, 4)
            viewIndexes.put(R.id.webView, 5)
        }
    }

    init {
        this.imageView.setTag(null)
        (os[0] as CoordinatorLayout).setTag(null)
        setRootTag(view)
        clickCallback = OnClickListener(this, 1)
        synchronized(this) {
            this.mDirtyFlags = 2L
        }
        requestRebind()
    }

    /**
     * mapBindings fills six slots. os[0] is the root CoordinatorLayout and os[1] and os[5] go to
     * the superclass; slots 2 to 4 come from the id table and are not kept.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 6, null, viewIndexes))
}
