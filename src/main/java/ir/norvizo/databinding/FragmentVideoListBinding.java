/*
 * Exposes the title text and video list of its layout as final fields, with no view model and no
 * observed field slots.
 */
package ir.norvizo.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentVideoListBinding extends ViewDataBinding {
  public final RecyclerView recyclerVideoItems;

  public final AppCompatTextView txtTitle;

  public FragmentVideoListBinding(View _root,
      RecyclerView recyclerVideoItems, AppCompatTextView txtTitle) {
    super(null, _root, 0);
    this.recyclerVideoItems = recyclerVideoItems;
    this.txtTitle = txtTitle;
  }
}
