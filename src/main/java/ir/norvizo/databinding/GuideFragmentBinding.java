/*
 * Passes its constructor arguments to the base class in the order the base expects, and declares
 * no view fields.
 */
package ir.norvizo.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class GuideFragmentBinding extends ViewDataBinding {
  /**
   * The parameters are in a different order from the super call: the field count goes last there.
   */
  public GuideFragmentBinding(int _localFieldCount, View _root, Object _bindingComponent) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
