/*
 * Concrete binding for a grid item whose root LinearLayout holds the story image; no expressions
 * are bound. The one-argument constructor maps two slots and hands them through the private
 * constructor to the public view constructor. After that the root tag is cleared, the root is
 * tagged with this binding, and bit 0x1 schedules a pass that only clears the flags.
 */
package ir.norvizo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import ir.norvizo.R;

public class NavaStoryGridItemsBindingImpl extends NavaStoryGridItemsBinding  {

    public NavaStoryGridItemsBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 2, null, sViewsWithIds));
    }

    private NavaStoryGridItemsBindingImpl(View root, Object[] bindings) {
        // Slot 1 is imgStory from the id map, and slot 0 is the root, passed as layoutItem.
        this(root, (AppCompatImageView) bindings[1], (LinearLayout) bindings[0]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Declared after the constructors, but initialized in the static block when the class loads,
     * before any constructor can read it.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgStory, 1);
    }

    /**
     * Calling this constructor directly skips the tag setup and the initial dirty bit, so
     * mDirtyFlags stays 0 and no pass is scheduled.
     */
    public NavaStoryGridItemsBindingImpl(View root, AppCompatImageView imgStory, LinearLayout layoutItem) {
        super(root, imgStory, layoutItem);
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
