/*
 * Binds the splash layout variant that has only an animation view and a text view, mapped to slots
 * 1 and 2 under a ConstraintLayout root. It passes null up for the retry button and content text,
 * so code holding a FragmentSplashBinding must null-check those two fields. Its dirty state is the
 * single bit 0x1, which executeBindings clears with nothing to bind.
 */
package ir.norvizo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ir.norvizo.R;

public class FragmentSplashBindingArImpl extends FragmentSplashBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // animation_view is passed up as a plain View, so the layout may use any view type there
        // without failing the cast.
        sViewsWithIds.put(R.id.animation_view, 1);
        sViewsWithIds.put(R.id.txtNavaCom, 2);
    }

    public FragmentSplashBindingArImpl(View root) {
        // Length 3: root slot 0 plus the two mapped slots.
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, sViewsWithIds));
    }
    private FragmentSplashBindingArImpl(View root, Object[] bindings) {
        // this layout variant has no retry button and no content text
        super(root
            , (View) bindings[1]
            , null
            , null
            , (TextView) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // The all-ones field initializer has already run, so only bit 0x1 stays set when the
        // rebind is requested.
        synchronized(this) {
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
