/*
 * Base binding for a list screen holding a ContentLoadingProgressBar, a RecyclerView and a
 * MaterialTextView named emptyText. One local field slot is reserved with ViewDataBinding for an
 * observed value, and mViewModel starts as null.
 */
package ir.norvizo.databinding;

import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import ir.norvizo.app.ui.meetingSessionItems.MeetingSessionItemsViewModel;

public abstract class MeetingSessionItemsBinding extends ViewDataBinding {
  public final ContentLoadingProgressBar progressBar;

  public final RecyclerView recyclerView;

    public MeetingSessionItemsViewModel mViewModel;

  public final MaterialTextView emptyText;

  public MeetingSessionItemsBinding(View _root,
      ContentLoadingProgressBar progressBar, RecyclerView recyclerView,
      MaterialTextView emptyText) {
    super(null, _root, 1);
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
  }
}
