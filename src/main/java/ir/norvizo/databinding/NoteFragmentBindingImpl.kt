/*
 * Binds the note layout by mapping the inflated views into slots, clearing their tags and making
 * the image view's click pop the navigation back stack. Rebinding is driven by mDirtyFlags: the
 * constructor and invalidateAll set bit 0x2 and request a rebind, and setVariable ors in 0x1.
 * executeBindings takes and clears the flags under the instance lock, then attaches the listener
 * when 0x2 was set. Clicks arrive through the OnClickListener created with id 1 and are ignored
 * while no view model is set.
 */
package ir.norvizo.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.navigation.Navigation
import ir.norvizo.R
import ir.norvizo.app.ui.profile.notes.note.NoteViewModel
import ir.norvizo.generated.callback.OnClickListener

class NoteFragmentBindingImpl : NoteFragmentBinding, OnClickListener.Listener {

    /**
     * Starts at -1, with every bit set, but the constructor overwrites it with 0x2 before any
     * rebind.
     */
    private var mDirtyFlags : Long = -1
    /**
     * Created once in the constructor with id 1, and passes clicks on to _internalCallbackOnClick.
     */
    private val mCallback27: OnClickListener

    /**
     * 14 slots: the root at 0, imageView at 1, and the twelve ids in VIEW_ID_MAP at 2 to 13.
     */
    constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 14, null, VIEW_ID_MAP))
    private constructor(root: View, bindings: Array<out Any?>) : super(root,
        bindings[1] as AppCompatImageView
        ) {
        this.imageView.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        setRootTag(root)
        // listeners
        this.mCallback27 = OnClickListener(this, 1)
        synchronized(this) {
                // Bit 0x2 marks the click listener as not yet attached; executeBindings() attaches it once and
                // clears the flags.
                mDirtyFlags = 0x2L
        }
        requestRebind()
    }
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    /**
     * Any set bit counts as pending, including 0x1 on its own, even though executeBindings would
     * then change nothing.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        this.viewModel = variable as NoteViewModel?
        synchronized(this) {
            // Bit 0x1 records a view model change, though executeBindings() here acts only on 0x2.
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(ir.norvizo.BR.viewModel)
        requestRebind()
        return true
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Copying and zeroing the flags in one locked step keeps any change made during this pass for
     * the next rebind instead of losing it.
     */
    override fun executeBindings(): Unit {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        if ((dirtyFlags and 0x2L) != 0L) {
            this.imageView.setOnClickListener(mCallback27)
        }
    }

    /**
     * sourceId is not checked because the only callback is the one with id 1, and the view model
     * is read only as a null guard. The nav controller is found from the clicked view.
     */
    public override fun _internalCallbackOnClick(sourceId: Int, view: View): Unit {
        val viewModel = this.viewModel
        if (viewModel != null) {
            val navController = Navigation.findNavController(view)
            navController.popBackStack()
        }
    }
    companion object {
        @JvmStatic
        private val VIEW_ID_MAP : android.util.SparseIntArray? =
            android.util.SparseIntArray()
        init {
            // Each value is the view's slot in the 14-slot array, but this class keeps no field
            // for these views.
            VIEW_ID_MAP!!.put(R.id.layoutToolbar, 2)
            VIEW_ID_MAP!!.put(R.id.txtNava, 3)
            VIEW_ID_MAP!!.put(R.id.btnSearch, 4)
            VIEW_ID_MAP!!.put(R.id.layoutLabels, 5)
            VIEW_ID_MAP!!.put(R.id.filteredChip, 6)
            VIEW_ID_MAP!!.put(R.id.chipLabel, 7)
            VIEW_ID_MAP!!.put(R.id.chipAddSound, 8)
            VIEW_ID_MAP!!.put(R.id.chipAddText, 9)
            VIEW_ID_MAP!!.put(R.id.layoutSearch, 10)
            VIEW_ID_MAP!!.put(R.id.btnNewestSound, 11)
            VIEW_ID_MAP!!.put(R.id.txtPostNumber, 12)
            VIEW_ID_MAP!!.put(R.id.edtTxtSearch, 13)
        }
    }
}
