/*
 * Abstract binding for the training screen that holds the TrainingViewModel that
 * TrainingFragmentBindingImpl reads when it fills the course list.
 */
package ir.norvizo.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ir.norvizo.app.ui.training.training.TrainingViewModel;

public abstract class TrainingFragmentBinding extends ViewDataBinding {
  public TrainingViewModel viewModel;

  public TrainingFragmentBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
