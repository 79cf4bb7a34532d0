/*
 * Abstract binding that hands a RecyclerView and a ContentLoadingProgressBar to subclasses. It
 * registers no binding component and zero observable fields with the base class.
 */
package ir.norvizo.databinding;

import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Exposes the content screen's RecyclerView and its loading bar.
 */
public abstract class ContentFragmentBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;
  public final ContentLoadingProgressBar pagerLayoutLoading;

  public ContentFragmentBinding(View _root, RecyclerView recyclerView, ContentLoadingProgressBar pagerLayoutLoading) {
    super(null, _root, 0);
    this.recyclerView = recyclerView;
    this.pagerLayoutLoading = pagerLayoutLoading;
  }
}
