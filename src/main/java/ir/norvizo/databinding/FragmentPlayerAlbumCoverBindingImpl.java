/*
 * Binds a layout with a FrameLayout root and a ViewPager as its only mapped child. The ViewPager
 * is looked up once by id, handed to the superclass, and a rebind is requested. Nothing is bound
 * from data, so executeBindings only clears the dirty bit.
 */
package ir.norvizo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import ir.norvizo.R;

public class FragmentPlayerAlbumCoverBindingImpl extends FragmentPlayerAlbumCoverBinding  {

    /**
     * Puts the pager's id in slot 1 of the bindings array; slot 0 always holds the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.viewPager, 1);
    }

    public FragmentPlayerAlbumCoverBindingImpl(View root) {
        // The length 2 must be greater than every slot in sViewsWithIds, here 1.
        this(root, ViewDataBinding.mapBindings(null, root, 2, null, sViewsWithIds));
    }
    private FragmentPlayerAlbumCoverBindingImpl(View root, Object[] bindings) {
        super(root
            , (ViewPager) bindings[1]
            );
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized(this) {
                // The all-ones field initializer runs as soon as the superclass constructor
                // returns, so this assignment replaces it with the single 0x1 bit before the
                // rebind is requested.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
