/*
 * Concrete binding for a layout whose only mapped view is its root LinearLayout. The constructor
 * clears the root tag, attaches this binding with setRootTag and marks it dirty with 0x1.
 * executeBindings only resets the flag, and setVariable accepts any id.
 */
package ir.norvizo.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public class LoadingBindingImpl extends LoadingBinding  {

    public long dirtyFlags = -1L;

    public LoadingBindingImpl(View root) {
        // Asks for one slot and passes no id map, since only the root at slot 0 is read.
        this(root, ViewDataBinding.mapBindings(null, root, 1, null, null));
    }
    private LoadingBindingImpl(View root, Object[] bindings) {
        super(0, root, null);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized(this) {
                this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                this.dirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
