/*
 * Base binding for the favorites list screen that stores the container, list, empty-state text and
 * count text from a subclass. The constructor takes them in a different order from the field
 * declarations. One observable field slot is reserved, and mViewModel is a plain public field.
 */
package ir.norvizo.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ir.norvizo.app.ui.profile.favorite.favorites.FavoriteViewModel;

public abstract class FavoriteFragmentBinding extends ViewDataBinding {
  public final TextView countText;

  public final TextView emptyText;

  public final LinearLayout container;

  public final RecyclerView recyclerView;

  public FavoriteViewModel mViewModel;

  public FavoriteFragmentBinding(View _root, LinearLayout container, RecyclerView recyclerView,
      TextView emptyText, TextView countText) {
    super(null, _root, 1);
    this.container = container;
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
    this.countText = countText;
  }
}
