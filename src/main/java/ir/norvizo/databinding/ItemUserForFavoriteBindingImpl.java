/*
 * Concrete binding for an item whose root LinearLayout holds a back-images layout, a
 * CircleImageView and a name text. The views are found by id through viewIds, and no expression
 * updates them, so each rebind only clears dirtyFlags. The constructor passes a local field count
 * of zero and no binding component.
 */
package ir.norvizo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ir.norvizo.R;
import ir.norvizo.app.ui.home.HomeViewModel;
import ir.norvizo.app.utils.CircleImageView;

public class ItemUserForFavoriteBindingImpl extends ItemUserForFavoriteBinding  {

    public static final  SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.layoutMain, 1);
        viewIds.put(R.id.layoutBackImages, 2);
        viewIds.put(R.id.imgProfile, 3);
        viewIds.put(R.id.txtName, 4);
    }
    public long dirtyFlags = -1L;

    public ItemUserForFavoriteBindingImpl(View root) {
        // Asks for five slots: slot 0 for the root and slots 1 to 4 for the ids listed in viewIds.
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, viewIds));
    }
    private ItemUserForFavoriteBindingImpl(View root, Object[] bindings) {
        super(0, root, null);
        CircleImageView imgProfile = (CircleImageView) bindings[3];
        LinearLayout layoutBackImages = (LinearLayout) bindings[2];
        LinearLayout layoutMain = (LinearLayout) bindings[1];
        TextView txtName = (TextView) bindings[4];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized(this) {
                // Uses bit 0x4 rather than the 0x1 of some sibling bindings, and invalidateAll
                // sets the same bit. Any non-zero value is enough for hasPendingBindings to report
                // true.
                this.dirtyFlags = 0x4L;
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
            dirtyFlags = 0x4L;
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
        // Accepts every variable id. The value is cast to HomeViewModel, so a non-null value of
        // another type throws ClassCastException.
        HomeViewModel viewModel = (HomeViewModel) variable;
        return true;
    }
}
