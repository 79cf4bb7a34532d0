/*
 * Concrete data binding for a splash layout that holds no bound views or expressions: only the
 * root is mapped, and each binding pass only clears the dirty flags. It stores no variable of its
 * own.
 */
package ir.norvizo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ir.norvizo.BR;
import ir.norvizo.R;

public class SplashFragmentPersianBindingImpl extends SplashFragmentPersianBinding {

    /**
     * Empty because this layout has no id'd views beyond the root, so mapBindings fills one slot.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
    }

    // bit 0x1: view model set, bit 0x2: initial binding
    private long mDirtyFlags = -1L;

    public SplashFragmentPersianBindingImpl(View root) {
        // Slot 0 is the root; the ids in sViewsWithIds take slots 1 to 0.
        this(root, ViewDataBinding.mapBindings(null, root, 1, null, sViewsWithIds));
    }

    private SplashFragmentPersianBindingImpl(View root, Object[] bindings) {
        super(0, root, null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
        // Every variable id is reported as handled, yet nothing is stored and no rebind is
        // requested.
        return true;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
}
