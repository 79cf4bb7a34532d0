/*
 * Abstract binding for the weekly session screen, holding its WeeklySessionViewModel plus the top
 * and bottom layouts and three text views supplied by a subclass constructor.
 */
package ir.norvizo.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import ir.norvizo.app.ui.eulogist.weeklySession.WeeklySessionViewModel;

public abstract class WeeklySessionFragmentBinding extends ViewDataBinding {
  public WeeklySessionViewModel viewModel;

  public final LinearLayout bottomLayout;

  public final LinearLayout topLayout;

  public final TextView textView;

  public final AppCompatTextView textViewAlt;

  public final TextView textViewExtra;

  public WeeklySessionFragmentBinding(final View _root, final LinearLayout bottomLayout,
      final LinearLayout topLayout, final TextView textView,
      final AppCompatTextView textViewAlt, final TextView textViewExtra) {
    // Reserves two local fields for observables that a subclass may register; the view arguments
    // are stored in the order they are received.
    super(null, _root, 2);
    this.bottomLayout = bottomLayout;
    this.topLayout = topLayout;
    this.textView = textView;
    this.textViewAlt = textViewAlt;
    this.textViewExtra = textViewExtra;
  }
}
