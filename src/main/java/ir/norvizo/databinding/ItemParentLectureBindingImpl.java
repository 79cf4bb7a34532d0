/*
 * Binding for an item whose only kept view is its root ConstraintLayout. The public constructor
 * maps the tree into four slots and hands off to the private one. That constructor chains to the
 * two-argument constructor to set the base field, then clears the root tag, registers the binding
 * on the root and marks it dirty. Binding passes only reset dirtyFlags, so no view content is
 * written here.
 */
package ir.norvizo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import ir.norvizo.R;

public class ItemParentLectureBindingImpl extends ItemParentLectureBinding  {

    public ItemParentLectureBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, viewIdMap));
    }

    private ItemParentLectureBindingImpl(View root, Object[] bindings) {
        this(root, (ConstraintLayout) bindings[0]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public static final SparseIntArray viewIdMap;

    /**
     * Starts at 0 by Java default; the mapping constructor sets it to 1 after the chained
     * constructor returns.
     */
    public long dirtyFlags;

    /**
     * Takes views that are already resolved; used alone, it leaves dirtyFlags at 0 and requests no
     * rebind.
     */
    public ItemParentLectureBindingImpl(View view, ConstraintLayout constraintLayout) {
        super(view, constraintLayout);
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
        viewIdMap.put(R.id.btnPlus, 1);
        viewIdMap.put(R.id.btnSubjectParent, 2);
        viewIdMap.put(R.id.indicator, 3);
    }
}
