/*
 * Base binding for the full-screen filter list that holds the back button, search box and title
 * text. It reserves six observable field slots in the parent and exposes mViewModel as a plain
 * public field.
 */
package ir.norvizo.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import ir.norvizo.app.ui.navaFilters.filterNavabank.filterList.FilterListViewModel;

public abstract class FilterListFragmentBinding extends ViewDataBinding {
  public final AppCompatImageView backButton;

  public final AppCompatEditText searchEdit;

  public final TextView titleText;

  public FilterListViewModel mViewModel;

  public FilterListFragmentBinding(View _root, AppCompatImageView backButton,
      AppCompatEditText searchEdit, TextView titleText) {
    super(null, _root, 6);
    this.backButton = backButton;
    this.searchEdit = searchEdit;
    this.titleText = titleText;
  }
}
