/*
 * Abstract binding with no view fields. Its constructor reorders count, root and component into
 * the base class's argument order.
 */
package ir.norvizo.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CustomExoPlayerControllerListBinding extends ViewDataBinding {
  public CustomExoPlayerControllerListBinding(int _localFieldCount, View _root,
      Object _bindingComponent) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
