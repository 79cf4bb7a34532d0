/*
 * Binds an activation-code screen to ActiveCodeViewModel through dirty bits: 0x1 when the
 * countdown LiveData changes, 0x2 when a view model is set, and 0x4 for a full rebind. Setters and
 * change callbacks set bits and request a rebind; executeBindings takes and clears the bits, then
 * updates only the views those bits affect. Clicks reach the view model through OnClickListener
 * instances whose ids pick a branch in _internalCallbackOnClick.
 */
package ir.norvizo.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.navigation.Navigation
import ir.norvizo.R
import ir.norvizo.app.ui.login.activation.ActiveCodeViewModel
import ir.norvizo.generated.callback.OnClickListener

// The views are mapped once and handed to the base binding.
class ActiveCodeFragmentBindingImpl private constructor(
        root: View, mapBindings: Array<Any?>
) : ActiveCodeFragmentBinding(root, mapBindings[3] as TextView, mapBindings[4] as Button, mapBindings[2] as TextView, mapBindings[8] as EditText, mapBindings[7] as TextView, mapBindings[1] as TextView), OnClickListener.Listener {
    /**
     * Starts with every bit set; init narrows it to 4 before the first pass.
     */
    var mDirtyFlags = -1L
    val mCallback3: OnClickListener
    val mCallback4: OnClickListener
    val mCallback5: OnClickListener

    constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 10, null, sViewsWithIds))

    init {
        titleText.tag = null
        activeButton.tag = null
        resendText.tag = null
        (mapBindings[0] as ConstraintLayout).tag = null
        descriptionText.tag = null
        setRootTag(root)
        // Field names do not match ids: mCallback3 carries id 3 (activeButton, sends the code),
        // mCallback4 id 1 (resendText, calls loginUser) and mCallback5 id 2 (titleText, pops the
        // back stack).
        mCallback3 = OnClickListener(this, 3)
        mCallback4 = OnClickListener(this, 1)
        mCallback5 = OnClickListener(this, 2)
        synchronized(this) {
            mDirtyFlags = 4L
        }
        requestRebind()
    }

    /**
     * Ignores variableId and treats any variable as the view model; a value of another type fails
     * the cast.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        this.viewModel = variable as ActiveCodeViewModel?
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2
        }
        notifyPropertyChanged(6)
        requestRebind()
        return true
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else false
        }
    }

    /**
     * Only local field 0, the countdown LiveData registered in executeBindings, marks bit 0x1;
     * every other change is ignored.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1
                    }
                    return true
                }
            }
        }
        return false
    }

    override fun _internalCallbackOnClick(callbackId: Int, sourceView: View) {
        when (callbackId) {
            1 -> {
                val viewModel = viewModel
                viewModel?.loginUser(sourceView)
            }
            2 -> {
                val viewModel5 = viewModel
                // Pops the back stack only once a view model has been set.
                if (viewModel5 != null) {
                    Navigation.findNavController(sourceView).popBackStack()
                }
            }
            3 -> {
                val viewModel1 = viewModel
                viewModel1?.sendCodeConfirmation(sourceView, codeInput)
            }
        }
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        // Bits are read and cleared under the lock, so changes that arrive during the pass set
        // fresh bits and cause another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var descriptionTextAndroidStringSecondDescription: String? = null
        val viewModel = viewModel
        if (dirtyFlags and 7L != 0L) {
            val viewModelCountDown = viewModel?.countdownLiveData
            // Re-registers slot 0 to the current LiveData so its later changes reach
            // onFieldChange.
            updateLiveDataRegistration(0, viewModelCountDown)
            val viewModelCountDownGetValue: Int? = viewModelCountDown?.value
            val viewModelCountDownString = viewModelCountDownGetValue?.toString()
            // A countdown of 45 gives "45", two spaces, then the "second" string.
            descriptionTextAndroidStringSecondDescription = viewModelCountDownString + "  " +
                    descriptionText.resources.getString(R.string.second)
        }
        // Listeners are attached only on a full rebind, which init requests.
        if (dirtyFlags and 4L != 0L) {
            titleText.setOnClickListener(mCallback5)
            activeButton.setOnClickListener(mCallback3)
            resendText.setOnClickListener(mCallback4)
        }
        if (dirtyFlags and 7L != 0L) {
            TextViewBindingAdapter.setText(descriptionText, descriptionTextAndroidStringSecondDescription)
        }
    }

    companion object {
        /**
         * Slots 5 to 9 for views that carry ids but no binding expressions; slots 7 and 8 also
         * feed the base binding.
         */
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.img, 5)
            sViewsWithIds.put(R.id.layoutBody, 6)
            sViewsWithIds.put(R.id.txtContentDescription, 7)
            sViewsWithIds.put(R.id.editTxtActiveCode, 8)
            sViewsWithIds.put(R.id.btnNext, 9)
        }
    }
}
