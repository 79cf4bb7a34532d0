/*
 * Binds the send-poem layout, which carries no variables or expressions, so the binding cycle does
 * nothing but set and clear a single pending bit.
 */
package ir.norvizo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ir.norvizo.R;

public class SendPoemFragmentBindingImpl extends SendPoemFragmentBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Seven views are found by id into slots 1 to 7, with the root in slot 0, but none of them
        // is kept in a field.
        sViewsWithIds.put(R.id.layoutToolbar, 1);
        sViewsWithIds.put(R.id.txtNava, 2);
        sViewsWithIds.put(R.id.txtDescription, 3);
        sViewsWithIds.put(R.id.layoutSelectSubject, 4);
        sViewsWithIds.put(R.id.layoutSelectPoet, 5);
        sViewsWithIds.put(R.id.layoutSelectTemplate, 6);
        sViewsWithIds.put(R.id.btnSend, 7);
    }

    public SendPoemFragmentBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 8, null, sViewsWithIds));
    }

    private SendPoemFragmentBindingImpl(View root, Object[] bindings) {
        super(0, root, null);
        ((ConstraintLayout) bindings[0]).setTag(null);

        setRootTag(root);
        synchronized (this) {
            // 0x1 is the only flag: it is set here and by invalidateAll and cleared by
            // executeBindings.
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
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id even though nothing is stored, so every variable looks accepted
        // to the caller.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No views are updated; resetting the flag is the entire pass.
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
