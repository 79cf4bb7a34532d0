/*
 * Wires a eulogist item by mapping three slots and passing the image and the name TextView to the
 * superclass; the root LinearLayout is only type-checked and has its tag cleared. After it stores
 * itself on the root, the binding marks itself dirty and requests a rebind. With no variables,
 * executeBindings only clears the flag.
 */
package ir.norvizo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import ir.norvizo.R;

public class ItemEulogistsBindingImpl extends ItemEulogistsBinding {

    public static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static {
        viewIdIndexes.put(R.id.imgEulogist, 1);
        // Slot 1 feeds imgEulogist and slot 2 feeds nameText. Slot 0 is the root LinearLayout.
        viewIdIndexes.put(R.id.txtName, 2);
    }

    public long dirtyFlags = -1L;

    public ItemEulogistsBindingImpl(View root) {
        // Three slots, matching the two ids in the table plus the root.
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, viewIdIndexes));
    }

    private ItemEulogistsBindingImpl(View root, Object[] bindings) {
        super(root, (AppCompatImageView) bindings[1], (TextView) bindings[2]);
        // The cast throws ClassCastException if the layout's root is not a LinearLayout.
        final LinearLayout oldValue1 = (LinearLayout) bindings[0];
        oldValue1.setTag((Object) null);
        this.setRootTag(root);
        synchronized(this) {
                // Set to 1 before requestRebind() runs. Only b() clears it within this class.
                this.dirtyFlags = 0x1L;
        }
        this.requestRebind();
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
