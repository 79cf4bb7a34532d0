/*
 * Binds a toolbar with a title and three image buttons to a RowNavaViewModel. The title follows
 * the view model's soundsResult LiveData. executeBindings registers it as local field 0,
 * onFieldChange turns its changes into bit 1 of dirtyFlags, and the next pass reads the name
 * again. Each button carries an OnClickListener with its own id, and _internalCallbackOnClick uses
 * that id to pick the view-model action.
 */
package ir.norvizo.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import ir.norvizo.R
import ir.norvizo.app.ui.rows.RowNavaViewModel
import ir.norvizo.app.utils.Event
import ir.norvizo.domain.model.NavaItemRow
import ir.norvizo.generated.callback.OnClickListener

class RowNavaFragmentBindingImpl private constructor(view: View, bindings: Array<Any?>) : RowNavaFragmentBinding(view, bindings[2] as AppCompatImageView, bindings[3] as AppCompatImageView, bindings[6] as AppCompatImageView, bindings[4] as AppCompatImageButton, bindings[7] as RecyclerView, bindings[1] as MaterialTextView), OnClickListener.Listener {

    // Collects the layout's views by index before handing them to the base binding
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 8, null, viewIdMap))

    /**
     * Bits: 1 means soundsResult changed, 2 means a view model was set, 4 means the listeners must
     * be wired. Every read and write goes through synchronized(this).
     */
    var dirtyFlags = -1L

    /**
     * Ids 1 to 3 match the branches of _internalCallbackOnClick. searchCallback goes on
     * firstImage, filterCallback on secondImage and backCallback on actionButton.
     */
    val filterCallback = OnClickListener(this, 2)
    val backCallback = OnClickListener(this, 3)
    val searchCallback = OnClickListener(this, 1)

    init {
        firstImage.tag = null
        secondImage.tag = null
        actionButton.tag = null
        (bindings[0] as LinearLayout).tag = null
        titleText.tag = null
        setRootTag(view)
        synchronized(this) {
            // 0x4 also lies inside the 0x7 mask, so the first pass both wires the listeners and
            // sets the title. The title is null while no view model exists.
            dirtyFlags = 0x4
        }
        requestRebind()
    }

    override fun _internalCallbackOnClick(callbackId: Int, view: View) {
        when (callbackId) {
            1 -> {
                val viewModel = mViewModel
                if (viewModel != null) {
                    // The cast holds because searchCallback is only set on firstImage. The view
                    // swaps its icon and is disabled, so a second tap does not start another fetch
                    // through this listener. isFirstLoad is cleared before fetchSounds runs with
                    // the current searchQuery and "1".
                    val v = view as androidx.appcompat.widget.AppCompatImageView
                    v.setImageResource(R.drawable.ic_thick_white)
                    v.isEnabled = false
                    viewModel.isFirstLoad = false; viewModel.fetchSounds(null, viewModel.searchQuery, "1", true, null)
                }
            }

            2 -> {
                val viewModel = mViewModel
                if (viewModel != null) {
                    // Unlike id 1, this branch passes the clicked view as the first argument, and
                    // six arguments in all.
                    viewModel.fetchSounds(view, viewModel.searchQuery, "1", true, null, null)
                }
            }

            3 -> {
                val viewModel = mViewModel
                if (viewModel != null) {
                    // Posts a new Event wrapping true to errorState for its observers.
                    viewModel.errorState.value = Event(true)
                }
            }
        }
    }

    override fun executeBindings() {
        var currentDirtyFlags: Long
        var nameValue: String? = null
        synchronized(this) {
            currentDirtyFlags = this.dirtyFlags
            dirtyFlags = 0
        }
        val viewModel = mViewModel
        // Example: after only soundsResult changes, the flags are 0x1. 0x1 and 0x7 is nonzero, so
        // the title is read and set again. 0x1 and 0x4 is zero, so the listeners stay as they are.
        if (currentDirtyFlags and 0x7 != 0L) {
            val soundsResultValue: MutableLiveData<NavaItemRow?>? = viewModel?.soundsResult
            // Ties the LiveData to local field id 0, which onFieldChange uses to route its changes
            // back here.
            updateLiveDataRegistration(0, soundsResultValue)
            // nameValue stays null if the view model, the LiveData or its value is null, and that
            // null is passed to setText.
            nameValue = soundsResultValue?.value?.name
        }
        if (currentDirtyFlags and 0x4 != 0L) {
            firstImage.setOnClickListener(searchCallback)
            secondImage.setOnClickListener(filterCallback)
            actionButton.setOnClickListener(backCallback)
        }
        if (currentDirtyFlags and 0x7 != 0L) {
            TextViewBindingAdapter.setText(titleText, nameValue)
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
                return onChangeViewModelSoundsResult(obj as MutableLiveData<NavaItemRow?>?, fieldId)
            }
        }
        return false
    }

    private fun onChangeViewModelSoundsResult(viewModelSoundsResult: MutableLiveData<NavaItemRow?>?, fieldId: Int): Boolean {
        // fieldId 0 stands for a change of the whole value
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            // Returning true tells the base binding that the change matters, so it schedules a
            // rebind that reads the title again.
            dirtyFlags = dirtyFlags or 1L
        }
        return true
    }

    // Sets the bound view model and schedules a rebind
    override fun setVariable(variableId: Int, viewModel: Any?): Boolean {
        // Any variableId sets the view model. Bit 2 makes the next pass register the new
        // soundsResult.
        this.mViewModel = viewModel as RowNavaViewModel?
        synchronized(this) { dirtyFlags = dirtyFlags or 2L }
        notifyPropertyChanged(6)
        requestRebind()
        return true
    }

    /**
     * mapBindings gives these layout ids array slots 5 to 7. Slots 0 to 4 are the five views whose
     * tags init clears.
     */
    companion object {
        @JvmField
        val viewIdMap: SparseIntArray = SparseIntArray().apply { put(R.id.layoutToolbar, 5); put(R.id.btnFilter, 6); put(R.id.recyclerSounds, 7) }
    }
}
