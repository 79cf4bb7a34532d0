/*
 * Binding for a layout whose only mapped view is the root FrameLayout; no ids or expressions are
 * bound. The constructor clears the root tag, tags the root with this binding and sets bit 0x1 so
 * that one pass runs. That pass only clears the flags.
 */
package ir.norvizo.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public class OpinionAndScoreFragmentBindingImpl extends OpinionAndScoreFragmentBinding  {

    public OpinionAndScoreFragmentBindingImpl(View root) {
        // One slot and no id map, so slot 0 is the root.
        this(root, ViewDataBinding.mapBindings(null, root, 1, null, null));
    }

    private OpinionAndScoreFragmentBindingImpl(View root, Object[] bindings) {
        // Passes 0 as the local-field count, so no observable can be registered.
        super(0, root, null);
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Sets the same single bit as the constructor, so the next pass runs and clears it.
            mDirtyFlags = 1L;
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    public long mDirtyFlags = -1L;
}
