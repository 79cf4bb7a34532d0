/*
 * Exposes the search field and result list of its layout as final fields, with no view model and
 * no observed field slots.
 */
package ir.norvizo.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentSurahItemBinding extends ViewDataBinding {
  public final RecyclerView recyclerSurahItems;

  public final AppCompatEditText txtSearch;

  public FragmentSurahItemBinding(View _root,
      RecyclerView recyclerSurahItems, AppCompatEditText txtSearch) {
    super(null, _root, 0);
    this.recyclerSurahItems = recyclerSurahItems;
    this.txtSearch = txtSearch;
  }
}
