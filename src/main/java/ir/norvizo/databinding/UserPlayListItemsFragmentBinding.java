/*
 * Abstract binding for the user playlist items screen, holding its view model and the image, list
 * and text views that a subclass constructor passes in.
 */
package ir.norvizo.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ir.norvizo.app.ui.playLists.userPlayListItems.UserPlayListItemsViewModel;

public abstract class UserPlayListItemsFragmentBinding extends ViewDataBinding {
  public UserPlayListItemsViewModel viewModel;

  public final AppCompatImageView imageView;

  public final RecyclerView recyclerView;

  public final TextView textView;

  public UserPlayListItemsFragmentBinding(final View _root, final AppCompatImageView imageView,
      final RecyclerView recyclerView, final TextView textView) {
    // Reserves two local fields for observables that a subclass may register.
    super(null, _root, 2);
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.textView = textView;
  }
}
