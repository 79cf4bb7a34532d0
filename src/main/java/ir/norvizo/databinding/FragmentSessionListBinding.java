/*
 * Keeps the session list's RecyclerView and title text as final fields; it declares no view model
 * field, and the base class observes no fields.
 */
package ir.norvizo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentSessionListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView titleText;

  public FragmentSessionListBinding(View _root,
      RecyclerView recyclerView, AppCompatTextView titleText) {
    super(null, _root, 0);
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }
}
