/*
 * Binds a create-or-edit play list screen to AddNewPlayListViewModel. Bit 0x1 means the nameField
 * observable changed, 0x2 that the view model was replaced and 0x4 a full rebind. executeBindings
 * writes nameField into nameInput, chooses the header from parentId and sets the submit listener.
 * A submit click passes the view and nameInput to addPlayList.
 */
package ir.norvizo.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import ir.norvizo.R
import ir.norvizo.app.ui.playLists.addNewPlayList.AddNewPlayListViewModel
import ir.norvizo.generated.callback.OnClickListener

// The views are mapped once and handed to the base binding.
class AddNewPlayListFragmentBindingImpl private constructor(
        root: View, mapBindings: Array<Any?>
) : AddNewPlayListFragmentBinding(root, mapBindings[4] as TextView, mapBindings[2] as AppCompatEditText), OnClickListener.Listener {
    var mDirtyFlags = -1L
    /**
     * Stored here because the base binding only receives the cancel view and nameInput.
     */
    val headerText: TextView
    val submitText: TextView
    val mCallback16: OnClickListener

    /**
     * Five slots; slot 4 (btnCancel) comes from the id table below.
     */
    constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds))

    init {
        nameInput.tag = null
        (mapBindings[0] as LinearLayout).tag = null
        headerText = mapBindings[1] as TextView
        headerText.tag = null
        submitText = mapBindings[3] as TextView
        submitText.tag = null
        setRootTag(root)
        mCallback16 = OnClickListener(this, 1)
        synchronized(this) {
            mDirtyFlags = 4L
        }
        requestRebind()
    }

    /**
     * variableId is not checked; any variable is cast to the view model, and bit 0x2 later
     * refreshes the name text and header.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        this.viewModel = variable as AddNewPlayListViewModel?
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2
        }
        notifyPropertyChanged(6)
        requestRebind()
        return true
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else false
        }
    }

    /**
     * Local field 0 is nameField, registered in executeBindings; its field 0 change sets bit 0x1.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1
                    }
                    return true
                }
            }
        }
        return false
    }

    override fun _internalCallbackOnClick(callbackId: Int, sourceView: View) {
        // callbackId is ignored because this binding has one callback; without a view model
        // nothing happens.
        val viewModel = viewModel
        viewModel?.addPlayList(sourceView, nameInput)
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            // Bits are taken and cleared together under the lock, so changes during the pass wait
            // for the next one.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var headerTextViewModelParentId: String? = null
        var viewModelNameFieldGetValue: String? = null
        val viewModel = viewModel
        if (dirtyFlags and 7L != 0L) {
            // parentId is read only for bits 0x2 or 0x4, so a nameField change alone never alters
            // the header.
            if (dirtyFlags and 6L != 0L && viewModel != null) {
                headerTextViewModelParentId = viewModel.parentId
            }
            val viewModelNameField = viewModel?.nameField
            updateRegistration(0, viewModelNameField)
            viewModelNameFieldGetValue = viewModelNameField?.get()
        }
        if (dirtyFlags and 4L != 0L) {
            submitText.setOnClickListener(mCallback16)
        }
        if (dirtyFlags and 7L != 0L) {
            // Pushes nameField into the input; edits in the input are not written back by this
            // binding.
            TextViewBindingAdapter.setText(nameInput, viewModelNameFieldGetValue)
        }
        if (dirtyFlags and 6L != 0L) {
            // An existing parent id means the play list is being edited
            val textView = headerText
            // null or "" picks new_play_list; a non-empty id such as "7" picks edit_play_list.
            if (!headerTextViewModelParentId.isNullOrEmpty()) {
                textView.text = textView.context.getString(R.string.edit_play_list)
            } else {
                textView.text = textView.context.getString(R.string.new_play_list)
            }
        }
    }

    companion object {
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.btnCancel, 4)
        }
    }
}
