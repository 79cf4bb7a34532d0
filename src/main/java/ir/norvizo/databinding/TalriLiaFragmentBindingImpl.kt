/*
 * Fills a three-column grid of eulogists from TalriLiaViewModel's liveData, using dirty bits 0x1
 * for a new LiveData value, 0x2 for a new view model and 0x4 for a full invalidation. setVariable
 * and onFieldChange set bits and request a rebind; executeBindings takes and clears them under the
 * lock, registers the LiveData, and replaces the layout manager and adapter when the value is a
 * Success holding a list.
 */
package ir.norvizo.databinding

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ir.norvizo.app.base.Success
import ir.norvizo.app.ui.poem_style.style.talriLia.GridEulogistCreatorAdapter
import ir.norvizo.app.ui.poem_style.style.talriLia.TalriLiaViewModel
import ir.norvizo.domain.model.Eulogist

class TalriLiaFragmentBindingImpl : TalriLiaFragmentBinding {

    /**
     * Starts at -1 so bindings count as pending until the constructor's invalidateAll sets 0x4.
     */
    var mDirtyFlags: Long = -1L
    val recyclerView: RecyclerView

    constructor(root: View) : super(null, root, 1) {

        // Two slots: 0 is the root CoordinatorLayout, 1 the RecyclerView.
        val nullableBindings = ViewDataBinding.mapBindings(null, root, 2, null, null) as Array<Any?>

        val rootLayout = nullableBindings[0] as CoordinatorLayout
        rootLayout.tag = null

        val recyclerView2 = nullableBindings[1] as RecyclerView
        this.recyclerView = recyclerView2
        this.recyclerView.tag = null

        this.setRootTag(root)

        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 0x4L
        }
        this.requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // variableId is not checked; whatever is passed is cast to TalriLiaViewModel and flags bit
        // 0x2.
        this.viewModel = variable as TalriLiaViewModel?
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 0x2L
        }
        this.notifyPropertyChanged(6)
        super.requestRebind()
        return true
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelLiveData(`object` as MutableLiveData<Any>?, fieldId)
            }
        }
        return false
    }

    /**
     * Only fieldId 0 of the registered LiveData counts as a change; other ids return false and
     * leave the flags alone.
     */
    private fun onChangeViewModelLiveData(ViewModelLiveData: MutableLiveData<Any>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        // Clearing under the lock keeps changes that arrive during binding for the next pass.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        var ViewModelLiveDataValue: List<Eulogist>? = null
        val viewModel = viewModel
        if ((dirtyFlags and 0x7L) != 0L) {
            val liveData = viewModel?.liveData
            this.updateLiveDataRegistration(0, liveData)
            if (liveData != null) {
                // A null value or any value that is not a Success yields null, so the grid keeps
                // whatever it showed before.
                @Suppress("UNCHECKED_CAST")
                ViewModelLiveDataValue = (liveData.value as? Success<*>)?.data as List<Eulogist>?
            }
        }
        if ((dirtyFlags and 0x7L) != 0L) {
            if (ViewModelLiveDataValue != null) {
                // Each pass with data installs a new three-span GridLayoutManager and a new
                // adapter rather than updating the existing ones.
                val gridLayoutManager = GridLayoutManager(this.recyclerView.context, 3)
                recyclerView.layoutManager = gridLayoutManager

                val styleAdapter = GridEulogistCreatorAdapter()
                styleAdapter.items = ViewModelLiveDataValue

                recyclerView.adapter = styleAdapter
            }
        }
    }
}
