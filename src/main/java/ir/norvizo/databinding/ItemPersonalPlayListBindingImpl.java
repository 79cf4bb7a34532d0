/*
 * Binding for the personal playlist row. viewIdMap places six child views into slots 1 to 6, and
 * mapBindings returns a seven-slot array with the root in slot 0. The constructor passes five of
 * those slots to the base fields, then registers itself on the root and requests a first rebind.
 * Later passes only reset the dirty bit.
 */
package ir.norvizo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ir.norvizo.R;

public class ItemPersonalPlayListBindingImpl extends ItemPersonalPlayListBinding  {

    public static final SparseIntArray viewIdMap;

    public long dirtyFlags = -1L;

    public ItemPersonalPlayListBindingImpl(View view) {
        // Seven slots, one more than the highest index in viewIdMap, which is 6.
        this(view, ViewDataBinding.mapBindings(null, view, 7, null, viewIdMap));
    }

    private ItemPersonalPlayListBindingImpl(View view, Object[] bindings) {
        // The slots reach the fields as follows: imageFirst from 5 (btnDelete), imageSecond from 3
        // (btnDownload), imageThird from 4 (btnEdit), nameText from 2 (txtName) and lineView from
        // 6 (viewLine).
        super(view, (AppCompatImageView) bindings[5], (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[4], (TextView) bindings[2], (View) bindings[6]);
        // Mapped view that is not kept as a field
        AppCompatImageView playImage = (AppCompatImageView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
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
        viewIdMap.put(R.id.imgPlay, 1);
        viewIdMap.put(R.id.txtName, 2);
        viewIdMap.put(R.id.btnDownload, 3);
        viewIdMap.put(R.id.btnEdit, 4);
        viewIdMap.put(R.id.btnDelete, 5);
        viewIdMap.put(R.id.viewLine, 6);
    }
}
