/*
 * Binds a favorites screen to a FavoriteViewModel: the view model's stateData value and stored
 * token go to FavoriteViewModel.bindState and bindProgressState. Dirty bits are 0x1 for stateData,
 * 0x2 for a new view model and 0x4 for a full rebind. Any of these bits reruns the state binding,
 * but only 0x4 attaches the empty-text listener, which reloads favorites or opens login.
 */
package ir.norvizo.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ContentLoadingProgressBar
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import ir.norvizo.R
import ir.norvizo.app.base.ViewState
import ir.norvizo.app.ui.profile.favorite.favorites.FavoriteViewModel
import ir.norvizo.app.utils.bindProgressState
import ir.norvizo.data.sharedPreferences.SharedPreferences
import ir.norvizo.generated.callback.OnClickListener

/**
 * Slots 0 to 3 are the bound views whose tags init clears, and slots 4 and 5 come from
 * sViewsWithIds.
 */
class FavoriteFragmentBindingImpl @JvmOverloads constructor(
    view: View,
    views: Array<Any?> = ViewDataBinding.mapBindings(null, view, 6, null, sViewsWithIds)
) : FavoriteFragmentBinding(view, views[2] as LinearLayout, views[4] as RecyclerView, views[3] as TextView, views[5] as TextView), OnClickListener.Listener {
    /**
     * init narrows this to 0x4, which lies inside the 0x7 mask, so the first bind sets both the
     * listener and the state.
     */
    var mDirtyFlags: Long = -1L
    val progressLoading: ContentLoadingProgressBar
    val mCallback1: OnClickListener

    init {
        container.tag = null
        (views[0] as ConstraintLayout).tag = null
        progressLoading = views[1] as ContentLoadingProgressBar
        progressLoading.tag = null
        emptyText.tag = null
        setRootTag(view)
        mCallback1 = OnClickListener(this, 1)
        synchronized(this) {
            mDirtyFlags = 4L
        }
        requestRebind()
    }

    /**
     * Only one listener exists, so sourceId is not checked; nothing happens while no view model is
     * set.
     */
    override fun _internalCallbackOnClick(sourceId: Int, view: View?) {
        val viewModel = this.mViewModel
        if (viewModel != null) {
            val clickedView = view!!
            // A stored token means the user is logged in, so the list is loaded again
            if (viewModel.preferences.getToken().length > 0) {
                viewModel.getFavoriteItem()
                return
            }
            // Without a token, the empty-text tap opens the login screen.
            Navigation.findNavController(clickedView).navigate(R.id.loginFragment, null, null)
        }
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

    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelStateData(
                obj as MutableLiveData<out ViewState<*>?>?,
                fieldId
            )

            else -> return false
        }
    }

    private fun onChangeViewModelStateData(
        viewModelStateData: MutableLiveData<out ViewState<*>?>?,
        fieldId: Int
    ): Boolean {
        when (fieldId) {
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
     * Any variableId is taken as the view model. Bit 0x2 makes the next bind register stateData on
     * the new model and reread the token.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        this.mViewModel = variable as FavoriteViewModel?
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(6)
        requestRebind()
        return true
    }

    override fun executeBindings() {
        var viewModelStateDataValue: ViewState<*>? = null
        var viewModelToken: String? = null
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }
        val viewModel = this.mViewModel
        val changedFlags = dirtyFlags and 0x7L
        if (changedFlags != 0L) {
            var viewModelStateData: MutableLiveData<out ViewState<*>?>? = null
            var preferences: SharedPreferences? = null
            if (viewModel != null) {
                viewModelStateData = viewModel.stateData
                preferences = viewModel.preferences
            }
            // Slot 0 matches onFieldChange, so later stateData values set bit 0x1 and schedule
            // another bind.
            updateLiveDataRegistration(0, viewModelStateData)
            viewModelStateDataValue = viewModelStateData?.value
            viewModelToken = preferences?.getToken()
        }
        if (changedFlags != 0L) {
            FavoriteViewModel.bindState(
                container,
                viewModelStateDataValue,
                viewModelToken!!,
                emptyText,
                countText
            )
            bindProgressState(progressLoading, viewModelStateDataValue)
        }
        // Attached only on a full rebind from init or invalidateAll.
        if ((dirtyFlags and 0x4L) != 0L) {
            emptyText.setOnClickListener(mCallback1)
        }
    }

    companion object {
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.recyclerFavoriteItems, 4)
            sViewsWithIds.put(R.id.txtMessage, 5)
        }
    }
}
