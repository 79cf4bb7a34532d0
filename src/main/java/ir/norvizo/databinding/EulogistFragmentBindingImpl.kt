/*
 * Binds the eulogist layout to an EulogistViewModel. A progress bar follows the view model's
 * soundTypeLiveData, and tapping the container opens a filtered list for the view model's
 * soundType. Three dirty bits are used: 0x1 when soundTypeLiveData fires, 0x2 when setVariable
 * installs a view model, and 0x4 on invalidateAll. executeBindings takes and clears these bits
 * under the lock, re-registers slot 0 and refreshes the progress bar for any of them. It sets the
 * click listener only when 0x4 is present.
 */
package ir.norvizo.databinding

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ContentLoadingProgressBar
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import ir.norvizo.R
import ir.norvizo.app.base.ViewState
import ir.norvizo.app.ui.navaFilters.eulogist.EulogistViewModel
import ir.norvizo.app.utils.bindLoadingState
import ir.norvizo.generated.callback.OnClickListener

class EulogistFragmentBindingImpl private constructor(
    view: android.view.View,
    bindings: Array<Any?>
) : EulogistFragmentBinding(
    view,
    bindings[2] as LinearLayout,
    bindings[4] as RecyclerView,
    bindings[3] as androidx.appcompat.widget.AppCompatEditText
), OnClickListener.Listener{

    /**
     * Slot 1 is not passed to the base class; init clears its tag.
     */
    val progressBar: ContentLoadingProgressBar = bindings[1] as ContentLoadingProgressBar


    /**
     * Id 1 is the only case handled by _internalCallbackOnClick.
     */
    val onFilterClickListener : OnClickListener = OnClickListener(this,1)

    // Bits of the bindings that still have to be executed
    var dirtyFlags: Long = -0x1;

    // Maps view ids to their index in the bindings array
    companion object{
        /**
         * Only slots 3 and 4 have id entries here. Slots 1 and 2, the progress bar and the
         * container, have none.
         */
        val sViewsWithIds = android.util.SparseIntArray().apply {
            put(R.id.txtSearch, 3)
            put(R.id.eulogistRecyclerView, 4)
        }
    }

    constructor(view: android.view.View) : this(
        view,
        ViewDataBinding.mapBindings(null, view, 5, null, sViewsWithIds)
    )
    /**
     * The final invalidateAll sets 0x4, so the first pass attaches the listener and binds the
     * progress bar.
     */
    init {
        this.container.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        this.progressBar.setTag(null)
        setRootTag(view)
        invalidateAll();
    }
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L
        }
        requestRebind();
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Marks the bindings that depend on the changed LiveData as dirty.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Slot 0 is soundTypeLiveData, registered in executeBindings. Any other slot is ignored.
        when (localFieldId) {
            0 -> {
                return onChangeViewModelSoundTypeLiveData(`object` as MutableLiveData<out ViewState<*>?>?, fieldId)
            }
        }
        return false;
    }

    override fun _internalCallbackOnClick(id: Int, view: View) {
        when(id){
            1-> if(mViewModel!= null){
                // The id, title and type keys are sent as empty strings, and only soundType
                // carries data. If the view model has no soundType, null is stored under that key.
                val bundle = Bundle().apply {
                    putString("id","")
                    putString("title","")
                    putString("type","")
                    putString("soundType",mViewModel?.soundType)
                }
                Navigation.findNavController(view).navigate(ir.norvizo.R.id.filteredNavaBankFragment, bundle)
            }
        }
    }
    /**
     * Sets 0x1, which falls in mask 0x7, so the progress bar is rebound on the next pass.
     */
    private fun onChangeViewModelSoundTypeLiveData(
        viewModelSoundTypeLiveData: MutableLiveData<out ViewState<*>?>?,
        fieldId: Int
    ): Boolean {
        // 0 means that the whole observable changed
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    /**
     * Treats every variableId as the view model. Bit 0x2 lies in mask 0x7, so slot 0 is
     * re-registered against the new view model's LiveData.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        this.mViewModel = variable as EulogistViewModel?
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        notifyPropertyChanged(6)
        super.requestRebind()
        return true
    }
    /**
     * Applies the dirty bindings to the views and clears the dirty flags.
     */
    override fun executeBindings() {
        // Copying and zeroing the flags inside the lock keeps any bits set during binding for the
        // following pass.
        var dirtyFlagsLocal: Long = 0
        synchronized(this) {
            dirtyFlagsLocal = dirtyFlags
            dirtyFlags = 0
        }
        var viewStateSoundType: ViewState<*>? = null
        // 0x7 covers all three bits, so every pass re-reads and re-registers soundTypeLiveData.
        // With no view model, null is registered and the state stays null.
        if (dirtyFlagsLocal and 0x7L != 0L) { // Binds the properties and observer with the LiveData objects and the views.
            val soundTypeLiveData = mViewModel?.soundTypeLiveData
            updateLiveDataRegistration(0, soundTypeLiveData)
            viewStateSoundType= soundTypeLiveData?.value as ViewState<*>?
        }

        // The listener is attached only on passes that carry the 0x4 bit set by invalidateAll.
        if (dirtyFlagsLocal and 0x4L != 0L) {
            container.setOnClickListener(onFilterClickListener)
        }
        if (dirtyFlagsLocal and 0x7L != 0L) {
            // Receives null while no view model is set or the LiveData has no value.
            progressBar.bindLoadingState(viewStateSoundType)
        }
    }
}
