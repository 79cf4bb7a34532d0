/*
 * Wires a favorite list item layout, a ConstraintLayout root with an inner ConstraintLayout, a
 * circular image and three TextViews, without keeping any view in a field. The public constructor
 * maps six slots from the id table. The private one checks each view's type, clears the root tag,
 * registers the binding and sets the dirty flag before requesting a rebind. executeBindings only
 * resets the flag, since no variables are declared.
 */
package ir.norvizo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ir.norvizo.R;
import ir.norvizo.app.utils.CircleImageView;

public class ItemFavoriteListBindingImpl extends ItemFavoriteListBinding {

    /**
     * Slots 1 to 5 follow the ids below; slot 0 is the root ConstraintLayout.
     */
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static  {
        viewIdIndexes.put(R.id.layoutZaker, 1);
        // Qualified access to the same static table; imgZaker takes slot 2.
        ItemFavoriteListBindingImpl.viewIdIndexes.put(R.id.imgZaker, 2);
        ItemFavoriteListBindingImpl.viewIdIndexes.put(R.id.txtPoemFirst, 3);
        ItemFavoriteListBindingImpl.viewIdIndexes.put(R.id.txtPoemDescription, 4);
        ItemFavoriteListBindingImpl.viewIdIndexes.put(R.id.txtTime, 5);
    }

    public long dirtyFlags = -1L;

    public ItemFavoriteListBindingImpl(View root) {
        // Six slots: five table ids plus the root.
        this(root, ViewDataBinding.mapBindings(null, root, 6, null, viewIdIndexes));
    }

    private ItemFavoriteListBindingImpl(View root, Object[] bindings) {
        super(0, root, null);
        // views without a field are still checked for their type
        final CircleImageView oldValue = (CircleImageView) bindings[2];
        final ConstraintLayout oldValue0 = (ConstraintLayout) bindings[1];
        final TextView oldValue1 = (TextView) bindings[4];
        final TextView oldValue2 = (TextView) bindings[3];
        final TextView oldValue3 = (TextView) bindings[5];
        final ConstraintLayout oldValue4 = (ConstraintLayout) bindings[0];
        // Clears the tag on the mapped root before this binding is stored on it.
        oldValue4.setTag((Object) null);
        this.setRootTag(root);
        synchronized(this) {
                // Set to 1 before requestRebind() runs. Within this class only the constructor sets a flag and
                // only b() clears it.
                this.dirtyFlags = 1;
        }

        this.requestRebind();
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
                if(this.dirtyFlags != 0) {
                    return true;
                }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
                // Returns true for any variable id without keeping the value.
                return true;
    }

    @Override
    public final void executeBindings() {
        // Zeroing the flag is the whole binding pass; hasPendingBindings is false afterwards until
        // invalidateAll sets it again.
        synchronized(this) {
                this.dirtyFlags = 0;
        }
    }
}
