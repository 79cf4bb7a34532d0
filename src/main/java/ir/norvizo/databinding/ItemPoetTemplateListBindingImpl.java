/*
 * Binding for the format row. The single viewIdMap entry puts txtPoemFormat in slot 1 of a
 * two-slot array, where it becomes formatText, while the root ConstraintLayout in slot 0 only has
 * its tag cleared. The constructor then registers the binding, sets the dirty bit and requests a
 * pass that clears it.
 */
package ir.norvizo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ir.norvizo.R;

public class ItemPoetTemplateListBindingImpl extends ItemPoetTemplateListBinding  {

    public static final SparseIntArray viewIdMap;

    public long dirtyFlags = -1L;

    public ItemPoetTemplateListBindingImpl(View view) {
        // Two slots: the root and index 1.
        this(view, ViewDataBinding.mapBindings(null, view, 2, null, viewIdMap));
    }

    private ItemPoetTemplateListBindingImpl(View view, Object[] bindings) {
        super(view, (TextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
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
        // True from construction until the first pass, and again after each invalidateAll until
        // the next pass.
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

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    static {
        viewIdMap= new SparseIntArray() ;
        viewIdMap.put(R.id.txtPoemFormat, 1);
    }
}
