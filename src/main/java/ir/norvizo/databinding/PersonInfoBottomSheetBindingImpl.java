/*
 * Concrete binding for a CoordinatorLayout root with four children that have ids, and no bound
 * expressions. The constructor maps five slots and passes three of them to the superclass in
 * parameter order. It then clears the root tag, tags the root with this binding and sets bit 0x1.
 * The pass this schedules only clears mDirtyFlags.
 */
package ir.norvizo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import ir.norvizo.R;
import ir.norvizo.app.utils.CircleImageView;

public class PersonInfoBottomSheetBindingImpl extends PersonInfoBottomSheetBinding  {

    /**
     * Slot numbers follow the id order here, so the superclass receives slots 1, 4 and 2 for
     * btnColsPage, imgAvatar and txtName.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnColsPage, 1);
        sViewsWithIds.put(R.id.txtName, 2);
        sViewsWithIds.put(R.id.txtFollower, 3);
        sViewsWithIds.put(R.id.imgAvatar, 4);
    }

    public PersonInfoBottomSheetBindingImpl(View root) {
        // Five slots: 0 for the root and 1 to 4 for the ids above.
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
    }

    private PersonInfoBottomSheetBindingImpl(View root, Object[] bindings) {
        super(root, (AppCompatImageButton) bindings[1], (CircleImageView) bindings[4], (AppCompatTextView) bindings[2]);
        AppCompatTextView txtFollower = (AppCompatTextView) bindings[3];
        ((CoordinatorLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            // Overwrites the -1 set by the field initializer, so hasPendingBindings reports true
            // until the first pass.
            mDirtyFlags = 1L;
        }
        requestRebind();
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
            mDirtyFlags = 1L;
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
        // Returns true for every id without reading the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    public long mDirtyFlags = -1L;
}
