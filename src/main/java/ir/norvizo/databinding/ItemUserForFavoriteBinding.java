/*
 * Base binding with no view fields; the constructor only reorders its arguments into the
 * ViewDataBinding constructor.
 */
package ir.norvizo.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemUserForFavoriteBinding extends ViewDataBinding {

    public ItemUserForFavoriteBinding(int _localFieldCount, View _root, Object _bindingComponent) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
