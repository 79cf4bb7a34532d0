/*
 * Attaches the support request layout's label and two edit texts to a binding that stores a view
 * model but writes nothing into those views. The only state is mDirtyFlags. setVariable and
 * invalidateAll set bits and request a rebind, and executeBindings resets the flags to zero.
 */
package ir.norvizo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ir.norvizo.BR;
import ir.norvizo.R;
import ir.norvizo.app.ui.support.supportRequest.SupportRequestViewModel;

public class SupportRequestBottomSheetBindingImpl extends SupportRequestBottomSheetBinding {

    /**
     * Slots 1 to 3 must line up with the base constructor's arguments: the text view, then the
     * subject field, then the description field.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.titleText, 1);
        sViewsWithIds.put(R.id.subjectText, 2);
        sViewsWithIds.put(R.id.descriptionText, 3);
    }

    // bit 0x1: view model set, bit 0x2: initial binding
    private long mDirtyFlags = -1L;

    public SupportRequestBottomSheetBindingImpl(View root) {
        // Slot 0 is the root; the ids in sViewsWithIds take slots 1 to 3.
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, sViewsWithIds));
    }

    private SupportRequestBottomSheetBindingImpl(View root, Object[] bindings) {
        // Each cast throws if the layout puts a different view type under that id.
        super(root, (AppCompatTextView) bindings[1], (AppCompatEditText) bindings[2], (AppCompatEditText) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // This runs last, after the root tag is set, so the binding starts with one pending pass.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Any earlier bits are overwritten, not combined, and 0x2 alone keeps
            // hasPendingBindings true.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            // A null value is accepted, but a non-null value of another type throws
            // ClassCastException here.
            this.viewModel = (SupportRequestViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.viewModel);
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so this always reports that nothing changed.
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing every bit is all a pass does, and hasPendingBindings reads false until
        // something marks the binding again.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
}
