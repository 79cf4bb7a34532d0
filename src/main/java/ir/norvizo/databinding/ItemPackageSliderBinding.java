/*
 * Declares ten views of a package slider row as public final fields: a RecyclerView, three
 * LinearLayouts, a ConstraintLayout, two images, two texts and a plain View. A subclass supplies
 * them all once through the constructor. The base gets no binding component and zero observable
 * fields.
 */
package ir.norvizo.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemPackageSliderBinding extends ViewDataBinding {

  /**
   * Set in the static block, so it is not a compile-time constant and is read at run time.
   */
  public static final int DEFAULT_VALUE;
  public final RecyclerView packageList;
  public final LinearLayout moreLayout;
  public final AppCompatImageView backgroundImage;
  public final AppCompatImageView arrowImage;
  public final LinearLayout mainListLayout;
  public final ConstraintLayout rootLayout;
  public final LinearLayout categoryLayout;
  public final TextView categoryNameText;
  public final TextView moreText;
  public final View backgroundAlphaView;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * Each parameter is assigned to the field of the same name, and no argument is checked.
   */
  public ItemPackageSliderBinding(View _root,
      RecyclerView packageList, LinearLayout moreLayout, AppCompatImageView backgroundImage,
      AppCompatImageView arrowImage, LinearLayout mainListLayout, ConstraintLayout rootLayout,
      LinearLayout categoryLayout, TextView categoryNameText, TextView moreText,
      View backgroundAlphaView) {
    super(null, _root, 0);
    this.packageList = packageList;
    this.moreLayout = moreLayout;
    this.backgroundImage = backgroundImage;
    this.arrowImage = arrowImage;
    this.mainListLayout = mainListLayout;
    this.rootLayout = rootLayout;
    this.categoryLayout = categoryLayout;
    this.categoryNameText = categoryNameText;
    this.moreText = moreText;
    this.backgroundAlphaView = backgroundAlphaView;
  }

}
