/*
 * Base binding for the favorite notebooks screen that holds the add button and the list. The 1
 * passed to the parent reserves one observable field slot, and mViewModel is a public field set by
 * a subclass or caller.
 */
package ir.norvizo.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ir.norvizo.app.ui.favorite.noteBook.FavoriteNotebookViewModel;

public abstract class FavoriteNoteBookFragmentBinding extends ViewDataBinding {
  public final FloatingActionButton addButton;

  public final RecyclerView recyclerView;

  public FavoriteNotebookViewModel mViewModel;

  public FavoriteNoteBookFragmentBinding(View _root, FloatingActionButton addButton,
      RecyclerView recyclerView) {
    super(null, _root, 1);
    this.addButton = addButton;
    this.recyclerView = recyclerView;
  }
}
