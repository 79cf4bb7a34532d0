/*
 * Concrete binding whose root LinearLayout, slot 0, is passed to the superclass as
 * layoutContainer, while appHorizontalListView takes slot 1. No expressions are bound. The
 * one-argument constructor clears the root tag, tags the root with this binding and sets bit 0x1,
 * and the scheduled pass only clears mDirtyFlags.
 */
package ir.norvizo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import android.widget.LinearLayout;

import ir.norvizo.R;

public class PoemDynamicAdapterBindingImpl extends PoemDynamicAdapterBinding  {

    public PoemDynamicAdapterBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 2, null, sViewsWithIds));
    }

    private PoemDynamicAdapterBindingImpl(View root, Object[] bindings) {
        this(root, (LinearLayout) bindings[0]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Initialized by the static block at class load, so it is ready even though it is declared
     * after the constructor that reads it.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appHorizontalListView, 1);
    }

    /**
     * Calling this directly leaves mDirtyFlags at 0 and schedules nothing, since the tag and flag
     * setup lives in the private constructor.
     */
    public PoemDynamicAdapterBindingImpl(View root, LinearLayout layoutContainer) {
        super(root, layoutContainer);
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
