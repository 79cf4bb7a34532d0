/*
 * Abstract binding with no view fields; its constructor reorders the arguments into the base
 * class's component, root, field-count order.
 */
package ir.norvizo.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemFavoriteListBinding extends ViewDataBinding {
    public ItemFavoriteListBinding(int localFieldCount, View root, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
    }
}
