/*
 * Binds the full splash layout: an animation view, content text, retry button and a text view take
 * slots 1 to 4, and all of them are passed up. So, unlike the Ar variant, none of the superclass
 * view fields is null here. Nothing is bound from data; the 0x1 dirty bit only marks a pending
 * rebind.
 */
package ir.norvizo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ir.norvizo.R;

public class FragmentSplashBindingImpl extends FragmentSplashBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.animation_view, 1);
        sViewsWithIds.put(R.id.txtContent, 2);
        // btnRetryServers has slot 3 but is the second view argument to the superclass; slots
        // follow layout order, not parameter order.
        sViewsWithIds.put(R.id.btnRetryServers, 3);
        sViewsWithIds.put(R.id.txtNavaCom, 4);
    }

    public FragmentSplashBindingImpl(View root) {
        // Length 5 covers root slot 0 plus mapped slots 1 to 4.
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
    }
    private FragmentSplashBindingImpl(View root, Object[] bindings) {
        super(root
            , (View) bindings[1]
            , (ImageButton) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized(this) {
                // Overrides the all-ones field initializer, which runs right after the superclass
                // constructor, with the single pending bit.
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
