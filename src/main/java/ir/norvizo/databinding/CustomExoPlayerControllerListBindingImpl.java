/*
 * Concrete binding for a controller layout holding only a play/pause image, which is mapped into a
 * two-slot array and cast but not kept. The constructor stores this binding as the root's tag,
 * sets dirty bit 0x1 and schedules a rebind. invalidateAll sets every bit, executeBindings clears
 * them all, and hasPendingBindings tests for a non-zero word under the lock.
 */
package ir.norvizo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ir.norvizo.R;

public class CustomExoPlayerControllerListBindingImpl extends CustomExoPlayerControllerListBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = 0xffffffffffffffffL;

    static {
        sViewsWithIds.put(R.id.exo_play_pause, 1);
    }

    public CustomExoPlayerControllerListBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 2, null, sViewsWithIds));
    }

    private CustomExoPlayerControllerListBindingImpl(View root, Object[] bindings) {
        super(0, root, null);
        AppCompatImageView playPauseButton = (AppCompatImageView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            // Dirty bit 0x1 is set before requestRebind() runs; b() only clears it.
            mDirtyFlags = 0x1L;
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
            // Sets all ones, where the constructor set only 0x1. Either value is non-zero, and
            // executeBindings clears both the same way.
            mDirtyFlags = 0xffffffffffffffffL;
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
        // Accepts any id and value, so setVariable reports every variable as handled.
        return true;
    }
}
