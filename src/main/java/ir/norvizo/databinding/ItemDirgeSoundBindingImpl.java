/*
 * Wires a sound item layout, a FrameLayout root holding an image and a title, without keeping any
 * view in a field. Construction maps three slots, checks their types, clears the root tag,
 * registers the binding and requests a rebind after setting the dirty flag. executeBindings only
 * resets that flag, since there are no variables.
 */
package ir.norvizo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import ir.norvizo.R;

public class ItemDirgeSoundBindingImpl extends ItemDirgeSoundBinding {

    public static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static  {
        viewIdIndexes.put(R.id.imgZaker, 1);
        // Same static table as the line above, reached through its qualified name; txtTitle takes
        // slot 2.
        ItemDirgeSoundBindingImpl.viewIdIndexes.put(R.id.txtTitle, 2);
    }

    public long dirtyFlags = -1L;

    public ItemDirgeSoundBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, viewIdIndexes));
    }

    private ItemDirgeSoundBindingImpl(View root, Object[] bindings) {
        // Zero observable fields and no binding component, in the superclass's reordered order.
        super(0, root, null);
        // views without a field are still checked for their type
        final AppCompatImageView oldValue = (AppCompatImageView) bindings[1];
        final TextView oldValue0 = (TextView) bindings[2];
        final FrameLayout oldValue1 = (FrameLayout) bindings[0];
        oldValue1.setTag((Object) null);
        this.setRootTag(root);
        synchronized(this) {
                // Marks one pending rebind, which hasPendingBindings reports until executeBindings
                // zeroes it.
                this.dirtyFlags = 1;
        }

        this.requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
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
        // Returning false means no field change ever triggers a rebind; none are registered.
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
