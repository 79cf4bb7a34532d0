/*
 * Holds a single RecyclerView and a PageRowViewModel slot; subclasses supply the list view and
 * bind it.
 */
package ir.norvizo.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ir.norvizo.app.ui.poem_style.content.pageRow.PageRowViewModel;

public abstract class FragmentPageRowBinding extends ViewDataBinding {
  public final RecyclerView recyclerViewContentXml;

  public PageRowViewModel mPageRowViewModel;

  public FragmentPageRowBinding(View view, RecyclerView recyclerViewContentXml) {
    // No observable local fields are reserved.
    super(null, view, 0);
    this.recyclerViewContentXml = recyclerViewContentXml;
  }
}
