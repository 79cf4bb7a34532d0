/*
 * Abstract binding exposing a RecyclerView and a public ContentFilterViewModel field. It passes no
 * binding component and zero observable fields to the base class.
 */
package ir.norvizo.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ir.norvizo.app.ui.poem_style.content.filter.ContentFilterViewModel;

public abstract class ContentFilterFragmentBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public ContentFilterViewModel viewModel;

  public ContentFilterFragmentBinding(View _root, RecyclerView recyclerView) {
    super(null, _root, 0);
    this.recyclerView = recyclerView;
  }
}
