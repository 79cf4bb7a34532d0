/*
 * Drives a progress bar from a MeetingSessionItemsViewModel's state2 LiveData and its page number.
 * Setting the view model sets flag bit 2, a state2 change sets bit 1, and the constructor and
 * invalidateAll set bit 4. executeBindings takes and clears the flags under a lock, then decides
 * which updates run. The bar's visibility depends on whether page equals 1, and whether it is
 * shown or hidden depends on whether the current ViewState is Loading.
 */
package ir.norvizo.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ContentLoadingProgressBar
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import ir.norvizo.BR
import ir.norvizo.R
import ir.norvizo.app.base.Loading
import ir.norvizo.app.base.ViewState
import ir.norvizo.app.ui.meetingSessionItems.MeetingSessionItemsViewModel

class MeetingSessionItemsBindingImpl private constructor(
    view: View,
    views: Array<out Any?>
) : MeetingSessionItemsBinding(
    view,
    views[1] as ContentLoadingProgressBar,
    views[6] as RecyclerView,
    views[4] as MaterialTextView
) {
    @JvmField
    var mDirtyFlags: Long = -1

    /**
     * mapBindings fills an array of 9 slots, and slots 2 to 8 come from the ids in sViewsWithIds.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 9, null, sViewsWithIds))

    init {
        progressBar.tag = null
        (views[0] as ConstraintLayout).tag = null
        setRootTag(view)
        synchronized(this) {
            // Setting 4 forces the first pass to run every update.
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
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    /**
     * variableId is not checked, so any value is cast to MeetingSessionItemsViewModel and the
     * method always returns true.
     */
    public override fun setVariable(variableId: Int, variable: Any?): Boolean {
        mViewModel = variable as MeetingSessionItemsViewModel?
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2
        }
        notifyPropertyChanged(6)
        requestRebind()
        return true
    }

    /**
     * Only slot 0, which holds state2, is observed. Other slot numbers return false.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelState2(`object` as MutableLiveData<*>?, fieldId)
            }
        }
        return false
    }

    private fun onChangeViewModelState2(
        state2ObjectState2: MutableLiveData<*>?,
        fieldId: Int
    ): Boolean {
        // Only BR._all marks the binding dirty. Other field ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1
            }
            return true
        }
        return false
    }

    public override fun executeBindings() {
        // This is a var because branch bits are OR-ed into it later in the method.
        var dirtyFlags: Long = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0
            flags
        }
        val viewModel = mViewModel
        var state2Value: ViewState<*>? = null
        var progressVisibility = 0
        val page: Int
        // 7 is 1|2|4. When none of those bits are set, page stays 0 and state2 is not read.
        if ((dirtyFlags and 7L) != 0L) {
            val state2 = viewModel?.state2
            // A missing view model counts as page 0, which is not the first page.
            page = viewModel?.page ?: 0
            updateLiveDataRegistration(0, state2)
            if (state2 != null) {
                state2Value = state2.value as ViewState<*>?
            }
            // 6 is 2|4, so visibility is recomputed only for a new view model or a full bind, not
            // for a state2 change alone.
            val visibilityFlags = dirtyFlags and 6L
            if (visibilityFlags != 0L) {
                // For example, page 1 keeps visibility 0 (VISIBLE), and page 2 sets it to 8
                // (GONE).
                val firstPage = page == 1
                if (visibilityFlags != 0L) {
                    // records which branch the page check took
                    dirtyFlags = dirtyFlags or if (firstPage) 16L else 8L
                }
                if (!firstPage) {
                    progressVisibility = 8
                }
            }
        } else {
            page = 0
        }
        if ((dirtyFlags and 6L) != 0L) {
            progressBar.visibility = progressVisibility
        }
        if ((dirtyFlags and 7L) != 0L) {
            val bar = progressBar
            // A Loading state shows the bar only when page is 1 and then returns. Loading on a
            // later page changes nothing here, any other state hides the bar, and a null state
            // leaves it as it is.
            if (state2Value != null) {
                if (state2Value is Loading) {
                    if (page == 1) {
                        bar.show()
                        return
                    }
                } else {
                    bar.hide()
                }
            }
        }
    }

    /**
     * This table maps ids of views without binding expressions to their slots in the views array.
     */
    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray =
            SparseIntArray()

        init {
            sViewsWithIds.put(R.id.layoutToolbar, 2)
            sViewsWithIds.put(R.id.btnOptionMenu, 3)
            sViewsWithIds.put(R.id.title, 4)
            sViewsWithIds.put(R.id.navaLogo, 5)
            sViewsWithIds.put(R.id.recyclerSounds, 6)
            sViewsWithIds.put(R.id.refreshLayout, 7)
            sViewsWithIds.put(R.id.btnTryAgain, 8)
        }
    }
}
