/*
 * Binds the content filter screen: a back image and a send image get click listeners on the
 * initial pass, and the RecyclerView in slot 5 is handed to the base binding. setVariable stores
 * the ContentFilterViewModel, but no view value is derived from it. It only gates the two clicks,
 * which navigate up or open sendPoemFragment through the navigation controller of the clicked
 * view.
 */
package ir.norvizo.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView

import ir.norvizo.R
import ir.norvizo.app.ui.poem_style.content.filter.ContentFilterViewModel
import ir.norvizo.generated.callback.OnClickListener

class ContentFilterFragmentBindingImpl : ContentFilterFragmentBinding, OnClickListener.Listener {
    // 0x1: view model set, 0x2: initial bind
    var dirtyFlags: Long = -1L
    val mCallback1: OnClickListener
    val mCallback2: OnClickListener
    val backImage: AppCompatImageView
    val sendImage: AppCompatImageView

    constructor(view: View) : this(
            view,
            ViewDataBinding.mapBindings(null, view, 6, null, sViewsWithIds)
    )

    private constructor(
            root: View,
            bindings: Array<Any?>
    ) : super(root, bindings[5] as RecyclerView) {

        val layoutToolbar = bindings[3] as ConstraintLayout

        val txtNava = bindings[4] as TextView

        (bindings[0] as ConstraintLayout).setTag(null)

        backImage = bindings[1] as AppCompatImageView
        backImage.setTag(null)

        sendImage = bindings[2] as AppCompatImageView
        sendImage.setTag(null)

        setRootTag(root)
        // listeners
        mCallback1 = OnClickListener(this, 1)
        mCallback2 = OnClickListener(this, 2)
        // Only bit 0x2 drives any work, so this initial value is what attaches the listeners on
        // the first pass.
        synchronized(this) {
            dirtyFlags = 0x2
        }
        requestRebind()
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Stores the view model and marks 0x1. The resulting pass finds no 0x2 bit and changes no
     * view, but later clicks see the new model.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        viewModel = variable as ContentFilterViewModel?
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyPropertyChanged(6)
        requestRebind()
        return true
    }

    /**
     * No observable fields are registered here, so a field change never requires a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun executeBindings() {
        // Flags are swapped to zero under the lock so that bits raised meanwhile trigger a later
        // pass.
        val flags: Long = synchronized(this) {
            val current = dirtyFlags
            dirtyFlags = 0
            current
        }

        if ((flags and 0x2L) != 0L) {

            this.backImage.setOnClickListener(mCallback1)

            this.sendImage.setOnClickListener(mCallback2)
        }
    }

    // Listener Impl
    override fun _internalCallbackOnClick(callbackId: Int, sourceView: View) {
        when (callbackId) {
            // Both clicks do nothing until a view model is set.
            1 -> {
                if (viewModel != null) {
                    Navigation.findNavController(sourceView).navigateUp()
                }
            }
            2 -> {
                if (viewModel != null) {
                    Navigation.findNavController(sourceView)
                        .navigate(R.id.sendPoemFragment, null, null)
                }
            }
        }
    }

    /**
     * Slots 3 to 5 are found by view id, while slots 1 and 2 hold the two clickable images.
     */
    companion object {
        val sViewsWithIds: SparseIntArray

        init {
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.layoutToolbar, 3)
            sViewsWithIds.put(R.id.txtNava, 4)
            sViewsWithIds.put(R.id.recyclerContents, 5)
        }
    }
}
