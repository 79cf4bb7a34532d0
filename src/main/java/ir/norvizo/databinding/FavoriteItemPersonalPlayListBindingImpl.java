/*
 * Concrete binding for a personal playlist row. The id table puts the play image at slot 1 and the
 * name text at slot 2, and only the name text is handed to the parent. The casts check each view's
 * type at construction. Bind passes only reset mDirtyFlags, with 0x1 as the full-rebind bit set by
 * the constructor and invalidateAll.
 */
package ir.norvizo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ir.norvizo.R;

public class FavoriteItemPersonalPlayListBindingImpl extends FavoriteItemPersonalPlayListBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgPlay, 1);
        sViewsWithIds.put(R.id.txtName, 2);
    }

    public FavoriteItemPersonalPlayListBindingImpl(View root) {
        // Three slots: the ConstraintLayout root at 0 and the two ids from the table.
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, sViewsWithIds));
    }
    private FavoriteItemPersonalPlayListBindingImpl(View root, Object[] bindings) {
        super(root
            , (TextView) bindings[2]
            );
        AppCompatImageView imgPlay = (AppCompatImageView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized(this) {
                // Replaces the all-ones initial value with the single full-rebind bit before the
                // first bind is requested.
                mDirtyFlags = 0x1L;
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports any nonzero flag; because executeBindings always writes 0, this is false after each
     * pass until invalidateAll runs again.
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

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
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
