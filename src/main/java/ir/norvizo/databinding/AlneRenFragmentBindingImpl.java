/*
 * Concrete binding that maps the root ConstraintLayout, a title TextView and a RecyclerView out of
 * an inflated view tree, and hands the RecyclerView to the base class. Construction maps the
 * views, stores this binding as the root's tag and schedules a rebind. After that the only state
 * is the dirty-flag word: executeBindings clears it, invalidateAll sets every bit, and
 * hasPendingBindings tests it for non-zero, each under the object's monitor.
 */
package ir.norvizo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ir.norvizo.R;
import ir.norvizo.app.ui.poem_style.content.subject.AlneRenViewModel;

public class AlneRenFragmentBindingImpl extends AlneRenFragmentBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 holds the root,
     * so a size of 3 covers the root plus these two ids.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = 0xffffffffffffffffL;

    static {
        sViewsWithIds.put(R.id.txtTitle, 1);
        sViewsWithIds.put(R.id.recyclerSubject, 2);
    }

    public AlneRenFragmentBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, sViewsWithIds));
    }

    private AlneRenFragmentBindingImpl(View root, Object[] bindings) {
        super(root, (RecyclerView) bindings[2]);
        TextView titleText = (TextView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            // Marks the binding dirty before requestRebind() runs; b() simply clears the mark.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0xffffffffffffffffL;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // The view model is only type-checked; nothing in this layout binds to it.
        AlneRenViewModel viewModel = (AlneRenViewModel) variable;
        // Returns true for every variable id. A non-null value that is not an AlneRenViewModel
        // throws ClassCastException, while null passes the cast.
        return true;
    }
}
