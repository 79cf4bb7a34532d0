package ir.norvizo.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Keeps one untyped View, updateView, besides the root.
 */
public abstract class DialUpdateBinding extends ViewDataBinding {
  public final View updateView;

  public DialUpdateBinding(View _root, View updateView) {
    super(0, _root, null);
    this.updateView = updateView;
  }
}
