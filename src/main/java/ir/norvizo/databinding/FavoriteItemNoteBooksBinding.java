/*
 * Base binding for one notebook row that holds its name text; defaultFlags is 0.
 */
package ir.norvizo.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FavoriteItemNoteBooksBinding extends ViewDataBinding {
  public static final int defaultFlags = 0;

  public final TextView nameText;

  public FavoriteItemNoteBooksBinding(View _root, TextView nameText) {
    super(null, _root, 0);
    this.nameText = nameText;
  }

  /**
   * Inflates favorite_item_note_books through DataBindingUtil and casts the result, which fails if
   * that layout maps to another binding class. attachToRoot decides whether the row is added to
   * root.
   */
  public static FavoriteItemNoteBooksBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return (FavoriteItemNoteBooksBinding) androidx.databinding.DataBindingUtil.inflate(inflater, ir.norvizo.R.layout.favorite_item_note_books, root, attachToRoot);
  }
}
