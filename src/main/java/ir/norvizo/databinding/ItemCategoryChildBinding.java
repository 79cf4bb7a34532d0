/*
 * Exposes the root LinearLayout of its layout as a final field, with no view model and no observed
 * slots.
 */
package ir.norvizo.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ItemCategoryChildBinding extends ViewDataBinding {
  public final LinearLayout rootCategoryChild;

  public ItemCategoryChildBinding(View _root,
      LinearLayout rootCategoryChild) {
    super(null, _root, 0);
    this.rootCategoryChild = rootCategoryChild;
  }
}
