/*
 * Keeps only the root ConstraintLayout of this slider item as a field. The base gets a null
 * binding component and zero observable fields.
 */
package ir.norvizo.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemImageSliderGarteRenBinding extends ViewDataBinding {

  public final ConstraintLayout rootLayout;

  public ItemImageSliderGarteRenBinding(View _root,
      ConstraintLayout rootLayout) {
    super(null, _root, 0);
    this.rootLayout = rootLayout;
  }

}
