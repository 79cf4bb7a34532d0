/*
 * Exposes the root layout, image and title views of an image slider item as public final fields
 * that the constructor sets once.
 */
package ir.norvizo.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemImageSliderBinding extends ViewDataBinding {

  /**
   * A blank final set in the static block, so it is read at run time rather than inlined as a
   * constant.
   */
  public static final int DEFAULT_VALUE;
  public final ConstraintLayout rootLayout;
  public final AppCompatImageView imageView;
  public final TextView titleText;

  static {
    DEFAULT_VALUE = 0;
  }

  public ItemImageSliderBinding(View _root,
      ConstraintLayout rootLayout, AppCompatImageView imageView, TextView titleText) {
    super(null, _root, 0);
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.titleText = titleText;
  }

}
