/*
 * Maps an inflated fragment layout into view fields, records which view-model inputs changed as
 * bits in mDirtyFlags, and pushes new values into the views when the framework runs
 * executeBindings. setVariable and the LiveData change callbacks set bits under a lock on this
 * object and request a rebind. executeBindings then takes and clears the mask, re-reads only the
 * view-model members whose bits are set, re-registers the LiveData observers, and updates the
 * query text, the progress state and the history list. A click on the image view comes back
 * through _internalCallbackOnClick and navigates up.
 */
package ir.norvizo.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ContentLoadingProgressBar
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import ir.norvizo.R
import ir.norvizo.app.ui.publicPlayList.evroDex.SubSearchViewModel
import ir.norvizo.app.utils.setProgressState
import ir.norvizo.generated.callback.OnClickListener

/**
 * Binding slots 2, 8 and 1 become imageView, secondaryList and the RecyclerView passed between
 * them; slot 0 is the root.
 */
open class SubSearchFragmentBindingImpl private constructor(root: View, bindings: Array<Any?>) :
    SubSearchFragmentBinding(
        root,
        bindings[2] as AppCompatImageView,
        bindings[8] as RecyclerView,
        bindings[1] as RecyclerView
    ),
    OnClickListener.Listener {

    // dirty flags: 0x1 viewModel.searchState, 0x2 viewModel.searchHistory, 0x4 viewModel, 0x8 initial binding
    @JvmField
    var mDirtyFlags = -1L

    // views
    @JvmField
    val mboundView3: TextView
    @JvmField
    val mboundView4: ContentLoadingProgressBar

    // listeners
    @JvmField
    val mCallback1: OnClickListener

    /**
     * mapBindings fills 9 slots from the root, placing views that have only an id by the slot
     * numbers in sViewsWithIds.
     */
    constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 9, null, sViewsWithIds))

    init {
        imageView.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        mboundView3 = bindings[3] as TextView
        mboundView3.tag = null
        mboundView4 = bindings[4] as ContentLoadingProgressBar
        mboundView4.tag = null
        secondaryList.tag = null
        root.setTag(R.id.dataBinding, this)
        mCallback1 = OnClickListener(this, 1)
        synchronized(this) {
            // 0x8 marks a full first bind, so the click listener is installed; 0x8 also falls
            // inside masks 0xc, 0xd and 0xe, so every view is refreshed.
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }


    /**
     * Reads the mask under the same lock the writers use; any nonzero bit means a bind is still
     * pending.
     */
    final override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    /**
     * Every variableId is treated as the view model, and an argument of another type fails the
     * cast; bit 0x4 makes all view-model-derived values be re-read.
     */
    final override fun setVariable(variableId: Int, variable: Any?): Boolean {
        mViewModel = variable as SubSearchViewModel?
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(8)
        requestRebind()
        return true
    }

    /**
     * localFieldId is the slot passed to updateLiveDataRegistration, and fieldId 0 means the whole
     * value changed; returning true asks for a rebind.
     */
    final override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeStateLiveData(fieldId)
            1 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x2L
                    }
                    return true
                }
                return false
            }
        }
        return false
    }

    fun onChangeStateLiveData(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
                return true
            }
        }
        return false
    }

    final override fun executeBindings() {
        // Copying and clearing in one locked step means changes that arrive during binding set
        // fresh bits for the next pass.
        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val viewModel = mViewModel

        // For example, flags of 0x2 (history only) fail the 0xd test, so searchState is not read
        // and this stays null; 0xd also gates setProgressState, so that null is never applied.
        val stateLiveDataValue = if ((dirtyFlags and 0xfL) != 0L && (dirtyFlags and 0xdL) != 0L) {
            // read viewModel.searchState
            val viewModelSearchState = viewModel?.searchState
            // Field id 0 matches the branch in onFieldChange that sets 0x1.
            updateLiveDataRegistration(0, viewModelSearchState)
            viewModelSearchState?.value
        } else {
            null
        }
        val viewModelLastQuery = if ((dirtyFlags and 0xfL) != 0L && (dirtyFlags and 0xcL) != 0L) {
            // read viewModel.lastQuery
            viewModel?.lastQuery
        } else {
            null
        }
        val viewModelSearchItemClickListener = if ((dirtyFlags and 0xfL) != 0L && (dirtyFlags and 0xeL) != 0L) {
            viewModel?.searchItemClicked
        } else {
            null
        }
        val viewModelSearchHistoryGetValue = if ((dirtyFlags and 0xfL) != 0L && (dirtyFlags and 0xeL) != 0L) {
            // read viewModel.searchHistory
            val viewModelSearchHistory = viewModel?.searchHistory
            // Field id 1 matches the branch in onFieldChange that sets 0x2.
            updateLiveDataRegistration(1, viewModelSearchHistory)
            viewModelSearchHistory?.value
        } else {
            null
        }

        if ((dirtyFlags and 0x8L) != 0L) {
            imageView.setOnClickListener(mCallback1)
        }
        // lastQuery is not observed, so the text refreshes only when the view model is set or on a
        // full rebind.
        if ((dirtyFlags and 0xcL) != 0L) {
            TextViewBindingAdapter.setText(mboundView3, viewModelLastQuery)
        }
        if ((dirtyFlags and 0xdL) != 0L) {
            setProgressState(mboundView4, stateLiveDataValue)
        }
        if ((dirtyFlags and 0xeL) != 0L) {
            // When searchItemClicked is null, the history list is left untouched.
            viewModelSearchItemClickListener?.let { SubSearchViewModel.setHistoryList(secondaryList, it, viewModelSearchHistoryGetValue) }
        }
    }

    /**
     * sourceId is ignored, and navigation happens only while a view model is bound.
     */
    final override fun _internalCallbackOnClick(sourceId: Int, view: View) {
        val viewModel = mViewModel
        if (viewModel != null) {
            Navigation.findNavController(view).navigateUp()
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            // The values are binding slots; slot 8 becomes secondaryList through the constructor's
            // casts.
            sViewsWithIds.put(R.id.layoutToolbar, 5)
            sViewsWithIds.put(R.id.recyclerSounds, 6)
            sViewsWithIds.put(R.id.layoutPLayList, 7)
            sViewsWithIds.put(R.id.recyclerPlayListItems, 8)
        }
    }
}
