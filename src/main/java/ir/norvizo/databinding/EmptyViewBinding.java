/*
 * Base binding whose only view is the container FrameLayout; the 0 tells the parent that no
 * observable fields are tracked.
 */
package ir.norvizo.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyViewBinding extends ViewDataBinding {
  public final FrameLayout container;

  public EmptyViewBinding(View _root, FrameLayout container) {
    super(null, _root, 0);
    this.container = container;
  }
}
