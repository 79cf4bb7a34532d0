/*
 * Concrete binding that finds seven views of a course item by id and passes them to
 * ItemVideoCourseBinding; the root is a LinearLayout. No variable or observable drives the views,
 * so dirtyFlags is the binding's only state. The constructor and invalidateAll set it to 0x1 and
 * request a rebind, executeBindings clears it, and hasPendingBindings reports whether it is
 * non-zero.
 */
package ir.norvizo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import ir.norvizo.R;

public class ItemVideoCourseBindingImpl extends ItemVideoCourseBinding  {

    public static final  SparseIntArray viewIds;
    static {
        // Slot numbers do not follow the constructor order. As the casts below read them, slot 2
        // is txtNumber, 5 btnDocument, 7 btnPlayer, 6 btnVideo, 1 frmLock, 3 imgLock and 4
        // txtTitle.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.frmLock, 1);
        viewIds.put(R.id.TxtNumber, 2);
        viewIds.put(R.id.imgLock, 3);
        viewIds.put(R.id.txtTitle, 4);
        viewIds.put(R.id.btnDocument, 5);
        viewIds.put(R.id.btnVideo, 6);
        viewIds.put(R.id.btnPlayer, 7);
    }
    public long dirtyFlags = -1L;

    public ItemVideoCourseBindingImpl(View root) {
        // Asks for eight slots, covering the root at slot 0 and the seven ids above.
        this(root, ViewDataBinding.mapBindings(null, root, 8, null, viewIds));
    }
    private ItemVideoCourseBindingImpl(View root, Object[] bindings) {
        super(root
            , (android.widget.TextView) bindings[2]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized(this) {
                this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                this.dirtyFlags = 0L;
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
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
