/*
 * Concrete binding that pulls the content RecyclerView and loading bar out of the inflated tree,
 * passes them up, stores itself as the root's tag and schedules a rebind. Its only state is a
 * dirty-flag word guarded by the object's monitor. The constructor and invalidateAll set bit 0x2,
 * executeBindings clears it without touching any view, and hasPendingBindings reports whether the
 * word is non-zero.
 */
package ir.norvizo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ir.norvizo.R;
import ir.norvizo.app.ui.poem_style.content.ContentViewModel;

public class ContentFragmentBindingImpl extends ContentFragmentBinding {

    /**
     * recyclerContents takes slot 1, which the constructor passes up as recyclerView, and
     * pagerLayoutLoading slot 2. Slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * This all-ones initializer runs only after the base constructor returns. The constructor body
     * then overwrites it with 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    static {
        sViewsWithIds.put(R.id.recyclerContents, 1);
        sViewsWithIds.put(R.id.pagerLayoutLoading, 2);
    }

    public ContentFragmentBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, sViewsWithIds));
    }

    private ContentFragmentBindingImpl(View root, Object[] bindings) {
        super(root, (RecyclerView) bindings[1], (ContentLoadingProgressBar) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Sets only bit 0x2 rather than all ones. The value is still non-zero, so
            // hasPendingBindings returns true until the next executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // The view model is only type-checked; nothing in this layout binds to it.
        ContentViewModel viewModel = (ContentViewModel) variable;
        // Reports success for any id. A non-null value that is not a ContentViewModel throws
        // ClassCastException.
        return true;
    }
}
