/*
 * Binds a favorite-playlists layout to a FavoritePersonalPlayListViewModel. It passes the
 * RecyclerView, the value of the view model's errorMessage LiveData and its playListItemAction to
 * the companion loadData, while the floating button opens the add-playlist dialog. The flags
 * follow the same scheme as the notebook binding: setVariable sets bit 1, an update of the
 * observed LiveData sets bit 0, and invalidateAll resets to bit 2. executeBindings snapshots and
 * clears the flags under the lock before binding, and it sets the fab listener only on passes that
 * carry bit 2.
 */
package ir.norvizo.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import app.functions.FavoritePlaylistCallback
import ir.norvizo.R
import ir.norvizo.app.ui.favorite.playlist.FavoritePersonalPlayListViewModel
import ir.norvizo.app.ui.main.MainActivity
import ir.norvizo.app.ui.playLists.addNewPlayList.AddNewPlayListFragment
import ir.norvizo.generated.callback.OnClickListener

class FavoritePersonalPlayListFragmentBindingImpl: FavoritePersonalPlayListFragmentBinding, OnClickListener.Listener {

    // bit 0: loading data, bit 1: view model, bit 2: initial binding
    var mDirtyFlags: Long = -1
    val recyclerView: RecyclerView
    val fab: FloatingActionButton
    val clickCallback: OnClickListener

    /**
     * The array has four slots: 0 is the CoordinatorLayout root, 1 the RecyclerView, 2 the fab,
     * and 3 the layoutMain view named in sViewsWithIds.
     */
    constructor(root: View) : this(
        root,
        ViewDataBinding.mapBindings(null, root, 4, null, sViewsWithIds)
    )

    private constructor(root: View, bindings: Array<Any?>) : super(1, root, null) {
        (bindings[0] as CoordinatorLayout).setTag(null)
        this.recyclerView = (bindings[1] as RecyclerView).also {
            it.setTag(null)
        }
        this.fab = (bindings[2] as FloatingActionButton).also {
            it.setTag(null)
        }
        setRootTag(root)
        // listeners
        clickCallback = OnClickListener(this, 1)
        synchronized(this) {
            // Only the initial-binding bit is set, so the first pass both loads data and attaches
            // the fab listener.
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
     * Only slot 0 is observed, and its handler returns true only for field id 0; that true is what
     * makes the framework schedule a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelLoading(
                    `object` as MutableLiveData<*>?,
                    fieldId
                )
            }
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
        this.mViewModel = variableValue as FavoritePersonalPlayListViewModel?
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
        val viewModel: FavoritePersonalPlayListViewModel? = this.mViewModel
        // Despite its name, this holds the errorMessage LiveData; slot 0 observes it, and its
        // value is what reaches loadData.
        val viewModelLoading = if (dirtyFlags and 7L != 0L) viewModel?.errorMessage else null
        val viewModelPlayListItemAction = if (dirtyFlags and 7L != 0L) viewModel?.playListItemAction else null

        if (dirtyFlags and 7L != 0L) {
            // Re-registering slot 0 moves observation to the current view model's list
            // LiveData.
            updateLiveDataRegistration(0, viewModelLoading)
        }
        val viewModelLoadingValue = viewModelLoading?.value
        if (dirtyFlags and 7L != 0L) {
            FavoritePersonalPlayListViewModel.Companion.loadData(this.recyclerView,
                viewModelLoadingValue, viewModelPlayListItemAction!!)
        }
        if (dirtyFlags and 4L != 0L) {
            this.fab.setOnClickListener(this.clickCallback)
        }
    }


    /**
     * A click is a no-op until a view model is set; otherwise the add-playlist dialog is shown on
     * the MainActivity hosting the view, and on creation it runs FavoritePlaylistCallback with the
     * view model and 0.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg: View) {
        val viewModel = this.mViewModel
        if (viewModel != null) {
            (callbackArg.context as MainActivity).let {
                AddNewPlayListFragment(onCreated = { FavoritePlaylistCallback(viewModel, 0).invoke() }).apply { show(it.supportFragmentManager, tag) }
            }
        }
    }


    /**
     * Maps the layoutMain view id to slot 3 of the binding array, so mapBindings places that view
     * there.
     */
    companion object {

        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.layoutMain, 3)
        }
    }
}
