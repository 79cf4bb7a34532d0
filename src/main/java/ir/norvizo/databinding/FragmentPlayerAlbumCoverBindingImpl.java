package ir.norvizo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import ir.norvizo.R;

public class FragmentPlayerAlbumCoverBindingImpl extends FragmentPlayerAlbumCoverBinding  {

    /**
     * Slot 0 is the root; the view pager is read from slot 1.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.viewPager, 1);
    }

    public FragmentPlayerAlbumCoverBindingImpl(View root) {
        // Size 2 must exceed the highest slot in sViewsWithIds (1), or bindings[1] would be out of
        // range.
        this(root, ViewDataBinding.g(root, 2, sViewsWithIds));
    }
    private FragmentPlayerAlbumCoverBindingImpl(View root, Object[] bindings) {
        super(root
            , (ViewPager) bindings[1]
            );
        ((FrameLayout) bindings[0]).setTag(null);
        l(root);
        synchronized(this) {
                // Replaces the all-ones field initializer, which Java runs right after super
                // returns.
                mDirtyFlags = 0x1L;
        }
        j();
    }

    /**
     * True while any dirty bit remains set; read under the same lock that b() clears the flags
     * with.
     */
    @Override
    public final boolean d() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean m(Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean h(int localFieldId, int fieldId, Object object) {
        return false;
    }

    /**
     * There are no expressions to bind, so executing only clears the pending flags.
     */
    @Override
    public final void b() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
