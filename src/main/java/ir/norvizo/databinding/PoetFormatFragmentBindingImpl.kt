/*
 * Binds a poetry-format picker to a PoetFormatViewModel and shows its formats list in a two-column
 * grid. The formats LiveData is registered under local id 0, so its value changes reach
 * onFieldChange and set bit 0x1. setVariable sets 0x2, and init or invalidateAll set 0x4. Each of
 * these bits falls in 0x7, so every pass re-reads the list and, when it is non-null, installs a
 * new layout manager and a new ChoicePoetTemplateAdapter holding it.
 */
package ir.norvizo.databinding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ir.norvizo.app.ui.poem_style.poem.poetFormat.ChoicePoetTemplateAdapter
import ir.norvizo.app.ui.poem_style.poem.poetFormat.PoetFormatViewModel
import ir.norvizo.domain.model.PoetryFormatModel

class PoetFormatFragmentBindingImpl private constructor(
    root: View,
    bindings: Array<Any?>,
) : PoetFormatFragmentBinding(
    1, root,
    null
) {

    /**
     * No id map is passed; init reads slot 0 as the root layout and slot 1 as the RecyclerView.
     */
    constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 2, null, null))

    /**
     * Bits: 0x1 formats changed, 0x2 view model replaced, 0x4 full refresh.
     */
    var mDirtyFlags: Long = -1

    val recyclerChoicePoet: RecyclerView

    init {
        (bindings[0] as ConstraintLayout).setTag(null)
        recyclerChoicePoet = bindings[1] as RecyclerView
        recyclerChoicePoet.setTag(null)
        setRootTag(root)
        synchronized(this) {
            mDirtyFlags = 4L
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

    override fun executeBindings() {
        var loadingStateValue: MutableList<PoetryFormatModel>? = null
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val currentViewModel = mViewModel

        if (dirtyFlags and 0x7L != 0L) {

            val viewModel_observableList: MutableLiveData<*>? =
                currentViewModel?.formats
            // Registering under local id 0 ties this LiveData to the single case in onFieldChange,
            // and a new model's LiveData replaces the old registration.
            updateLiveDataRegistration(0, viewModel_observableList)
            loadingStateValue = viewModel_observableList?.getValue() as MutableList<PoetryFormatModel>?

        }
        if (dirtyFlags and 0x7L != 0L) {

            // A null list leaves the previous adapter in place. Example: a formats update with
            // three items sets 0x1, the pass runs, and the grid shows those three items in a fresh
            // adapter.
            if (loadingStateValue != null) {
                recyclerChoicePoet.context
                recyclerChoicePoet.layoutManager = GridLayoutManager(recyclerChoicePoet.context, 2)
                val adapter = ChoicePoetTemplateAdapter()
                adapter.items = loadingStateValue
                recyclerChoicePoet.adapter = adapter
            }
        }
    }

    /**
     * Only local id 0 with field id 0 marks the list dirty; everything else returns false.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // fieldId 0 means the whole live data changed
        if (localFieldId == 0) {
            `object` as MutableLiveData<*>?
            if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    /**
     * Any variableId is accepted. Bit 0x2 makes the next pass register the new model's formats
     * LiveData in place of the old one.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        mViewModel = variable as PoetFormatViewModel?
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(6)
        requestRebind()
        return true
    }

}
