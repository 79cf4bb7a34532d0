/*
 * Abstract item binding whose exposed view is a LinearLayout named layout. It has no binding
 * component and no observable fields.
 */
package ir.norvizo.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class CourseCategoryItemBinding extends ViewDataBinding {
  public final LinearLayout layout;

  public CourseCategoryItemBinding(View _root, LinearLayout layout) {
    super(null, _root, 0);
    this.layout = layout;
  }
}
