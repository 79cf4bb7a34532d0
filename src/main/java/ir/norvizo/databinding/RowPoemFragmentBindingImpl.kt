/*
 * Binds a toolbar layout with an action button, a progress bar and a list to a RowPoemViewModel.
 * The progress bar follows the view model's loadingState LiveData, which executeBindings registers
 * as local field 0. Changes reach onFieldChange, which sets bit 1 and leads to a pass that calls
 * bindLoadingState again. A click on actionButton posts an error Event to the view model.
 */
package ir.norvizo.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import ir.norvizo.R
import ir.norvizo.app.base.ViewState
import ir.norvizo.app.ui.poem_style.poem.rowPoem.RowPoemViewModel
import ir.norvizo.app.utils.Event
import ir.norvizo.app.utils.bindLoadingState
import ir.norvizo.generated.callback.OnClickListener

class RowPoemFragmentBindingImpl private constructor(view: View, bindings: Array<Any?>) : RowPoemFragmentBinding(view, bindings[5] as AppCompatImageView, bindings[1] as AppCompatImageButton, bindings[6] as RecyclerView, bindings[2] as androidx.core.widget.ContentLoadingProgressBar), OnClickListener.Listener {

    // Collects the layout's views by index before handing them to the base binding
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 7, null, viewIdMap))

    /**
     * Bits: 1 means loadingState changed, 2 means a view model was set, 4 means the click listener
     * must be wired.
     */
    var dirtyFlags = -1L

    /**
     * Holds the same slot-2 view that the base binding gets as its last argument. It must be
     * assigned in init before its tag is cleared.
     */
    val progressBar: androidx.core.widget.ContentLoadingProgressBar

    val clickCallback = OnClickListener(this, 1)

    init {
        actionButton.tag = null
        (bindings[0] as LinearLayout).tag = null
        this.progressBar = bindings[2] as androidx.core.widget.ContentLoadingProgressBar
        progressBar.tag = null
        setRootTag(view)
        synchronized(this) {
            // 0x4 falls inside 0x7, so the first pass wires the listener and also calls
            // bindLoadingState. That call receives null, since no view model is set yet.
            dirtyFlags = 0x4
        }
        requestRebind()
    }

    /**
     * Only one callback exists, so callbackId is not checked. Without a view model the click is
     * ignored.
     */
    override fun _internalCallbackOnClick(callbackId: Int, view: View) {
        val viewModel = mViewModel
        if (viewModel != null) {
            viewModel.error.value = Event(true)
        }
    }

    override fun executeBindings() {
        var currentDirtyFlags: Long
        var loadingStateValue: ViewState<*>? = null
        synchronized(this) {
            currentDirtyFlags = this.dirtyFlags
            dirtyFlags = 0
        }
        val viewModel = mViewModel
        // Example: a loadingState change gives flags 0x1. This block and bindLoadingState run, but
        // 0x1 and 0x4 is zero, so the listener is left alone.
        if (currentDirtyFlags and 0x7 != 0L) {
            // The out projection lets a LiveData of any ViewState subtype be read and registered.
            val viewModelLoadingState: MutableLiveData<out ViewState<*>?>? = viewModel?.loadingState
            // Registers the LiveData as local field 0, the id that onFieldChange matches on.
            updateLiveDataRegistration(0, viewModelLoadingState)
            loadingStateValue = viewModelLoadingState?.value
        }
        if (currentDirtyFlags and 0x4 != 0L) {
            actionButton.setOnClickListener(clickCallback)
        }
        if (currentDirtyFlags and 0x7 != 0L) {
            // Receives null whenever the view model, the LiveData or its value is null.
            bindLoadingState(progressBar, loadingStateValue)
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelLoadingState(obj as MutableLiveData<out ViewState<*>?>?, fieldId)
            }
        }
        return false
    }

    private fun onChangeViewModelLoadingState(viewModelLoadingState: MutableLiveData<out ViewState<*>?>?, fieldId: Int): Boolean {
        // fieldId 0 stands for a change of the whole value
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            // Returning true after setting bit 1 makes the base binding schedule a rebind.
            dirtyFlags = dirtyFlags or 1L
        }
        return true
    }

    // Sets the bound view model and schedules a rebind
    override fun setVariable(variableId: Int, viewModel: Any?): Boolean {
        // The cast throws for any other type, and variableId is not checked. Bit 2 makes the next
        // pass register the new loadingState.
        this.mViewModel = viewModel as RowPoemViewModel?
        synchronized(this) { dirtyFlags = dirtyFlags or 2L }
        notifyPropertyChanged(6)
        requestRebind()
        return true
    }

    /**
     * Slots 3 to 6 come from these ids. Slots 0 to 2 are the root, actionButton and the progress
     * bar, found through the tags that init clears.
     */
    companion object {
        @JvmField
        val viewIdMap: SparseIntArray = SparseIntArray().apply { put(R.id.layoutToolbar, 3); put(R.id.navaCard, 4); put(R.id.btnHamberger, 5); put(R.id.recyclerPoems, 6) }
    }
}
