package ir.norvizo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import ir.norvizo.R;

/**
 * Views arrive through the constructor. mDirtyFlags starts at 0, so d() returns false until a bit
 * is set.
 */
public class PoemDynamicAdapterBindingImpl extends PoemDynamicAdapterBinding  {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appHorizontalListView, 1);
    }

    public PoemDynamicAdapterBindingImpl(View root, LinearLayout layoutContainer) {
        super(root, layoutContainer);
    }

    @Override
    public final void b() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean d() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean m(Object variable) {
        // No variables are declared, so the argument is ignored and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean h(int localFieldId, int fieldId, Object object) {
        return false;
    }

    // dirty flag
    public long mDirtyFlags;
}
