/*
 * Abstract binding whose only exposed view is a RecyclerView. It passes no binding component and
 * zero observable local fields to the base class.
 */
package ir.norvizo.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AlneRenFragmentBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public AlneRenFragmentBinding(View _root, RecyclerView recyclerView) {
    super(null, _root, 0);
    this.recyclerView = recyclerView;
  }
}
