/*
 * Abstract binding with no exposed views. It forwards the observable-field count, root and binding
 * component to the base class in that class's argument order.
 */
package ir.norvizo.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CustomExoPlayerControllerBinding extends ViewDataBinding {
  public CustomExoPlayerControllerBinding(int _localFieldCount, View _root,
      Object _bindingComponent) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
