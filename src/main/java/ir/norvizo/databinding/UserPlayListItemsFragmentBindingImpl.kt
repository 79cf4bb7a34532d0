/*
 * Binds a playlist-items screen to a UserPlayListItemsViewModel: a title ObservableField feeds a
 * TextView, a loading-state LiveData drives a progress bar, and tapping an image pops the
 * navigation back stack. setVariable and onFieldChange record each change as a bit in mDirtyFlags
 * under a lock. executeBindings later takes and clears those bits and updates only the views whose
 * masks match. The constructor sets the initial-bind bit, so the first pass attaches the click
 * listener and reads both sources.
 */
package ir.norvizo.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ContentLoadingProgressBar
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.MutableLiveData
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import ir.norvizo.R
import ir.norvizo.app.base.ViewState
import ir.norvizo.app.ui.playLists.userPlayListItems.UserPlayListItemsViewModel
import ir.norvizo.app.utils.bindProgressState
import ir.norvizo.generated.callback.OnClickListener

class UserPlayListItemsFragmentBindingImpl private constructor(
    view: View,
    os: Array<Any?>
) : UserPlayListItemsFragmentBinding(view, os[1] as AppCompatImageView, os[6] as RecyclerView, os[2] as TextView), OnClickListener.Listener {

    // Bit 1: title field, bit 2: loading state, bit 4: view model, bit 8: initial bind
    var mDirtyFlags: Long = -1L
    val progressBar: ContentLoadingProgressBar
    val clickCallback: OnClickListener

    /**
     * Every variableId is treated as the view model, so a value of another non-null type makes the
     * cast throw. Bit 4 lies in both masks 0xd and 0xe, so the next pass re-reads both the title
     * and the loading state.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        this.viewModel = value as UserPlayListItemsViewModel?
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 4L
        }
        this.notifyPropertyChanged(6)
        requestRebind()
        return true
    }

    /**
     * localFieldId must match the ids b() registers: 0 for title via p(0, …) and 1 for
     * loadingState via updateLiveDataRegistration(1, …). Only fieldId 0 marks a bit; any other id returns false and leaves
     * the flags unchanged.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        return if (localFieldId != 0) {
            if (localFieldId == 1) {
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags = this.mDirtyFlags or 2L
                    }
                    return true
                }
                false
            } else {
                false
            }
        } else if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 1L
            }
            true
        } else {
            false
        }
    }

    /**
     * callbackId is not checked because the only listener uses id 1. view must be non-null or the
     * !! throws, and nothing happens while no view model is bound.
     */
    override fun _internalCallbackOnClick(callbackId: Int, view: View?) {
        val viewModel = this.viewModel
        if (viewModel != null) {
            Navigation.findNavController(view!!).popBackStack()
        }
    }

    /**
     * Flags are copied and cleared under the lock, so bits set during the pass stay for a later
     * one. Mask 0xd is bits 1, 4 and 8; mask 0xe is bits 2, 4 and 8. The first pass, with flags 8,
     * matches both masks and also attaches the click listener. A later title change, with flags 1,
     * only resets the text.
     */
    override fun executeBindings() {
        var viewState: ViewState<*>? = null
        var title: String? = null
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }
        val viewModel = this.viewModel
        if ((dirtyFlags and 0xfL) != 0L) {
            if ((dirtyFlags and 0xdL) != 0L) {
                val objectField1: ObservableField<String>? = viewModel?.title
                // Re-registering under local id 0 on each matching pass follows whichever view
                // model is current. A null field leaves title null, and setText receives null.
                this.updateRegistration(0, objectField1)
                if (objectField1 != null) {
                    title = objectField1.get()
                }
            }
            if ((dirtyFlags and 0xeL) != 0L) {
                val currentSoundPlayItems: MutableLiveData<*>? = viewModel?.loadingState
                // onFieldChange turns local id 1 into bit 2. The LiveData value must be a
                // ViewState or null for the cast.
                this.updateLiveDataRegistration(1, currentSoundPlayItems)
                if (currentSoundPlayItems != null) {
                    viewState = currentSoundPlayItems.getValue() as ViewState<*>?
                }
            }
        }
        if ((dirtyFlags and 8L) != 0L) {
            this.imageView.setOnClickListener(this.clickCallback)
        }
        if ((dirtyFlags and 0xeL) != 0L) {
            this.progressBar.bindProgressState(viewState)
        }
        if ((dirtyFlags and 0xdL) != 0L) {
            TextViewBindingAdapter.setText(this.textView, title)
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

        /**
         * The listed ids land at slots 4 to 6 of the mapped array, and the constructor keeps only
         * slot 6.
         */
        init {
            viewIndexes.put(R.id.layoutToolbar, 4)
            viewIndexes.put(R.id.btnSearch, 5)
            viewIndexes.put(R.id.recyclerSoundItems, 6)
        }
    }

    /**
     * Clears the tags of the mapped views once they are stored, then sets the flags to 8 before
     * requesting the first bind.
     */
    init {
        this.imageView.setTag(null)
        (os[0] as ConstraintLayout).setTag(null)
        this.progressBar = os[3] as ContentLoadingProgressBar
        this.progressBar.setTag(null)
        this.textView.setTag(null)
        setRootTag(view)
        this.clickCallback = OnClickListener(this, 1)
        synchronized(this) {
            this.mDirtyFlags = 8L
        }
        requestRebind()
    }

    /**
     * mapBindings fills seven slots. os[0] is the root ConstraintLayout and os[3] the progress
     * bar; os[1], os[2] and os[6] go to the superclass.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 7, null, viewIndexes))
}
