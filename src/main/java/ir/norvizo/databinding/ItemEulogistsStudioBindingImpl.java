/*
 * Wires a studio eulogist item by mapping two slots, the root LinearLayout and an image, into the
 * superclass fields. Construction clears the root's tag, stores the binding on the root and marks
 * it dirty before requesting a rebind. executeBindings binds nothing and only zeroes the flag.
 */
package ir.norvizo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import ir.norvizo.R;

public class ItemEulogistsStudioBindingImpl extends ItemEulogistsStudioBinding {

    public static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static {
        viewIdIndexes.put(R.id.imgEulogist, 1);
    }

    public long dirtyFlags = -1L;

    public ItemEulogistsStudioBindingImpl(View root) {
        // Two slots: the root in 0 and imgEulogist in 1.
        this(root, ViewDataBinding.mapBindings(null, root, 2, null, viewIdIndexes));
    }

    private ItemEulogistsStudioBindingImpl(View root, Object[] bindings) {
        // Slot 1 becomes eulogistImage and slot 0 eulogistLayout, whose tag is cleared next.
        super(root, (AppCompatImageView) bindings[1], (LinearLayout) bindings[0]);
        this.eulogistLayout.setTag((Object) null);
        this.setRootTag(root);
        synchronized(this) {
                // Set to 1 before requestRebind() runs, so d() returns true until b().
                this.dirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    @Override
    public final void invalidateAll() {
        // Lock shared with hasPendingBindings and executeBindings; requestRebind runs outside it.
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
                if(this.dirtyFlags != 0) {
                    return true;
                }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
                return true;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                this.dirtyFlags = 0;
        }
    }
}
