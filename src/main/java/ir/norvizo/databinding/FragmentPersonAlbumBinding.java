/*
 * Holds an album list and an empty-state text, plus a PersonAlbumViewModel slot for subclasses to
 * bind.
 */
package ir.norvizo.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ir.norvizo.app.ui.eulogist.album.PersonAlbumViewModel;

public abstract class FragmentPersonAlbumBinding extends ViewDataBinding {
  public final AppCompatTextView emptyText;

  public final RecyclerView recyclerView;

  public PersonAlbumViewModel mPersonAlbumViewModel;

  /**
   * The list comes before the empty text here, the reverse of the field order; two local fields
   * are reserved.
   */
  public FragmentPersonAlbumBinding(View view, RecyclerView recyclerView,
      AppCompatTextView emptyText) {
    super(null, view, 2);
    this.emptyText = emptyText;
    this.recyclerView = recyclerView;
  }
}
