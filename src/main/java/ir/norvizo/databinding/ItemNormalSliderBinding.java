/*
 * Holds only the root LinearLayout of a normal slider item as a field, with no binding component
 * and no observable fields.
 */
package ir.norvizo.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ItemNormalSliderBinding extends ViewDataBinding {

  public final LinearLayout rootLayout;

  public ItemNormalSliderBinding(View _root, LinearLayout rootLayout) {
    super(null, _root, 0);
    this.rootLayout = rootLayout;
  }

}
