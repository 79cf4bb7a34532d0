/*
 * Binding for the local playlist row. mapBindings fills four slots using viewIdMap, and the
 * constructor hands slot 3 to localImage and slot 2 to nameText. It then clears the root tag,
 * registers the binding on the root and requests a rebind. The only state is a dirty bit that
 * executeBindings resets and invalidateAll sets again.
 */
package ir.norvizo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ir.norvizo.R;

public class ItemPlayListLocalBindingImpl extends ItemPlayListLocalBinding  {

    public static final SparseIntArray viewIdMap;

    public long dirtyFlags = -1L;

    public ItemPlayListLocalBindingImpl(View view) {
        // Four slots: the root at 0 and indexes 1 to 3 from viewIdMap.
        this(view, ViewDataBinding.mapBindings(null, view, 4, null, viewIdMap));
    }

    private ItemPlayListLocalBindingImpl(View view, Object[] bindings) {
        // Slot 3 is R.id.btnDelete and slot 2 is R.id.txtName, so localImage refers to the view
        // with the btnDelete id.
        super(view, (AppCompatImageView) bindings[3], (TextView) bindings[2]);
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
        viewIdMap.put(R.id.btnDelete, 3);
    }
}
