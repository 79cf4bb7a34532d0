/*
 * Base binding for the eulogist list screen that holds the container, the list and the search box
 * supplied by a subclass. The 1 given to the parent reserves one observable field slot, and
 * mViewModel is set directly with no change notice in this class.
 */
package ir.norvizo.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ir.norvizo.app.ui.navaFilters.eulogist.EulogistViewModel;

public abstract class EulogistFragmentBinding extends ViewDataBinding {
  public final LinearLayout container;

  public final RecyclerView recyclerView;

  public final AppCompatEditText searchEdit;

  public EulogistViewModel mViewModel;

  public EulogistFragmentBinding(View _root, LinearLayout container, RecyclerView recyclerView,
      AppCompatEditText searchEdit) {
    super(null, _root, 1);
    this.container = container;
    this.recyclerView = recyclerView;
    this.searchEdit = searchEdit;
  }
}
