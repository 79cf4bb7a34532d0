/*
 * Concrete binding for a notebook row. The id table puts the play image at slot 1 and the name
 * text at slot 2, and the name text goes to the parent. Each slot is cast to its expected view
 * type, so a changed view type in the layout fails here with ClassCastException. Bind passes write
 * nothing to views and only clear mDirtyFlags, whose full-rebind bit is 0x1.
 */
package ir.norvizo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ir.norvizo.R;

public class FavoriteItemNoteBooksBindingImpl extends FavoriteItemNoteBooksBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgPlay, 1);
        sViewsWithIds.put(R.id.txtNoteBookName, 2);
    }

    public FavoriteItemNoteBooksBindingImpl(View root) {
        // Three slots: the ConstraintLayout root at 0 plus the two table entries.
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, sViewsWithIds));
    }
    private FavoriteItemNoteBooksBindingImpl(View root, Object[] bindings) {
        super(root
            , (TextView) bindings[2]
            );
        AppCompatImageView imgPlay = (AppCompatImageView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized(this) {
                // 0x1 marks a full rebind; it overwrites the all-ones initializer, because field
                // initializers run before this constructor body.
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
     * Returns true for any id and value, so callers cannot tell from the result whether a variable
     * applies to this layout.
     */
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
