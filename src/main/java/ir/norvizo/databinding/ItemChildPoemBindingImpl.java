/*
 * Wires a poem item layout whose root LinearLayout becomes rootLayout, while the title TextView is
 * only type-checked. The public constructor maps two slots using the id table. The private
 * constructor clears the root tag, registers the binding and marks it dirty before requesting a
 * rebind. With no variables, executeBindings only resets the flag that hasPendingBindings reports.
 */
package ir.norvizo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ir.norvizo.R;

public class ItemChildPoemBindingImpl extends ItemChildPoemBinding {

    public static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static {
        viewIdIndexes.put(R.id.txtTitle, 1);
    }

    public long dirtyFlags = -1L;

    public ItemChildPoemBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 2, null, viewIdIndexes));
    }

    private ItemChildPoemBindingImpl(View root, Object[] bindings) {
        // Slot 0, the root, becomes rootLayout; the superclass assigns it before the tag is
        // cleared below through that field.
        super(root, (LinearLayout) bindings[0]);
        // views without a field are still checked for their type
        final TextView oldValue = (TextView) bindings[1];
        this.rootLayout.setTag((Object) null);
        this.setRootTag(root);
        synchronized(this) {
                // Set to 1 before requestRebind() runs, so d() returns true until b() sets it back to 0.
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
        // Clearing the flag is the whole binding pass; with nothing bound, hasPendingBindings
        // turns false from here on until invalidateAll.
        synchronized(this) {
                this.dirtyFlags = 0;
        }
    }
}
