/*
 * Links the subject filter layout's search field and list to a binding that stores a view model
 * but writes no values into those views. setVariable and invalidateAll set bits in mDirtyFlags and
 * request a rebind, and executeBindings only clears those bits, so hasPendingBindings turns false
 * after each pass.
 */
package ir.norvizo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ViewDataBinding;

import ir.norvizo.BR;
import ir.norvizo.R;
import ir.norvizo.app.ui.navaFilters.subject.SubjectViewModel;

public class SubjectFragmentBindingImpl extends SubjectFragmentBinding {

    /**
     * The slot order must match the base constructor's arguments: slot 1 is the edit text and slot
     * 2 is the list.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.editText, 1);
        sViewsWithIds.put(R.id.recyclerSubject, 2);
    }

    // bit 0x1: view model set, bit 0x2: initial binding
    private long mDirtyFlags = -1L;

    public SubjectFragmentBindingImpl(View root) {
        // Slot 0 is the root; the ids in sViewsWithIds take slots 1 to 2.
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, sViewsWithIds));
    }

    private SubjectFragmentBindingImpl(View root, Object[] bindings) {
        // Each cast throws if the layout puts a different view type under that id.
        super(root, (AppCompatEditText) bindings[1], (RecyclerView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // This replaces the bits instead of OR-ing them, and since executeBindings reads none
            // of them, the value matters only to hasPendingBindings.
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
        // Only BR.viewModel is accepted, and a non-null value of another type fails the cast.
        if (BR.viewModel == variableId) {
            this.viewModel = (SubjectViewModel) variable;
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
        // The base was given zero local fields, so nothing is observed and no field change can
        // request a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
}
