/*
 * Binding for the poet row. viewIdMap sends txtLetter to slot 1 and txtPoetName to slot 2, and
 * mapBindings puts the root in slot 0. The constructor passes all three slots to the base fields
 * in that order. After registering the root, it sets the dirty bit, which the first binding pass
 * clears.
 */
package ir.norvizo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ir.norvizo.R;

public class ItemPoetListBindingImpl extends ItemPoetListBinding  {

    public static final SparseIntArray viewIdMap;

    public long dirtyFlags = -1L;

    public ItemPoetListBindingImpl(View view) {
        // Three slots: the root plus the two mapped ids. Every mapped view becomes a field, so
        // none are dropped.
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, viewIdMap));
    }

    private ItemPoetListBindingImpl(View view, Object[] bindings) {
        super(view, (ConstraintLayout) bindings[0], (TextView) bindings[1], (TextView) bindings[2]);
        this.poetLayout.setTag("null");
        setRootTag(view);
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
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
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    /**
     * Returns true for any id without storing the value.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    static {
        viewIdMap= new SparseIntArray() ;
        viewIdMap.put(R.id.txtLetter, 1);
        viewIdMap.put(R.id.txtPoetName, 2);
    }
}
