/*
 * Abstract binding exposing a master image, a LinearLayout and four text views. DEFAULT_VALUE is
 * the constant 0, assigned in a static block.
 */
package ir.norvizo.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class CourseVideoItemsBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final LinearLayout eulogistLayout;

  public final AppCompatImageView masterImage;

  public final TextView minText;

  public final TextView titleText;

  public final TextView amountText;

  public final TextView moneyUnitText;

  static {
    DEFAULT_VALUE = 0;
  }

  public CourseVideoItemsBinding(View _root, AppCompatImageView masterImage,
      LinearLayout eulogistLayout, TextView titleText, TextView minText, TextView amountText,
      TextView moneyUnitText) {
    // Passes no binding component and zero observable fields. The parameter order differs from the
    // field declaration order, so callers must follow the parameter list, not the fields.
    super(null, _root, 0);
    this.masterImage = masterImage;
    this.eulogistLayout = eulogistLayout;
    this.titleText = titleText;
    this.minText = minText;
    this.amountText = amountText;
    this.moneyUnitText = moneyUnitText;
  }
}
