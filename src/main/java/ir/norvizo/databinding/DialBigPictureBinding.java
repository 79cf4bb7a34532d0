/*
 * Abstract binding exposing next and previous image buttons, a ViewPager of images and the root
 * ConstraintLayout. The constructor takes these in a different order from the field declarations
 * and registers no observable fields.
 */
package ir.norvizo.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class DialBigPictureBinding extends ViewDataBinding {
  public final AppCompatImageButton nextButton;

  public final AppCompatImageButton previousButton;

  public final ViewPager imagesPager;

  public final ConstraintLayout rootLayout;

  public DialBigPictureBinding(View _root, AppCompatImageButton nextButton,
      AppCompatImageButton previousButton, ConstraintLayout rootLayout, ViewPager imagesPager) {
    super(null, _root, 0);
    this.nextButton = nextButton;
    this.previousButton = previousButton;
    this.rootLayout = rootLayout;
    this.imagesPager = imagesPager;
  }
}
