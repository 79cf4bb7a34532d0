/*
 * Holds the list view found in its layout and the view model that the subclass reads during each
 * rebind. Views are passed in by the subclass constructor and never change afterwards.
 */
package ir.norvizo.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ir.norvizo.app.ui.studioItems.draveNo.DraveNoViewModel;

public abstract class FragmentDraveNoBinding extends ViewDataBinding {
  public final RecyclerView recyclerNavaItems;

  public DraveNoViewModel mViewModel;

  public FragmentDraveNoBinding(View _root, RecyclerView recyclerNavaItems) {
    // Reserves one observed field slot, which the subclass uses to follow the view model's filter
    // state LiveData.
    super(null, _root, 1);
    this.recyclerNavaItems = recyclerNavaItems;
  }
}
