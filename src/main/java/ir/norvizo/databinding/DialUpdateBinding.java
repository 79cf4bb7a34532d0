/*
 * Abstract binding exposing a single plain View, updateView, with no binding component and no
 * observable fields.
 */
package ir.norvizo.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DialUpdateBinding extends ViewDataBinding {
  public final View updateView;

  public DialUpdateBinding(View _root, View updateView) {
    super(null, _root, 0);
    this.updateView = updateView;
  }
}
