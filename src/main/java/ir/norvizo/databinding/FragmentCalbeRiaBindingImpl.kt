/*
 * Binds a report screen to a CalbeRiaViewModel: a spinner filled from the view model's reportTypes
 * LiveData, a submit button that sends the report, and an image button that pops the back stack.
 * Changes are recorded as bits in mDirtyFlags: 0x1 when the observed list changes, 0x2 when a view
 * model is set, and 0x4 once from construction. setVariable and the LiveData observer only set
 * bits and call requestRebind, and executeBindings later consumes the bits and updates the views.
 * Both click listeners lead into _internalCallbackOnClick, which tells them apart by source id.
 */
package ir.norvizo.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import ir.norvizo.R
import ir.norvizo.app.ui.main.MainActivity
import ir.norvizo.app.ui.musicPlayer.calbeRia.CalbeRiaViewModel
import ir.norvizo.app.utils.extentions.getActivity
import ir.norvizo.domain.model.ReportType
import ir.norvizo.generated.callback.OnClickListener

open class FragmentCalbeRiaBindingImpl private constructor(view: View,
                                                        bindings: Array<Any?>) : FragmentCalbeRiaBinding(view, bindings[7] as TextView?,bindings[2] as Button?,bindings[9] as EditText?,bindings[1] as AppCompatSpinner?), OnClickListener.Listener {

    /**
     * Local field id 0 is the reportTypes LiveData registered in executeBindings. Any other id
     * reports no change.
     */
    final override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when(localFieldId) {
            0 -> {
                return onChangeViewModelReportType(`object` as MutableLiveData<List<ReportType>>?, fieldId)
            }
        }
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
     * Bits are copied and cleared under the same lock that setVariable and the observer use, so a
     * change that arrives during this pass sets fresh bits for the next pass. Mask 0x7 matches any
     * bit. For example, after setVariable only 0x2 is set: the spinner is rebound and the observer
     * moves to the new LiveData, but the listeners are not reattached.
     */
    final override fun executeBindings() {
        var viewModelReportType: List<ReportType>? = null
        val viewModel: CalbeRiaViewModel? = viewModel
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val itemReportClicked = if ((dirtyFlags and 0x7L) != 0L) viewModel?.itemReportClicked else null

        if ((dirtyFlags and 0x7L) != 0L) {
            val reportTypeLiveData = viewModel?.reportTypes
            // Registering under local id 0 moves the observer to the current view model's
            // LiveData, so a replaced view model stops feeding this binding.
            updateLiveDataRegistration(0, reportTypeLiveData)
            viewModelReportType = reportTypeLiveData?.value
        }
        // Only the construction bit attaches the listeners, because they do not depend on the view
        // model.
        if ((dirtyFlags and 0x4L) != 0L) {
            this.submitButton.setOnClickListener(mCallback28)
            this.mboundView3.setOnClickListener(mCallback29)
        }
        if ((dirtyFlags and 0x7L) != 0L) {
            CalbeRiaViewModel.bindSpinnerData(this.reasonSpinner, this.titleText, viewModelReportType, itemReportClicked!!)
        }
    }

    @JvmField
    var mDirtyFlags: Long = -1

    @JvmField
    val mboundView3: AppCompatImageButton

    @JvmField
    val mCallback28: OnClickListener

    @JvmField
    val mCallback29: OnClickListener

    /**
     * Ten binding slots: sViewsWithIds fills slots 4 to 9, and slots 0 to 3 are the views read by
     * index in the superclass call and the init block.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 10, null, sViewsWithIds))

    init{
        // the remaining mapped views are only type-checked
        bindings[4] as ConstraintLayout?
        bindings[8] as AppCompatTextView?
        bindings[6] as AppCompatTextView?
        bindings[5] as AppCompatTextView?
        this.submitButton.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        mboundView3 = bindings[3] as AppCompatImageButton
        this.mboundView3.setTag(null)
        this.reasonSpinner.setTag(null)
        setRootTag(view)
        // Source id 1 marks a submit click and id 2 a click on mboundView3.
        mCallback28 = OnClickListener(this, 1)
        mCallback29 = OnClickListener(this, 2)
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
               put(R.id.layoutContent, 4)
               put(R.id.txtTitle, 5)
               put(R.id.txtReportType, 6)
               put(R.id.TxtName, 7)
               put(R.id.txtDescription, 8)
               put(R.id.edtTxtDescription, 9)
        }
    }

    final override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // variableId is not checked, so any variable is stored as the view model and marks bit
        // 0x2.
        this.viewModel = variable as CalbeRiaViewModel?
        synchronized(this){
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(6)
        super.requestRebind()
        return true
    }

    /**
     * Only field id 0 sets bit 0x1, and returning true asks for a rebind.
     */
    private fun onChangeViewModelReportType(Observable: MutableLiveData<List<ReportType>>?, fieldId: Int): Boolean{
        when(fieldId){
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    /**
     * Id 1 passes the clicked view and messageInput to sendReport. Id 2 needs the activity
     * resolved from the view's context to be a MainActivity, and it pops that activity's current
     * nav controller. Neither branch acts while no view model is set.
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
                viewModel.sendReport(callbackArg_0, messageInput)
            }
        }
    }
}
