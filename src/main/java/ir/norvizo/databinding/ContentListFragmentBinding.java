/*
 * Abstract binding with no view fields, only a public SubjectListViewModel field. Its constructor
 * reorders count, root and component into the base class's argument order.
 */
package ir.norvizo.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ir.norvizo.app.ui.poem_style.content.content.SubjectListViewModel;

public abstract class ContentListFragmentBinding extends ViewDataBinding {
  public SubjectListViewModel viewModel;

  public ContentListFragmentBinding(int _localFieldCount, View _root, Object _bindingComponent) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
