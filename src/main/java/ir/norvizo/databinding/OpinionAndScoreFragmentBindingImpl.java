package ir.norvizo.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Binds a layout whose only bound view is the root.
 */
public class OpinionAndScoreFragmentBindingImpl extends OpinionAndScoreFragmentBinding  {

    public OpinionAndScoreFragmentBindingImpl(View root) {
        // Size 1 with no id map, so only the root slot is filled.
        this(root, ViewDataBinding.g(root, 1, null));
    }

    private OpinionAndScoreFragmentBindingImpl(View root, Object[] bindings) {
        super(0, root, null);
        ((FrameLayout) bindings[0]).setTag(null);
        l(root);
        synchronized (this) {
            // Sets one pending bit in place of the -1L initializer. d() stays true until b() runs.
            mDirtyFlags = 1L;
        }
        j();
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
        // Declares no variables, so every value, null included, is ignored and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean h(int localFieldId, int fieldId, Object object) {
        return false;
    }

    // dirty flag
    public long mDirtyFlags = -1L;
}
