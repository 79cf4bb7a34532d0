/*
 * Abstract binding for a template layout with no views or variables; its constructor forwards all
 * arguments unchanged to ViewDataBinding.
 */
package ir.norvizo.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TemplateFragmentBinding extends ViewDataBinding {
  public TemplateFragmentBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
