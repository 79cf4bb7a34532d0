/*
 * Concrete binding whose root LinearLayout contains a main layout and a retry TextView. Both are
 * mapped into a three-slot array and cast but not kept. Construction stores this binding as the
 * root's tag, sets dirty bit 0x1 and schedules a rebind. executeBindings clears the flag,
 * invalidateAll sets it back to 0x1, and no variable or field change has any effect.
 */
package ir.norvizo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ir.norvizo.R;

public class DialNoInternetBindingImpl extends DialNoInternetBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * The constructor replaces this all-ones initializer with 0x1 before requesting the first
     * rebind.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    static {
        sViewsWithIds.put(R.id.layoutMain, 1);
        sViewsWithIds.put(R.id.btnRetry, 2);
    }

    public DialNoInternetBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, sViewsWithIds));
    }

    private DialNoInternetBindingImpl(View root, Object[] bindings) {
        super(0, root, null);
        // The retry view is only type-checked here, and this binding attaches no listener to it.
        TextView retryButton = (TextView) bindings[2];
        LinearLayout mainLayout = (LinearLayout) bindings[1];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
            mDirtyFlags = 0x1L;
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
        return true;
    }
}
