/*
 * Holds only the root ConstraintLayout of a parent lecture item, assigned once, with no binding
 * component and no observable fields.
 */
package ir.norvizo.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemParentLectureBinding extends ViewDataBinding {

  public final ConstraintLayout rootLayout;

  public ItemParentLectureBinding(View _root,
      ConstraintLayout rootLayout) {
    super(null, _root, 0);
    this.rootLayout = rootLayout;
  }

}
