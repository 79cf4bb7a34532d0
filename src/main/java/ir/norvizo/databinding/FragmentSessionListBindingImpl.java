/*
 * Binds the session list layout. Four mapped views (toolbar, logo, title text and a RecyclerView)
 * take slots 1 to 4, with the ConstraintLayout root in slot 0. Only the RecyclerView and title
 * text are passed up to the superclass. The single 0x1 dirty bit tracks whether a rebind is
 * pending, and executeBindings just clears it.
 */
package ir.norvizo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ir.norvizo.R;

public class FragmentSessionListBindingImpl extends FragmentSessionListBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.navaLogo, 2);
        sViewsWithIds.put(R.id.txtTitle, 3);
        // Slot 4, recyclerVideoItems, becomes the superclass recyclerView, and slot 3, txtTitle,
        // becomes its titleText.
        sViewsWithIds.put(R.id.recyclerVideoItems, 4);
    }

    public FragmentSessionListBindingImpl(View root) {
        // Length 5 covers root slot 0 plus mapped slots 1 to 4.
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
    }
    private FragmentSessionListBindingImpl(View root, Object[] bindings) {
        super(root
            , (RecyclerView) bindings[4]
            , (AppCompatTextView) bindings[3]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized(this) {
                // The all-ones field initializer has already run here, so this assignment leaves
                // only bit 0x1 set before the rebind.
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
