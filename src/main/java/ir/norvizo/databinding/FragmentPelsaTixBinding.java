/*
 * Exposes the message list, text input, send button and two title texts of its layout as final
 * fields, with a view model slot for a subclass to read. Callers reach these views without looking
 * them up, since the constructor receives them already found.
 */
package ir.norvizo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ir.norvizo.app.ui.support.pelsaTix.PelsaTixViewModel;

public abstract class FragmentPelsaTixBinding extends ViewDataBinding {
  public final Button btnSend;

  public final EditText etMessageInput;

  public final RecyclerView rvMessages;

  public final TextView tvSupportSubtitle;

  public final TextView tvSupportTitle;

  public PelsaTixViewModel mViewModel;

  public FragmentPelsaTixBinding(View _root,
      Button btnSend, EditText etMessageInput, RecyclerView rvMessages,
      TextView tvSupportSubtitle, TextView tvSupportTitle) {
    // Reserves one observed field slot, so one LiveData or observable can be followed while
    // binding.
    super(null, _root, 1);
    this.btnSend = btnSend;
    this.etMessageInput = etMessageInput;
    this.rvMessages = rvMessages;
    this.tvSupportSubtitle = tvSupportSubtitle;
    this.tvSupportTitle = tvSupportTitle;
  }
}
