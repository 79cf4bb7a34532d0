/*
 * Concrete binding for a year list item: the root ConstraintLayout becomes parentLayout and the
 * slot-3 text becomes titleText. The one-argument constructor maps the views and delegates to a
 * private constructor. That constructor chains to the public three-view one, then clears the root
 * tag, calls setRootTag and flags a rebind.
 */
package ir.norvizo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ir.norvizo.R;

public class ItemYearListBindingImpl extends ItemYearListBinding  {

    public ItemYearListBindingImpl(View root) {
        // viewIds is a static field assigned in the static block below, so it is filled before any
        // constructor runs.
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, viewIds));
    }

    private ItemYearListBindingImpl(View root, Object[] bindings) {
        this(root, (ConstraintLayout) bindings[0], (TextView) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public static final  SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.layoutParent, 1);
        viewIds.put(R.id.chckBoxItem, 2);
        viewIds.put(R.id.txtTitle, 3);
    }
    /**
     * Starts at 0 by default and is set to 0x1 by the mapping constructor; the public three-view
     * constructor leaves it at 0.
     */
    public long dirtyFlags;

    public ItemYearListBindingImpl(View root, ConstraintLayout parentLayout, TextView titleText) {
        super(root, parentLayout, titleText);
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
