/*
 * Abstract binding whose only exposed view is a navigation button image. It registers no binding
 * component and no observable fields.
 */
package ir.norvizo.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ContentFilterListFragmentBinding extends ViewDataBinding {
  public final AppCompatImageView navigateButton;

  public ContentFilterListFragmentBinding(View _root, AppCompatImageView navigateButton) {
    super(null, _root, 0);
    this.navigateButton = navigateButton;
  }
}
