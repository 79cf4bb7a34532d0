/*
 * Binds a layout whose root is a ConstraintLayout, handing its image and text views to
 * ItemSurahBinding. The constructor maps the views by id, attaches this binding to the root and
 * marks it dirty. No variable or expression drives any view, so executeBindings only clears the
 * dirty flag.
 */
package ir.norvizo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ir.norvizo.R;

public class ItemSurahBindingImpl extends ItemSurahBinding  {

    /**
     * Maps each view id to its slot in the array returned by mapBindings. Slots 2 and 3 become the
     * image and text fields, and slot 1 is read as a LinearLayout.
     */
    public static final  SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.layoutParent, 1);
        viewIds.put(R.id.img, 2);
        viewIds.put(R.id.name, 3);
    }
    public long dirtyFlags = -1L;

    public ItemSurahBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, viewIds));
    }
    private ItemSurahBindingImpl(View root, Object[] bindings) {
        super(root
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        LinearLayout layoutParent = (LinearLayout) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized(this) {
                this.dirtyFlags = 0x1L;
        }
        // Schedules executeBindings, which resets dirtyFlags to zero so that hasPendingBindings
        // then reports false.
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
