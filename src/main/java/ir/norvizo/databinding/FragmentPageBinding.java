/*
 * Holds a progress bar, a list and a skeleton placeholder layout, plus a PageViewModel slot whose
 * loading state the subclass observes.
 */
package ir.norvizo.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ir.norvizo.app.ui.rows.page.PageViewModel;

public abstract class FragmentPageBinding extends ViewDataBinding {
  public final ContentLoadingProgressBar progressBar;

  public final RecyclerView recyclerXml;

  public final LinearLayoutCompat skeletonPageRoot;

  public PageViewModel mPageViewModel;

  public FragmentPageBinding(View view, ContentLoadingProgressBar progressBar,
      RecyclerView recyclerXml, LinearLayoutCompat skeletonPageRoot) {
    // One observable local field is reserved; the subclass uses it for the view model's
    // loading-state LiveData.
    super(null, view, 1);
    this.progressBar = progressBar;
    this.recyclerXml = recyclerXml;
    this.skeletonPageRoot = skeletonPageRoot;
  }
}
