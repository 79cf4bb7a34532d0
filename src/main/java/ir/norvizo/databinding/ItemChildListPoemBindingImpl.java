/*
 * Wires a list-item layout whose root is a ConstraintLayout: six view slots are mapped, and three
 * TextViews are passed up to the superclass constructor. The layout declares no variables, so a
 * rebind does nothing but clear the dirty flag. The static id table feeds mapBindings in the
 * public constructor. The private constructor then checks the view types, tags the root and
 * requests a rebind, and executeBindings zeroes the flag that hasPendingBindings reads.
 */
package ir.norvizo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ir.norvizo.R;

public class ItemChildListPoemBindingImpl extends ItemChildListPoemBinding {

    /**
     * Gives each view id its slot in the array mapBindings returns; slot 0 holds the root, so five
     * ids fill slots 1 to 5 and the size passed below is 6.
     */
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static {
        viewIdIndexes.put(R.id.imgContent, 1);
        viewIdIndexes.put(R.id.txtName, 2);
        viewIdIndexes.put(R.id.txtDescription, 3);
        viewIdIndexes.put(R.id.seenImage, 4);
        viewIdIndexes.put(R.id.txtSeen, 5);
    }

    /**
     * Field initializers run after super() returns, so this -1 is replaced by the constructor body
     * before any rebind is requested.
     */
    public long dirtyFlags = -1L;

    public ItemChildListPoemBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 6, null, viewIdIndexes));
    }

    private ItemChildListPoemBindingImpl(View root, Object[] bindings) {
        // Positional: slot 3 (txtDescription), slot 2 (txtName), slot 5 (txtSeen); all are
        // TextViews, so a wrong index still compiles but wires the wrong view.
        super(root, (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[5]);
        // views without a field are still checked for their type
        final AppCompatImageView oldValue = (AppCompatImageView) bindings[1];
        final AppCompatImageView oldValue0 = (AppCompatImageView) bindings[4];
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.setRootTag(root);
        synchronized(this) {
                // Set to 1 before requestRebind() runs, so d() reports pending work until b() resets it.
                this.dirtyFlags = 0x1L;
        }
        // Runs only after the flag is set, so a rebind that happens at once still sees pending
        // work.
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
