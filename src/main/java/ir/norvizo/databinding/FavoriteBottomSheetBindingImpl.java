/*
 * Concrete binding for the favorites bottom sheet. The id table places the pager at slot 1 and the
 * tab strip at slot 2. The constructor passes both views to the parent and schedules a first bind,
 * and each bind pass only clears flags because no view takes model values.
 */
package ir.norvizo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import ir.norvizo.R;
import ir.norvizo.app.ui.favorite.FavoriteViewModel;

public class FavoriteBottomSheetBindingImpl extends FavoriteBottomSheetBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pagerFavoriteList, 1);
        sViewsWithIds.put(R.id.tabPages, 2);
    }

    public FavoriteBottomSheetBindingImpl(View root) {
        // Three slots: the CoordinatorLayout root at 0 and the two ids from the table.
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, sViewsWithIds));
    }
    private FavoriteBottomSheetBindingImpl(View root, Object[] bindings) {
        super(root
            , (ViewPager2) bindings[1]
            , (TabLayout) bindings[2]
            );
        ((CoordinatorLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized(this) {
                // 0x2 is the full-rebind bit and replaces the all-ones value from the field
                // initializer.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True from construction until the first executeBindings, and again after each invalidateAll
     * until the next pass.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Casting a value that is not a FavoriteViewModel throws ClassCastException; otherwise true is
     * returned for any variableId.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        FavoriteViewModel viewModel = (FavoriteViewModel) variable;
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
