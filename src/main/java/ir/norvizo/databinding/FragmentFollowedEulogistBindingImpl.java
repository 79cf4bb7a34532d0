/*
 * Locates the root frame, the tab strip and the pager of a followed-eulogists screen, and passes
 * the last two to the base class. No data is bound. executeBindings only clears the dirty flags,
 * and setVariable checks the view model's type but keeps nothing.
 */
package ir.norvizo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import ir.norvizo.R;
import ir.norvizo.app.ui.profile.followedEulogists.FollowedEulogistViewModel;

public class FragmentFollowedEulogistBindingImpl extends FragmentFollowedEulogistBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The tabs are slot 1 and the pager slot 2, leaving slot 0 for the root frame.
        sViewsWithIds.put(R.id.tabPages, 1);
        sViewsWithIds.put(R.id.pager, 2);
    }

    public long mDirtyFlags = -1L;

    public FragmentFollowedEulogistBindingImpl(final View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, sViewsWithIds));
    }

    private FragmentFollowedEulogistBindingImpl(final View root, final Object[] data) {
        // The pager comes from slot 2 and the tabs from slot 1.
        super(root, (ViewPager2) data[2], (TabLayout) data[1]);

        final FrameLayout frameLayout = (FrameLayout) data[0];
        frameLayout.setTag(null);

        setRootTag(root);
        synchronized (this) {
            // Marks a full rebind, whose only visible effect is that hasPendingBindings returns
            // true until executeBindings runs.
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
        // Only resets the flags; no views are updated.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, final Object value) {
        // variableId is not checked; a value of the wrong type throws ClassCastException, and a
        // matching value is dropped.
        FollowedEulogistViewModel viewModel = (FollowedEulogistViewModel) value;
        return true;
    }
}
