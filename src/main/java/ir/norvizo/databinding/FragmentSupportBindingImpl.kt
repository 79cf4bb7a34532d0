/*
 * Binds a support-ticket list screen to a SupportViewModel. ticketChildLiveData feeds
 * SupportViewModel.loadList together with the view model's item click listener and txtMessage. The
 * back image pops the back stack, and btnAction opens the new-request bottom sheet. Bits in
 * mDirtyFlags are 0x1 for ticket data changed, 0x2 for view model set and 0x4 for construction.
 * Mask 0x7 reloads the list on any of them, while listeners are attached only on 0x4. Clicks from
 * both views end up in _internalCallbackOnClick.
 */
package ir.norvizo.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import ir.norvizo.R
import ir.norvizo.app.ui.main.MainActivity
import ir.norvizo.app.ui.support.SupportViewModel
import ir.norvizo.app.utils.extentions.getActivity
import ir.norvizo.domain.model.TicketParentList
import ir.norvizo.generated.callback.OnClickListener

open class FragmentSupportBindingImpl private constructor(view: View,
                                                     bindings: Array<Any?>) : FragmentSupportBinding(view, bindings[3] as Button?,bindings[2] as RecyclerView?,bindings[5] as TextView?), OnClickListener.Listener {

    /**
     * Local field id 0 is ticketChildLiveData. Other ids report no change.
     */
    final override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when(localFieldId) {
            0 -> {
                return onChangeViewModelTicketChildLiveData(`object` as MutableLiveData<TicketParentList>?, fieldId)
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L
        }
        requestRebind()
    }

    final override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * For example, when the ticket LiveData emits, bit 0x1 is set. Mask 0x7 matches and the list
     * is reloaded with the current click listener, while 0x4 does not match, so the listeners are
     * not reattached.
     */
    final override fun executeBindings() {
        var viewModelTicketChildLiveData: TicketParentList? = null
        val viewModel: SupportViewModel? = mViewModel
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // viewModel.getTicketItemClickListener()
        val viewModelTicketItemClickListener = if ((dirtyFlags and 0x7L) != 0L) viewModel?.ticketItemClickListener else null

        if ((dirtyFlags and 0x7L) != 0L) {
            val ticketChildLiveData = viewModel?.ticketChildLiveData
            // Registering under local id 0 moves the observer to the current view model's
            // LiveData.
            updateLiveDataRegistration(0, ticketChildLiveData)
            viewModelTicketChildLiveData = ticketChildLiveData?.value
        }
        if ((dirtyFlags and 0x4L) != 0L) {
            this.btnAction.setOnClickListener(this.mCallback16)
            this.backImage.setOnClickListener(this.mCallback15)
        }
        if ((dirtyFlags and 0x7L) != 0L) {
            // The click listener is read in the same pass as the data, so the list and its
            // listener come from the same view model.
            SupportViewModel.loadList(this.recyclerSupportItems, viewModelTicketChildLiveData, viewModelTicketItemClickListener!!, this.txtMessage)
        }
    }

    @JvmField
    var mDirtyFlags: Long = -1

    @JvmField
    val backImage: AppCompatImageView

    @JvmField
    val mCallback16: OnClickListener

    @JvmField
    val mCallback15: OnClickListener

    /**
     * Six slots: sViewsWithIds fills slots 4 and 5, and slots 1 to 3 are backImage,
     * recyclerSupportItems and btnAction.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 6, null, sViewsWithIds))

    init{
        // the remaining mapped view is only type-checked
        bindings[4] as ConstraintLayout?
        this.btnAction.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        backImage = bindings[1] as AppCompatImageView
        this.backImage.setTag(null)
        this.recyclerSupportItems.setTag(null)
        setRootTag(view)
        // btnAction gets source id 2 and backImage gets id 1.
        mCallback16 = OnClickListener(this, 2)
        mCallback15 = OnClickListener(this, 1)
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
               put(R.id.toolbar, 4)
               put(R.id.txtNoItem, 5)
        }
    }

    final override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Any variableId is accepted; the object is stored as mViewModel and marks bit 0x2.
        this.mViewModel = variable as SupportViewModel?
        synchronized(this){
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(6)
        super.requestRebind()
        return true
    }

    /**
     * Only field id 0 sets bit 0x1, and returning true asks for a rebind.
     */
    private fun onChangeViewModelTicketChildLiveData(Observable: MutableLiveData<TicketParentList>?, fieldId: Int): Boolean{
        when(fieldId){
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
     * Id 1, from the back image, pops the back stack of the nav controller found from the clicked
     * view, whether or not a view model is set. Id 2 opens newSupportRequestBottomSheet through
     * the MainActivity's nav controller, but only while a view model is set. Other ids return
     * without acting.
     */
    final override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View) {
        if (sourceId != 1) {
            // viewModel != null
            if (sourceId == 2 && mViewModel != null) {
                val activity = callbackArg_0.context.getActivity() as MainActivity
                activity.navControllerLiveData?.value?.navigate(R.id.newSupportRequestBottomSheet, null, null)
            }
            return
        }
        Navigation.findNavController(callbackArg_0)
        Navigation.findNavController(callbackArg_0)
        Navigation.findNavController(callbackArg_0).popBackStack()
    }
}
