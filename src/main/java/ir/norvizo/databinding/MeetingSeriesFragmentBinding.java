/*
 * Base binding holding newestButton, a RecyclerView, a post number text and a status text. It
 * reserves one local field slot, which MeetingSeriesFragmentBindingImpl uses to observe the view
 * model's state LiveData. mViewModel is assigned through setVariable there.
 */
package ir.norvizo.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ir.norvizo.app.ui.navaFilters.filterNavabank.meetingSeries.MeetingSeriesViewModel;

public abstract class MeetingSeriesFragmentBinding extends ViewDataBinding  {

  public final AppCompatTextView newestButton;

  public final RecyclerView recyclerView;

  public final AppCompatTextView postNumberText;

  public MeetingSeriesViewModel mViewModel;

  public final AppCompatTextView statusText;

  public MeetingSeriesFragmentBinding(View _root,
      AppCompatTextView newestButton,
      RecyclerView recyclerView, AppCompatTextView postNumberText,
      AppCompatTextView statusText) {
    super(null, _root, 1);
    this.newestButton = newestButton;
    this.recyclerView = recyclerView;
    this.postNumberText = postNumberText;
    this.statusText = statusText;
  }
}
