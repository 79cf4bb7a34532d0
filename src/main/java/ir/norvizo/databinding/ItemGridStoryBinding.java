/*
 * Holds the root LinearLayout of a grid story item as its only view field, with no binding
 * component and no observable local fields.
 */
package ir.norvizo.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ItemGridStoryBinding extends ViewDataBinding {

  public final LinearLayout gridLayout;

  public ItemGridStoryBinding(View _root, LinearLayout gridLayout) {
    super(null, _root, 0);
    this.gridLayout = gridLayout;
  }

}
