/*
 * Binding for a layout whose root is one FrameLayout with no bound values. The root goes to the
 * parent as container, and the dirty-flag cycle uses 0x1 as its full-rebind bit.
 */
package ir.norvizo.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import android.widget.FrameLayout;

public class EmptyViewBindingImpl extends EmptyViewBinding  {

    public EmptyViewBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 1, null, null));
    }

    private EmptyViewBindingImpl(View root, Object[] bindings) {
        // Slot 0 is the root FrameLayout; the public constructor below only stores it, so clearing
        // the tag and scheduling the first bind happen here.
        this(root, (FrameLayout) bindings[0]);
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Stores the container only; on this path no flag is set and no rebind is requested, so
     * mDirtyFlags keeps its default 0 and hasPendingBindings reports false.
     */
    public EmptyViewBindingImpl(View root, FrameLayout container) {
        super(root, container);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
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
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    public long mDirtyFlags;
}
