/*
 * Finds the views of a content screen with an app bar, an image card, a pager and tabs, and passes
 * the pager and tabs to the base class. Nothing is data bound. executeBindings only clears the
 * dirty flags, and setVariable checks the view model's type but keeps nothing.
 */
package ir.norvizo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import ir.norvizo.R;
import ir.norvizo.app.ui.poem_style.EvteZoContentViewModel;

public class FragmentContentStylePoemBindingImpl extends FragmentContentStylePoemBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Every view except the root has an id here, so slot 0 is the coordinator root and the ids
        // fill slots 1 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.navaCard, 2);
        sViewsWithIds.put(R.id.pager, 3);
        sViewsWithIds.put(R.id.tabPages, 4);
    }

    public long mDirtyFlags = -1L;

    public FragmentContentStylePoemBindingImpl(final View root) {
        // 5 slots: the root and the four mapped ids.
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
    }

    private FragmentContentStylePoemBindingImpl(final View root, final Object[] data) {
        super(root, (ViewPager2) data[3], (TabLayout) data[4]);
        final AppBarLayout appBarLayout = (AppBarLayout) data[1];
        final AppCompatImageView appCompatImageView = (AppCompatImageView) data[2];

        final CoordinatorLayout coordinatorLayout = (CoordinatorLayout) data[0];
        coordinatorLayout.setTag(null);
        setRootTag(root);
        synchronized (this) {
            // Marks a full rebind, though executeBindings has no view to update and only clears
            // the flags.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * @return true if the data binding already has pending changes.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return (mDirtyFlags != 0);
        }
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object obj, int localFieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flags makes hasPendingBindings return false after each pass.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, final Object value) {
        // A wrong value type throws ClassCastException; a matching value is dropped.
        EvteZoContentViewModel viewModel = (EvteZoContentViewModel) value;
        return true;
    }
}
