/*
 * Holds the no-items text and a PersonRowViewModel slot; the subclass keeps the list and progress
 * views itself.
 */
package ir.norvizo.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import ir.norvizo.app.ui.eulogist.rows.PersonRowViewModel;

public abstract class FragmentPersonRowBinding extends ViewDataBinding {
  public final AppCompatTextView noItemText;

  public PersonRowViewModel mPersonRowViewModel;

  public FragmentPersonRowBinding(View view, AppCompatTextView noItemText) {
    // Two local fields are reserved for the subclass's LiveData sources.
    super(null, view, 2);
    this.noItemText = noItemText;
  }
}
