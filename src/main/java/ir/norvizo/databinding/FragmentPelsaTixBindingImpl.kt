/*
 * Connects the support-ticket chat screen's views to a PelsaTixViewModel. The title and subtitle
 * show the ticket's subject and phone model, and the message list gets a fresh SupportChatAdapter.
 * The support image pops the back stack, and the send button passes the view and the message field
 * to submitTicket. Changes set bits in mDirtyFlags and requestRebind schedules executeBindings,
 * which reads and clears the bits and updates only what they cover. The ticket LiveData is
 * observed as local field 0, so a new ticket comes back through onFieldChange into another pass.
 */
package ir.norvizo.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.MutableLiveData
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView

import ir.norvizo.BR
import ir.norvizo.R
import ir.norvizo.app.ui.support.pelsaTix.SupportChatAdapter
import ir.norvizo.app.ui.support.pelsaTix.PelsaTixViewModel
import ir.norvizo.domain.model.Ticket
import ir.norvizo.domain.model.UserModel
import ir.norvizo.generated.callback.OnClickListener

class FragmentPelsaTixBindingImpl private constructor(view: View, bindings: Array<Any?>) :
    FragmentPelsaTixBinding(
        view,
        bindings[5] as Button,
        bindings[13] as EditText,
        bindings[4] as RecyclerView,
        bindings[3] as TextView,
        bindings[2] as TextView
    ), OnClickListener.Listener {

    /**
     * Bit 0x1 means ticketLiveData changed, 0x2 means the view model was replaced, and 0x4 means a
     * full pass that also attaches the click listeners. The mask 0x7 tests for any of them, and
     * every access happens under synchronized(this).
     */
    var mDirtyFlags: Long = -1
    val mImageSupport: AppCompatImageView = bindings[1] as AppCompatImageView
    val mCallback5: OnClickListener
    val mCallback4: OnClickListener

    /**
     * mapBindings fills a 14-slot array: tagged views take their bound indices, and views whose
     * ids appear in sViewsWithIds take the index stored there, so edtTxtDescription lands at 13.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 14, null, sViewsWithIds))

    init {
        btnSend.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        mImageSupport.setTag(null)
        rvMessages.setTag(null)
        tvSupportSubtitle.setTag(null)
        tvSupportTitle.setTag(null)
        setRootTag(view)
        mCallback5 = OnClickListener(this, 2)
        mCallback4 = OnClickListener(this, 1)
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // The value is cast to PelsaTixViewModel, so null clears the view model and the next pass
        // writes null texts. The 0x2 bit forces the ticket and user to be read again.
        mViewModel = variable as PelsaTixViewModel?
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(6)
        requestRebind()
        return true
    }

    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelTicketLiveData(obj as MutableLiveData<Ticket?>?, fieldId)
        }
        return false
    }

    private fun onChangeViewModelTicketLiveData(viewModelTicketLiveData: MutableLiveData<Ticket?>?, fieldId: Int): Boolean {
        // A LiveData notification arrives with BR._all, which marks 0x1 dirty and returns true so
        // a rebind follows. Other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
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

    override fun executeBindings() {
        var dirtyFlags = 0L
        var viewModelUser: UserModel? = null
        var ticket: Ticket? = null
        var viewModelTicketTicketPhoneModel: String? = null
        var viewModelTicketTicketSubject: String? = null

        synchronized(this) {
            // Flags are copied and cleared in one locked step, so a change that arrives while
            // views are being updated sets new bits and causes another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        val viewModel = mViewModel
        if (dirtyFlags and 0x7L != 0L) {
            // read viewModel.user
            viewModelUser = viewModel?.user
            // read viewModel.ticketLiveData
            val viewModelTicketLiveData = viewModel?.ticketLiveData

            // Registering again on every dirty pass moves the observer to the current view model's
            // LiveData, and a null LiveData drops the old registration.
            updateLiveDataRegistration(0, viewModelTicketLiveData)
            ticket = viewModelTicketLiveData?.value as Ticket?

            val viewModelTicketTicket = ticket?.ticket
            // When the inner ticket is missing, both strings stay null and the title and subtitle
            // are cleared below.
            if (viewModelTicketTicket != null) {
                viewModelTicketTicketPhoneModel = viewModelTicketTicket.phoneModel
                viewModelTicketTicketSubject = viewModelTicketTicket.subject
            }
        }
        if (dirtyFlags and 0x4L != 0L) {
            this.btnSend.setOnClickListener(mCallback5)
            this.mImageSupport.setOnClickListener(mCallback4)
        }
        if (dirtyFlags and 0x7L != 0L) {
            val listView = rvMessages
            // the chat list is rebuilt only once both the messages and the user are known
            if (ticket?.children != null && viewModelUser != null) {
                // Clearing the pool stops view holders built by the previous adapter from being
                // reused by the new one. If either value is null, the previous adapter stays in
                // place.
                listView.recycledViewPool.clear()
                val adapter = SupportChatAdapter()
                adapter.ticket = ticket
                adapter.user = viewModelUser
                listView.adapter = adapter
            }
            TextViewBindingAdapter.setText(this.tvSupportSubtitle, viewModelTicketTicketPhoneModel)
            TextViewBindingAdapter.setText(this.tvSupportTitle, viewModelTicketTicketSubject)
        }
    }

    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View) {
        when (sourceId) {
            1 -> {
                Navigation.findNavController(callbackArg_0)
                Navigation.findNavController(callbackArg_0)
                Navigation.findNavController(callbackArg_0).popBackStack()
            }
            // Source id 2 is the send button; a click before a view model is set does nothing.
            2 -> {
                // localize variables for thread safety
                val viewModel = mViewModel
                if (viewModel != null) {
                    viewModel.submitTicket(callbackArg_0, etMessageInput)
                }
            }
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.toolbar, 6)
            sViewsWithIds.put(R.id.txtReqFollowing, 7)
            sViewsWithIds.put(R.id.txtTicketId, 8)
            sViewsWithIds.put(R.id.layoutTicketInfo, 9)
            sViewsWithIds.put(R.id.deviceModel, 10)
            sViewsWithIds.put(R.id.layoutSupportImage, 11)
            sViewsWithIds.put(R.id.layoutBottom, 12)
            sViewsWithIds.put(R.id.edtTxtDescription, 13)
        }
    }
}
