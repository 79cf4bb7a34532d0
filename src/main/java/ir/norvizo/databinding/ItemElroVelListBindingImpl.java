/*
 * Binding for the list item. The static id table lets mapBindings sort the inflated views into a
 * seven-slot array, and the constructor casts three of those slots into the parent's fields. A
 * single dirty bit drives the rebind cycle: the constructor sets it and asks for a rebind.
 * executeBindings later only clears the bit, because no variables or observables are bound, so
 * hasPendingBindings turns false after the first pass.
 */
package ir.norvizo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ir.norvizo.R;

public class ItemElroVelListBindingImpl extends ItemElroVelListBinding  {

    /**
     * Maps each view id to its slot in the bindings array; slot 0 is left for the root.
     */
    public static final SparseIntArray viewIdMap;

    public long dirtyFlags = -1L;

    public ItemElroVelListBindingImpl(View view) {
        // Seven slots: the root at 0 plus ids 1 to 6 from viewIdMap. A new map entry needs this
        // count raised, or its index falls outside the array.
        this(view, ViewDataBinding.mapBindings(null, view, 7, null, viewIdMap));
    }

    private ItemElroVelListBindingImpl(View view, Object[] bindings) {
        super(view, (TextView) bindings[4], (TextView) bindings[3], (AppCompatTextView) bindings[6]);
        // Mapped views that are not kept as fields
        AppCompatImageView zakerImage = (AppCompatImageView) bindings[2];
        ConstraintLayout zakerLayout = (ConstraintLayout) bindings[1];
        TextView timeText = (TextView) bindings[5];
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
        viewIdMap.put(R.id.layoutZaker, 1);
        viewIdMap.put(R.id.imgZaker, 2);
        viewIdMap.put(R.id.txtPoemFirst, 3);
        viewIdMap.put(R.id.txtPoemDescription, 4);
        viewIdMap.put(R.id.txtTime, 5);
        viewIdMap.put(R.id.txtSeen, 6);
    }
}
