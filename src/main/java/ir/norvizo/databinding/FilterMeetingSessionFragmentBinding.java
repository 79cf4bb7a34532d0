/*
 * Base binding for the meeting session filter screen that holds three chips and a list passed in
 * by a subclass. The 0 given to the parent means no observable fields are tracked. mViewModel is a
 * plain public field with no change tracking in this class.
 */
package ir.norvizo.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;

import ir.norvizo.app.ui.filterMeetings.filterNavabank.filterNava.FilterMeetingSessionViewModel;

public abstract class FilterMeetingSessionFragmentBinding extends ViewDataBinding {
  public final Chip chipFirst;

  public final Chip chipSecond;

  public final Chip chipThird;

  public final RecyclerView recyclerView;

  public FilterMeetingSessionViewModel mViewModel;

  public FilterMeetingSessionFragmentBinding(View _root, Chip chipFirst, Chip chipSecond,
      Chip chipThird, RecyclerView recyclerView) {
    super(null, _root, 0);
    this.chipFirst = chipFirst;
    this.chipSecond = chipSecond;
    this.chipThird = chipThird;
    this.recyclerView = recyclerView;
  }
}
