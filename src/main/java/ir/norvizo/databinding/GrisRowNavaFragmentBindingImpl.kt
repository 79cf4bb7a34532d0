/*
 * Binds a grid row screen to a RowGridNavaViewModel. The name from resultLiveData fills the title,
 * the ViewState from loadingLiveData drives the progress bar through bindViewState, and the
 * navigate button posts Event(true) to buttonClickEvent. Two LiveData fields are observed, 0 for
 * the result and 1 for loading, and each change marks its own dirty bit so executeBindings
 * refreshes only the view that depends on it. setVariable, invalidateAll and the constructor also
 * mark bits and request a rebind, which runs executeBindings later.
 */
package ir.norvizo.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ContentLoadingProgressBar
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textview.MaterialTextView

import ir.norvizo.BR
import ir.norvizo.R
import ir.norvizo.app.base.ViewState
import ir.norvizo.app.ui.rows.gridRow.RowGridNavaViewModel
import ir.norvizo.app.utils.Event
import ir.norvizo.app.utils.bindViewState
import ir.norvizo.domain.model.NavaItemSliderRow
import ir.norvizo.generated.callback.OnClickListener

class GrisRowNavaFragmentBindingImpl private constructor(view: View, bindings: Array<Any?>) :
    GrisRowNavaFragmentBinding(
        view,
        bindings[2] as AppCompatImageButton,
        bindings[4] as ConstraintLayout,
        bindings[6] as RecyclerView,
        bindings[1] as MaterialTextView
    ), OnClickListener.Listener {

    /**
     * Bit 0x1 means the result changed, 0x2 loading changed, 0x4 the view model was replaced, and
     * 0x8 a full pass with listener setup. The mask 0xd covers the title's inputs and 0xe covers
     * the progress bar's.
     */
    var mDirtyFlags: Long = -1
    val mProgressBar: ContentLoadingProgressBar = bindings[3] as ContentLoadingProgressBar
    val mCallback7: OnClickListener

    /**
     * The 7-slot array holds tagged views at 0 to 3 and the ids listed in sViewsWithIds at 4 to 6.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 7, null, sViewsWithIds))

    init {
        btnNavigate.setTag(null)
        (bindings[0] as LinearLayout).setTag(null)
        mProgressBar.setTag(null)
        txtTitle.setTag(null)
        setRootTag(view)
        mCallback7 = OnClickListener(this, 1)
        synchronized(this) {
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    /**
     * The 0x4 bit makes both LiveData fields be read again from the new view model.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        mViewModel = variable as RowGridNavaViewModel?
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(6)
        requestRebind()
        return true
    }

    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelSliderLiveData(obj as MutableLiveData<NavaItemSliderRow?>?, fieldId)
            // Field ids match the registration slots in executeBindings: 0 is resultLiveData and 1
            // is loadingLiveData.
            1 -> return onChangeViewModelLoadingLiveData(obj as MutableLiveData<out ViewState<*>?>?, fieldId)
        }
        return false
    }

    private fun onChangeViewModelSliderLiveData(viewModelSliderLiveData: MutableLiveData<NavaItemSliderRow?>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelLoadingLiveData(viewModelLoadingLiveData: MutableLiveData<out ViewState<*>?>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        var viewModelSliderLiveDataValueName: String? = null
        var viewModelLoadingLiveDataValue: ViewState<*>? = null

        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        val viewModel = mViewModel
        if (dirtyFlags and 0xfL != 0L) {
            // Example: a loading change sets only 0x2, and 0x2 and 0xd gives 0, so resultLiveData
            // is neither read nor registered again and txtTitle keeps its text.
            if (dirtyFlags and 0xdL != 0L) {
                // read viewModel.resultLiveData
                val viewModelSliderLiveData = viewModel?.resultLiveData
                // Registering under slot 0 routes later result changes to
                // onChangeViewModelSliderLiveData. A null view model passes null and drops the old
                // observer.
                updateLiveDataRegistration(0, viewModelSliderLiveData)
                val viewModelSliderLiveDataValue = viewModelSliderLiveData?.value as NavaItemSliderRow?

                if (viewModelSliderLiveDataValue != null) {
                    // read viewModel.resultLiveData.getValue().name
                    viewModelSliderLiveDataValueName = viewModelSliderLiveDataValue.name
                }
            }
            if (dirtyFlags and 0xeL != 0L) {
                // read viewModel.loadingLiveData
                val viewModelLoadingLiveData = viewModel?.loadingLiveData
                updateLiveDataRegistration(1, viewModelLoadingLiveData)
                // With no view model the state is null, and bindViewState receives null.
                viewModelLoadingLiveDataValue = viewModelLoadingLiveData?.value as ViewState<*>?
            }
        }
        if (dirtyFlags and 0x8L != 0L) {
            this.btnNavigate.setOnClickListener(mCallback7)
        }
        if (dirtyFlags and 0xeL != 0L) {
            bindViewState(this.mProgressBar, viewModelLoadingLiveDataValue)
        }
        if (dirtyFlags and 0xdL != 0L) {
            TextViewBindingAdapter.setText(this.txtTitle, viewModelSliderLiveDataValueName)
        }
    }

    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View) {
        // localize variables for thread safety
        val viewModel = mViewModel
        if (viewModel != null) {
            // Each click replaces the value with a new Event(true), and nothing happens until a
            // view model is set. setValue must run on the main thread, which is where click
            // callbacks run.
            viewModel.buttonClickEvent.value = Event(true)
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.layoutToolbar, 4)
            sViewsWithIds.put(R.id.btnHamberger, 5)
            sViewsWithIds.put(R.id.recyclerSounds, 6)
        }
    }
}
