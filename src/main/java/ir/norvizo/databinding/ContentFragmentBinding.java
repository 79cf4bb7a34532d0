package ir.norvizo.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Exposes only the content screen's RecyclerView.
 */
public abstract class ContentFragmentBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public ContentFragmentBinding(View _root, RecyclerView recyclerView) {
    super(null, _root, 0);
    this.recyclerView = recyclerView;
  }
}
