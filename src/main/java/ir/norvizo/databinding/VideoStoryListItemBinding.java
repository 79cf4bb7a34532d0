/*
 * Abstract binding for a video story list row that exposes its container layout, nested
 * RecyclerView and title text view, all supplied by the subclass.
 */
package ir.norvizo.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class VideoStoryListItemBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final LinearLayout layout;

  public final RecyclerView recyclerView;

  public final AppCompatTextView textView;

  static {
    DEFAULT_VALUE = 0;
  }

  public VideoStoryListItemBinding(final View _root, final LinearLayout layout,
      final RecyclerView recyclerView, final AppCompatTextView textView) {
    // Zero local fields are reserved, so the row observes no data.
    super(null, _root, 0);
    this.layout = layout;
    this.recyclerView = recyclerView;
    this.textView = textView;
  }
}
