/*
 * Concrete binding whose root LinearLayout, slot 0, is the only view passed on to the superclass.
 * The one-argument constructor maps slots and chains through the private constructor to the view
 * constructor. It then clears the root tag, tags the root with this binding and sets bit 0x1 so
 * one pass runs, and that pass only clears the flags.
 */
package ir.norvizo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import android.widget.LinearLayout;

import ir.norvizo.R;

public class PoemButtonsItemBindingImpl extends PoemButtonsItemBinding  {

    public PoemButtonsItemBindingImpl(View root) {
        // Four slots: 0 for the root and 1 to 3 for the ids below.
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, sViewsWithIds));
    }

    private PoemButtonsItemBindingImpl(View root, Object[] bindings) {
        this(root, (LinearLayout) bindings[0]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Initialized by the static block at class load, before any constructor reads it.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnEulogist, 1);
        sViewsWithIds.put(R.id.txtUserType, 2);
        sViewsWithIds.put(R.id.btnSubject, 3);
    }

    /**
     * A direct call skips the tag setup, leaving mDirtyFlags at its default 0 with no pass
     * scheduled.
     */
    public PoemButtonsItemBindingImpl(View root, LinearLayout layoutButtons) {
        super(root, layoutButtons);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Reuses the constructor's single bit, so hasPendingBindings is true until the next
            // pass clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    public long mDirtyFlags;
}
