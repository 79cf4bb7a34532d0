/*
 * Binds the training detail layout to TrainingDetailViewModel and wires a back button that
 * navigates up. Construction maps 13 slots, clears binding tags, creates the callback, sets dirty
 * bit 0x2 and requests a rebind. executeBindings then takes and clears the flags under the lock
 * and attaches the listener when 0x2 is set. Dirty state lives in mDirtyFlags, which the methods
 * read and write while synchronized on this instance.
 */
package ir.norvizo.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.navigation.findNavController
import com.google.android.material.appbar.AppBarLayout
import ir.norvizo.R
import ir.norvizo.app.ui.training.trainingDetail.TrainingDetailViewModel
import ir.norvizo.app.utils.CollapsibleToolbar
import ir.norvizo.generated.callback.OnClickListener

public class TrainingDetailFragmentBindingImpl : TrainingDetailFragmentBinding,
        OnClickListener.Listener {
    /**
     * Bit 0x1 records a new view model and bit 0x2 marks the listener as unbound; the constructor
     * overwrites the -1 start value with 0x2.
     */
    var mDirtyFlags: Long = -1

    /**
     * Kept here because slot 1 is not among the views passed to the base class.
     */
    val backButton: AppCompatImageView
    val mCallback5: View.OnClickListener

    /**
     * Slots 2 to 12 come from sViewsWithIds and are passed to the base class; slot 0 is the root
     * and slot 1 is the back button.
     */
    public constructor(component:DataBindingComponent, root:View): this(component, root, ViewDataBinding.mapBindings(component, root, 13, null, sViewsWithIds))
    private constructor(component:DataBindingComponent, root:View, bindings:Array<Any?>) : super(component, root,
    0, bindings[2] as AppBarLayout?, bindings[5] as CardView?,
            bindings[3] as CollapsibleToolbar?, bindings[6] as AppCompatImageView?,
            bindings[11] as TextView?, bindings[12] as TextView?, bindings[10] as TextView?,
            bindings[4] as TextView?, bindings[9] as TextView?, bindings[7] as TextView?,
            bindings[8] as TextView?) {
        (bindings[0] as ConstraintLayout).setTag(null)
        backButton = bindings[1] as AppCompatImageView
        backButton.setTag(null)
        setRootTag(root)
        // Flag 1 is passed back on click, but _internalCallbackOnClick ignores it because this is
        // the only handler.
        mCallback5 = OnClickListener(this, 1)
        // 0x2 marks the listeners as not yet bound
        synchronized(this) {
            mDirtyFlags = 0x2
        }
        requestRebind()
    }

    override fun  executeBindings(): Unit {
        var dirtyFlags:Long  = 0
        // Swapping the flags to zero under the lock keeps a bit set by a concurrent setVariable
        // for the next pass.
        synchronized(this, {
            dirtyFlags  = mDirtyFlags
            mDirtyFlags  = 0
        })
        // Only bit 0x2 triggers work, so assigning a view model alone does not reattach the
        // listener.
        if (((dirtyFlags and 0x2) != 0L)) {
            backButton.setOnClickListener(mCallback5)
        }
    }
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2
        }
        requestRebind()
    }

    override fun  hasPendingBindings() : Boolean {
        synchronized(this, {
            // Pending from construction until the first executeBindings, and again after
            // setVariable or invalidateAll.
            if (mDirtyFlags != 0L) {
                return true
            }
        })
        return false
    }


    protected override fun onFieldChange(localFieldId:Int, `object`:Any?, fieldId:Int): Boolean {
        return false
    }
    public override fun  setVariable(variableId:Int, variable:Any?) : Boolean  {
        var variableSet = true
        // BR.viewModel is the view model variable id; any other id is rejected with false.
        if (ir.norvizo.BR.viewModel == variableId) {
            mViewModel = variable as TrainingDetailViewModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1
            }
            notifyPropertyChanged(ir.norvizo.BR.viewModel)
            requestRebind()
        }
        else {
            variableSet  = false
        }
        return variableSet
    }

    public override fun _internalCallbackOnClick(flag: Int, sourceView: View?) {
        var viewModel = mViewModel
        // Without a view model the back click is ignored; with one it navigates up, and
        // sourceView!! throws on a null view.
        if (viewModel != null) {
            sourceView!!.findNavController().navigateUp()
        }
    }

    companion object {
        val sViewsWithIds:SparseIntArray
        init {
            sViewsWithIds  = SparseIntArray()
            sViewsWithIds.put(R.id.appbar, 2)
            sViewsWithIds.put(R.id.coolToolbar, 3)
            sViewsWithIds.put(R.id.txtNava, 4)
            sViewsWithIds.put(R.id.cardImageDescription, 5)
            sViewsWithIds.put(R.id.imgZaker, 6)
            sViewsWithIds.put(R.id.txtTitle, 7)
            sViewsWithIds.put(R.id.txtZaker, 8)
            sViewsWithIds.put(R.id.txtSubjectTitle, 9)
            sViewsWithIds.put(R.id.txtMaster, 10)
            sViewsWithIds.put(R.id.txtDate, 11)
            sViewsWithIds.put(R.id.txtDescription, 12)
        }
    }
}
