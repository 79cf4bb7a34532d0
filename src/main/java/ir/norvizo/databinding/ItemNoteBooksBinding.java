/*
 * Declares the delete and edit buttons, title text and divider view of a notebook row as public
 * final fields. It also offers a static inflate that builds the binding through DataBindingUtil.
 */
package ir.norvizo.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemNoteBooksBinding extends ViewDataBinding {

  public static final int DEFAULT_VALUE;
  public final AppCompatImageView deleteButton;
  public final AppCompatImageView editButton;
  public final TextView titleText;
  public final View lineView;

  static {
    DEFAULT_VALUE = 0;
  }

  public ItemNoteBooksBinding(View _root,
      AppCompatImageView deleteButton, AppCompatImageView editButton, TextView titleText,
      View lineView) {
    super(null, _root, 0);
    this.deleteButton = deleteButton;
    this.editButton = editButton;
    this.titleText = titleText;
    this.lineView = lineView;
  }

  public static ItemNoteBooksBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    // Inflates item_note_books into root, attaching it only when attachToRoot is true. The cast
    // holds only when the binding made for that layout is an ItemNoteBooksBinding.
    return (ItemNoteBooksBinding) androidx.databinding.DataBindingUtil.inflate(inflater, ir.norvizo.R.layout.item_note_books, root, attachToRoot);
  }

}
