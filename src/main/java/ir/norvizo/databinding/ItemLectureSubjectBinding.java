/*
 * Holds the root LinearLayout and the title text of a lecture subject row as public final fields
 * that the constructor assigns once.
 */
package ir.norvizo.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemLectureSubjectBinding extends ViewDataBinding {

  public static final int DEFAULT_VALUE;
  public final LinearLayout rootLayout;
  public final TextView titleText;

  static {
    DEFAULT_VALUE = 0;
  }

  public ItemLectureSubjectBinding(View _root,
      LinearLayout rootLayout, TextView titleText) {
    // Passes no binding component and zero observable local fields.
    super(null, _root, 0);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
  }

}
