/*
 * Base binding with no view fields. The constructor reorders its arguments for ViewDataBinding,
 * and variableId is fixed at 0.
 */
package ir.norvizo.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LoadingBinding extends ViewDataBinding {
    public static final int variableId;

    public LoadingBinding(int _localFieldCount, View _root, Object _bindingComponent) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    static {
        variableId = 0;
    }
}
