/*
 * Binds a login screen with one bound action: tapping button navigates to activeCodeFragment once
 * a LoginViewModel has been set. No view reads the view model and no LiveData is observed, so
 * binding only attaches the click listener on the first pass or an invalidated one. The other
 * inputs and buttons are only looked up by id.
 */
package ir.norvizo.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.databinding.ViewDataBinding
import androidx.navigation.Navigation

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import ir.norvizo.R
import ir.norvizo.app.ui.login.login.LoginViewModel
import ir.norvizo.generated.callback.OnClickListener

class LoginFragmentBindingImpl private constructor(view: View, bindings: Array<Any?>) :
    LoginFragmentBinding(
        view,
        bindings[11] as LinearLayout,
        bindings[1] as Button,
        bindings[6] as EditText,
        bindings[5] as TextInputEditText,
        bindings[4] as TextInputLayout
    ), OnClickListener.Listener {

    /**
     * Bit 0x1 marks a new view model and 0x2 a full pass; executeBindings acts only on 0x2.
     */
    var mDirtyFlags: Long = -1
    val mCallback3: OnClickListener

    /**
     * There are 13 slots: tagged views at 0 and 1, and ids from sViewsWithIds at 2 to 12. So,
     * apart from button at 1, the views passed to the base class come from that id table.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 13, null, sViewsWithIds))

    init {
        button.setTag(null)
        (bindings[0] as RelativeLayout).setTag(null)
        setRootTag(view)
        // The id 1 comes back as sourceId, but the handler does not switch on it.
        mCallback3 = OnClickListener(this, 1)
        synchronized(this) {
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        mViewModel = variable as LoginViewModel?
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(6)
        requestRebind()
        return true
    }

    /**
     * No observable is registered, so every field change is declined.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L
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
        // Taking and clearing the flags under the lock lets a concurrent setVariable schedule its
        // own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        if (dirtyFlags and 0x2L != 0L) {
            this.button.setOnClickListener(mCallback3)
        }
    }

    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View) {
        // localize variables for thread safety
        val viewModel = mViewModel
        // Without a view model the tap is ignored; navigation passes no arguments or options.
        if (viewModel != null) {
            Navigation.findNavController(callbackArg_0).navigate(R.id.activeCodeFragment, null, null)
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.img, 2)
            sViewsWithIds.put(R.id.btnRegister, 3)
            sViewsWithIds.put(R.id.txtInputEmail, 4)
            sViewsWithIds.put(R.id.edtTxtEmail, 5)
            sViewsWithIds.put(R.id.editTextMobile, 6)
            sViewsWithIds.put(R.id.txtInputPassword, 7)
            sViewsWithIds.put(R.id.edtTxtPass, 8)
            sViewsWithIds.put(R.id.txtInputRepeatPassword, 9)
            sViewsWithIds.put(R.id.edtTxtConfirmPass, 10)
            sViewsWithIds.put(R.id.btnLoginWithGoogle, 11)
            sViewsWithIds.put(R.id.btnNext, 12)
        }
    }
}
