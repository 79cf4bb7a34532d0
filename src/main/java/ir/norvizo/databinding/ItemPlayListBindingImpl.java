/*
 * Binding for the playlist tile. A one-entry viewIdMap sends the image to slot 1 of a two-slot
 * array, and the root LinearLayout in slot 0 becomes playListLayout. The dirty bit is set at
 * construction and cleared by the first binding pass without writing to any view.
 */
package ir.norvizo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import ir.norvizo.R;

public class ItemPlayListBindingImpl extends ItemPlayListBinding  {

    public static final SparseIntArray viewIdMap;

    public long dirtyFlags = -1L;

    public ItemPlayListBindingImpl(View view) {
        // Two slots: the root plus imgPLayList at index 1.
        this(view, ViewDataBinding.mapBindings(null, view, 2, null, viewIdMap));
    }

    private ItemPlayListBindingImpl(View view, Object[] bindings) {
        super(view, (AppCompatImageView) bindings[1], (LinearLayout) bindings[0]);
        // Uses the base field, which holds slot 0, to clear the root tag once mapping is done.
        this.playListLayout.setTag(null);
        setRootTag(view);
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    static {
        viewIdMap= new SparseIntArray() ;
        viewIdMap.put(R.id.imgPLayList, 1);
    }
}
