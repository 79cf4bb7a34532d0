/*
 * Binds a favorite-notebooks layout to a FavoriteNotebookViewModel. setVariable stores the view
 * model, and executeBindings passes the RecyclerView, the view model's loading value and its
 * noteBookItemAction to the companion loadData, while the add button opens a bottom sheet. Each
 * change path sets a bit in mDirtyFlags under the object's lock and requests a rebind:
 * setVariable, a loading update through onFieldChange, and invalidateAll. executeBindings then
 * takes and clears all bits in one step.
 */
package ir.norvizo.databinding

import android.view.View
import android.widget.LinearLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import app.favorite.FavoriteNotebookCallback
import ir.norvizo.app.ui.favorite.noteBook.FavoriteNotebookViewModel
import ir.norvizo.app.ui.main.MainActivity
import ir.norvizo.app.ui.noteBooks.addNewNoteBook.AddNewNoteBookBottomSheet
import ir.norvizo.generated.callback.OnClickListener

class FavoriteNoteBookFragmentBindingImpl: FavoriteNoteBookFragmentBinding, OnClickListener.Listener {
    // bit 0: loading data, bit 1: view model, bit 2: initial binding
    var mDirtyFlags: Long = -1
    val clickCallback0: OnClickListener

    /**
     * Collects three views into an array read by index: 0 is the root LinearLayout, 1 the
     * RecyclerView and 2 the add button.
     */
    constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 3, null, null))

    private constructor(root: View, bindings: Array<Any?>) : super(root, bindings[2] as FloatingActionButton, bindings[1] as RecyclerView) {
        this.addButton.setTag(null)
        (bindings[0] as LinearLayout).setTag(null)
        this.recyclerView.setTag(null)
        setRootTag(root)
        clickCallback0 = OnClickListener(this, 1)
        synchronized(this) {
            // Starts from the initial-binding bit alone, so the first pass attaches the add-button
            // listener as well as loading data.
            mDirtyFlags = 4
        }
        requestRebind()
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Slot 0 is the loading LiveData registered in executeBindings; a change there sets bit 0 and
     * returns true so a rebind follows, while any other slot returns false.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelLoading(
                `object` as MutableLiveData<*>?,
                fieldId
            )
        }
        return false
    }

    private fun onChangeViewModelLoading(ViewModelLoading: MutableLiveData<*>?,
                                         fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 1
                }
                return true
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variableValue: Any?): Boolean {
        this.mViewModel = variableValue as FavoriteNotebookViewModel?
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2
        }
        notifyPropertyChanged(6)
        requestRebind()
        return true
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = this.mViewModel
        // Mask 7 spans bits 0-2, so any change re-reads both the item action and the loading
        // LiveData; for example, a loading update alone sets 1, and 1 and 7 is non-zero.
        val viewModelNoteBookItemAction = if (dirtyFlags and 7L != 0L) viewModel?.noteBookItemAction else null
        val viewModelLoading = if (dirtyFlags and 7L != 0L) viewModel?.loading else null
        if (dirtyFlags and 7L != 0L) {
            updateLiveDataRegistration(0, viewModelLoading)
        }
        val viewModelLoadingValue = viewModelLoading?.value
        if (dirtyFlags and 4L != 0L) {
            this.addButton.setOnClickListener(this.clickCallback0)
        }
        if (dirtyFlags and 7L != 0L) {
            FavoriteNotebookViewModel.Companion.loadData(this.recyclerView, viewModelLoadingValue, viewModelNoteBookItemAction!!)
        }
    }

    /**
     * Clicks do nothing until a view model is set; after that a click opens the add-notebook sheet
     * on the hosting MainActivity, and a save runs FavoriteNotebookCallback with the view model
     * and 0.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg: View) {
        val viewModel = this.mViewModel
        if (viewModel != null) {
            (callbackArg.context as MainActivity).let {
                AddNewNoteBookBottomSheet(onSaved = { FavoriteNotebookCallback(viewModel, 0).invoke() }).apply {
                    show(it.supportFragmentManager, tag)
                }
            }
        }
    }
}
