/*
 * Binds the downloaded nava layout to a DownloadedNavaViewModel, whose only use here is guarding
 * the back button. There are two dirty bits: 0x1 from setVariable and 0x2 from invalidateAll.
 * executeBindings acts only on 0x2, and there it attaches the back listener. No LiveData is
 * observed. A back click pops the navigation back stack once a view model is set.
 */
package ir.norvizo.databinding

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import ir.norvizo.R
import ir.norvizo.app.ui.profile.downloaded.downloadedNava.DownloadedNavaViewModel
import ir.norvizo.generated.callback.OnClickListener

class DownloadedNavaFragmentBindingImpl private constructor(
    view: android.view.View,
    bindings: Array<Any?>
): DownloadedNavaFragmentBinding(
    view,
    bindings[1] as AppCompatImageView,
    bindings[5] as RecyclerView,
    bindings[6] as AppCompatTextView
), OnClickListener.Listener{

    /**
     * Id 1 is the case that _internalCallbackOnClick checks for the back button.
     */
    val onBackClickListener: OnClickListener = OnClickListener(this,1)

    // Bits of the bindings that still have to be executed
    var dirtyFlags : Long = -0x1;

    // Maps view ids to their index in the bindings array
    companion object{
        /**
         * Slots 1, 5 and 6 go to the base class as the back button, the list and the empty-state
         * text. Slot 1 has no id entry here.
         */
        val sViewsWithIds = android.util.SparseIntArray().apply {
            put(R.id.layoutToolbar, 2)
            put(R.id.txtNava, 3)
            put(R.id.btnSearch, 4)
            put(R.id.recyclerItems, 5)
            put(R.id.txtNoItem, 6)
        }
    }

    constructor(view: android.view.View) : this(
        view,
        ViewDataBinding.mapBindings(null, view, 7, null, sViewsWithIds)
    )
    init {
        this.backButton.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        setRootTag(view)
        invalidateAll();
    }
    override fun invalidateAll() {
        synchronized(this) {
            // Overwrites the flags with 0x2, the only bit that executeBindings reacts to.
            dirtyFlags = 0x2L;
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

    // No observable fields are bound in this layout
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false;
    }

    override fun _internalCallbackOnClick(id: Int, view: View) {
        when(id){
            1 ->if(mViewModel != null)
                Navigation.findNavController(view).popBackStack()
        }
    }

    /**
     * Bit 0x1 marks the new view model, but no binding reads it, so the rebind it requests leaves
     * the views unchanged. The click handler reads mViewModel directly.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        this.mViewModel = variable as DownloadedNavaViewModel?
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyPropertyChanged(6)
        super.requestRebind()
        return true
    }

    override fun executeBindings() {

        // Copies and clears the flags under the lock, so bits set during this pass wait for the
        // next one.
        var dirtyFlagsLocal: Long = 0
        synchronized(this) {
            dirtyFlagsLocal = dirtyFlags
            dirtyFlags = 0
        }
        if(dirtyFlagsLocal and 0x2L != 0L){
            backButton.setOnClickListener (onBackClickListener)
        }

    }
}
