package ir.norvizo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import ir.norvizo.R;

public class SelectDateBottomSheetBindingImpl extends SelectDateBottomSheetBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.guideline, 1);
        sViewsWithIds.put(R.id.btnSave, 2);
    }

    public SelectDateBottomSheetBindingImpl(View root) {
        // 3 covers slot 0 for the root plus ids at slots 1 and 2.
        this(root, ViewDataBinding.g(root, 3, sViewsWithIds));
    }

    private SelectDateBottomSheetBindingImpl(View root, Object[] bindings) {
        // Zero local fields, since nothing is observed.
        super(0, root, null);
        ((LinearLayout) bindings[0]).setTag(null);

        l(root);
        synchronized (this) {
            // The initial bit here is 0x2. b() only clears it.
            mDirtyFlags = 0x2L;
        }
        j();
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
        // Rejects every variable, so none is stored.
        return false;
    }

    @Override
    public final boolean h(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void b() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
