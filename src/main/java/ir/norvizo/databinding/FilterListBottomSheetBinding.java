/*
 * Base binding for the filter list sheet that holds the title text and search box. The 6 passed to
 * the parent reserves six observable field slots, and the subclass fills them with the view
 * model's LiveData at indices 0 to 5.
 */
package ir.norvizo.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import ir.norvizo.app.ui.filterMeetings.filterNavabank.filterList.FilterListViewModel;

public abstract class FilterListBottomSheetBinding extends ViewDataBinding {
  public final AppCompatEditText searchEdit;

  public final TextView titleText;

  public FilterListViewModel mViewModel;

  public FilterListBottomSheetBinding(View _root, TextView titleText,
      AppCompatEditText searchEdit) {
    super(null, _root, 6);
    this.searchEdit = searchEdit;
    this.titleText = titleText;
  }
}
