/*
 * Binds a playlist screen to a PlayListViewModel and shows the model's image list strings in a
 * draggable RecyclerView. setVariable, the observed LiveData and invalidateAll each set a bit in
 * mDirtyFlags and then call requestRebind. executeBindings later reads and clears that mask under
 * the same lock.
 */
package ir.norvizo.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.h6ah4i.android.widget.advrecyclerview.animator.DraggableItemAnimator
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager
import ir.norvizo.R
import ir.norvizo.app.ui.musicPlayer.playList.MusicPlayerAdapter
import ir.norvizo.app.ui.musicPlayer.playList.PlayListViewModel

class PlayListFragmentBindingImpl private constructor(pVar: View, os: Array<Any?>) :
    PlayListFragmentBinding(pVar, ((os[1] as RecyclerView))) {
    // Bit mask of bindings that still have to be executed
    var mDirtyFlags: Long = -1

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
            put(R.id.layoutToolbar, 2)
            put(R.id.btnHamberger, 3)
            put(R.id.txtNava, 4)
            put(R.id.btnSearch, 5)
        }
    }

    constructor(pVar: View) : this(pVar, ViewDataBinding.mapBindings(null, pVar, 6, null, sViewsWithIds))

    init {
        val btnHamberger = os[3] as AppCompatImageView
        val btnSearch = os[5] as AppCompatImageView
        val layoutToolbar = os[2] as ConstraintLayout
        val txtNava = os[4] as TextView
        ((os[0] as ConstraintLayout)).run { tag = null }
        recyclerItems.run { tag = null }
        setRootTag(pVar)

        synchronized(this) {
            // Bit 0x4 marks a full rebind, so the first executeBindings run passes its 0x7 checks.
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    /**
     * Tells whether any binding is still waiting to be executed.
     */
    override fun invalidateAll() {
        // Sets only the full-rebind bit 0x4, which both 0x7 checks in executeBindings include.
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0x0L) {
                return false
            }
        }
        return true
    }

    /**
     * Local field 0 is the imageList LiveData registered in executeBindings; only its change with
     * fieldId 0 sets bit 0x1 and returns true to ask for a rebind.
     */
    override fun onFieldChange(localFieldId: Int, o: Any?, fieldId: Int): Boolean {
        if (localFieldId == 0) {
            val data = o as MutableLiveData<*>?
            if (fieldId == 0) {
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, data: Any?): Boolean {
        // variableId is not checked; bit 0x2 makes the next executeBindings re-read the list.
        viewModel = data as PlayListViewModel?
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(6)
        requestRebind()
        return true
    }

    override fun executeBindings() {
        var pViewModelProductPlaylist: ArrayList<String>? = null
        var dirtyFlags: Long = 0
        synchronized(this) {
            // Flags raised while this run is going on stay set for the next run instead of being
            // lost.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val localPViewModel = viewModel
        if ((dirtyFlags and 0x7L) != 0L) {
            val productPlaylistLiveData =
                if (localPViewModel != null) localPViewModel.imageList else null
            // This replaces any LiveData observed earlier, so onFieldChange follows the current
            // model; a null model registers null.
            updateLiveDataRegistration(0, productPlaylistLiveData)
            pViewModelProductPlaylist =
                if (productPlaylistLiveData != null) productPlaylistLiveData.getValue() else null
        }
        if ((dirtyFlags and 0x7L) != 0L) {
            // A null model, LiveData or value leaves the RecyclerView as it was. Example: after
            // setVariable the flags are 0x2, and 0x2 and 0x7 gives 0x2, so the list is rebuilt.
            if (pViewModelProductPlaylist != null) {
                // Every run with a list builds a new drag manager, adapter and animator; stable
                // ids are enabled before the drag manager wraps the adapter.
                val myDragManager = RecyclerViewDragDropManager()

                val myItemAnimator = DraggableItemAnimator()

                recyclerItems.setLayoutManager(LinearLayoutManager(recyclerItems.getContext()));
                val mAdapter = MusicPlayerAdapter()
                mAdapter.items = pViewModelProductPlaylist
                mAdapter.setHasStableIds(true)
                val wrappedAdapter = myDragManager.createWrappedAdapter(mAdapter)
                recyclerItems.setAdapter(wrappedAdapter)
                recyclerItems.setItemAnimator(myItemAnimator)

                myDragManager.attachRecyclerView(recyclerItems)
            }
        }
    }
}
