/*
 * Exposes an action button, a list view and a message text from its layout as final fields,
 * together with a view model slot for a subclass to read.
 */
package ir.norvizo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ir.norvizo.app.ui.support.SupportViewModel;

public abstract class FragmentSupportBinding extends ViewDataBinding {
  public final Button btnAction;

  public final RecyclerView recyclerSupportItems;

  public final TextView txtMessage;

  public SupportViewModel mViewModel;

  public FragmentSupportBinding(View _root,
      Button btnAction, RecyclerView recyclerSupportItems, TextView txtMessage) {
    // Reserves one observed field slot for following one LiveData or observable while binding.
    super(null, _root, 1);
    this.btnAction = btnAction;
    this.recyclerSupportItems = recyclerSupportItems;
    this.txtMessage = txtMessage;
  }
}
