/*
 * Binds the date-selection sheet layout, which has no variables or expressions, so its binding
 * cycle only sets and clears one pending bit.
 */
package ir.norvizo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import ir.norvizo.R;

public class SelectDateBottomSheetBindingImpl extends SelectDateBottomSheetBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root; slots 1 and 2 are found by id but not stored in any field.
        sViewsWithIds.put(R.id.guideline, 1);
        sViewsWithIds.put(R.id.btnSave, 2);
    }

    public SelectDateBottomSheetBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, sViewsWithIds));
    }

    private SelectDateBottomSheetBindingImpl(View root, Object[] bindings) {
        super(0, root, null);
        ((LinearLayout) bindings[0]).setTag(null);

        setRootTag(root);
        synchronized (this) {
            // Bit 0x2 marks the first pass. Since executeBindings only clears it, the rebind just
            // lets hasPendingBindings turn false.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, telling the caller that no variable was taken.
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing every bit is the whole pass, after which hasPendingBindings reports false.
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
