/*
 * Base binding for one personal playlist row that holds its name text; defaultFlags is 0.
 */
package ir.norvizo.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FavoriteItemPersonalPlayListBinding extends ViewDataBinding {
  public static final int defaultFlags = 0;

  public final TextView nameText;

  public FavoriteItemPersonalPlayListBinding(View _root, TextView nameText) {
    super(null, _root, 0);
    this.nameText = nameText;
  }

  /**
   * Inflates favorite_item_personal_play_list through DataBindingUtil and casts the result to this
   * type. This throws ClassCastException if the layout maps to another binding class, and
   * attachToRoot chooses whether the row joins root.
   */
  public static FavoriteItemPersonalPlayListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return (FavoriteItemPersonalPlayListBinding) androidx.databinding.DataBindingUtil.inflate(inflater, ir.norvizo.R.layout.favorite_item_personal_play_list, root, attachToRoot);
  }
}
