/*
 * Abstract binding with no exposed views. It forwards count, root and component to the base class
 * in that class's argument order.
 */
package ir.norvizo.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DialNoInternetBinding extends ViewDataBinding {
  public DialNoInternetBinding(int _localFieldCount, View _root, Object _bindingComponent) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
