/*
 * Binds a screen for sending content to an AddContentViewModel through two clicks. sendButton
 * passes the view and contentInput to sendReport, and the image button tilte pops the back stack
 * of the activity's nav controller. Construction sets bit 0x2, which makes executeBindings attach
 * both listeners. setVariable sets bit 0x1, which no binding here reads. Both listeners lead into
 * _internalCallbackOnClick with their own source ids.
 */
package ir.norvizo.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import ir.norvizo.R
import ir.norvizo.app.ui.main.MainActivity
import ir.norvizo.app.ui.musicPlayer.addContent.AddContentViewModel
import ir.norvizo.app.utils.extentions.getActivity
import ir.norvizo.generated.callback.OnClickListener

open class FragmentSendNavaContentBindingImpl private constructor(view: View,
                                                             bindings: Array<Any?>) : FragmentSendNavaContentBinding(view, bindings[1] as Button?,bindings[5] as EditText?), OnClickListener.Listener {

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
     * Flags are copied and cleared under the same lock as setVariable, so a bit set during this
     * pass survives for the next one.
     */
    final override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }

        if ((dirtyFlags and 0x2L) != 0L) {
            this.sendButton.setOnClickListener(mCallback34)
            this.tilte.setOnClickListener(mCallback33)
        }
    }

    @JvmField
    var mDirtyFlags: Long = -1

    /**
     * Taken from binding slot 2, which sViewsWithIds does not list.
     */
    @JvmField
    val tilte: AppCompatImageButton

    @JvmField
    val mCallback34: OnClickListener

    @JvmField
    val mCallback33: OnClickListener

    /**
     * Six slots: sViewsWithIds fills slots 3 to 5, and slots 0 to 2 are the root, sendButton and
     * tilte.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 6, null, sViewsWithIds))

    init{
        // the remaining mapped views are only type-checked
        bindings[3] as ConstraintLayout?
        bindings[4] as AppCompatTextView?
        this.sendButton.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        tilte = bindings[2] as AppCompatImageButton
        this.tilte.setTag(null)
        setRootTag(view)
        // Source id 1 is the send button and id 2 is tilte, matching the branches in
        // _internalCallbackOnClick.
        mCallback34 = OnClickListener(this, 1)
        mCallback33 = OnClickListener(this, 2)
        synchronized(this) {
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
               put(R.id.layoutContent, 3)
               put(R.id.txtDescription, 4)
               put(R.id.edtTxtDescription, 5)
        }
    }

    final override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Any variableId is accepted; the object is stored as the view model.
        this.viewModel = variable as AddContentViewModel?
        synchronized(this){
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(6)
        super.requestRebind()
        return true
    }

    /**
     * Both branches act only while a view model is set. Id 2 needs the clicked view's context to
     * resolve to a MainActivity, and it does nothing when that activity's nav controller LiveData
     * or its value is null.
     */
    final override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View) {
        if (sourceId != 1) {
            if (sourceId == 2 && viewModel != null) {
                val activity = callbackArg_0.context.getActivity() as MainActivity
                activity.navControllerLiveData?.value?.popBackStack()
            }
        } else {
            val viewModel = viewModel
            // viewModel != null
            if (viewModel != null) {
                viewModel.sendReport(callbackArg_0, contentInput)
            }
        }
    }
}
