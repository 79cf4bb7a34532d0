/*
 * Abstract data-binding base for the charity fragment layout. It declares no views or variables
 * and only forwards its constructor arguments to ViewDataBinding.
 */
package ir.norvizo.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CharityFragmentBinding extends ViewDataBinding {
  public CharityFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
