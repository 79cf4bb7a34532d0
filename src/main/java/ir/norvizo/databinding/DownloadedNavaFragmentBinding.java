/*
 * Base binding for the downloaded list screen that stores the back button, the list and the
 * no-item text found by a subclass. The 0 passed to the parent means no observable fields are
 * tracked. mViewModel is a plain public field, and assigning it triggers no rebind here.
 */
package ir.norvizo.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ir.norvizo.app.ui.profile.downloaded.downloadedNava.DownloadedNavaViewModel;

public abstract class DownloadedNavaFragmentBinding extends ViewDataBinding {
  public final AppCompatImageView backButton;

  public final RecyclerView recyclerView;

  public final AppCompatTextView txtNoItem;

  public DownloadedNavaViewModel mViewModel;

  public DownloadedNavaFragmentBinding(View _root, AppCompatImageView backButton,
      RecyclerView recyclerView, AppCompatTextView txtNoItem) {
    super(null, _root, 0);
    this.backButton = backButton;
    this.recyclerView = recyclerView;
    this.txtNoItem = txtNoItem;
  }
}
