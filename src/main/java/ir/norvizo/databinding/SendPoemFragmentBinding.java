/*
 * Abstract base for the send-poem screen's binding that only forwards its arguments to
 * ViewDataBinding in that class's order.
 */
package ir.norvizo.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SendPoemFragmentBinding extends ViewDataBinding {
    public SendPoemFragmentBinding(int _localFieldCount, View _root, Object _bindingComponent) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
